/*
 * Holds the three bindable variables of the chat_list_item layout, which are a selection flag, a
 * message dialog and a click callback, and exposes no individual views. A subclass implements the
 * abstract setters and stores into the protected fields that the getters return. The static
 * inflate and bind overloads return a binding for this layout, and the versions without a
 * component forward DataBindingUtil's default component.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;
import com.dornevan.android.db.model.MessageDialogs;
import com.dornevan.android.ui.adapters.DialogClickCallback;

@SuppressWarnings("unchecked")
public abstract class ChatListItemBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mIsSelected;

  @Bindable
  protected com.dornevan.android.db.model.MessageDialogs mDialog;

  @Bindable
  protected com.dornevan.android.ui.adapters.DialogClickCallback mCallback;

  /**
   * Only the framework arguments are passed, since this layout exposes no views as fields.
   */
  protected ChatListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Boxed Boolean, so null is a possible value besides true and false.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * The implementation stores the dialog in mDialog, which getDialog then returns, null included.
   */
  public abstract void setDialog(@Nullable MessageDialogs dialog);

  @Nullable
  public MessageDialogs getDialog() {
    return mDialog;
  }

  public abstract void setCallback(@Nullable DialogClickCallback callback);

  @Nullable
  public DialogClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the row is added to root; otherwise root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ChatListItemBinding>inflateInternal(inflater, R.layout.chat_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChatListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the row is created detached and the caller attaches it
    // later.
    return ViewDataBinding.<ChatListItemBinding>inflateInternal(inflater, R.layout.chat_list_item, null, false, component);
  }

  public static ChatListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChatListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from chat_list_item; the cast relies on that layout id
    // producing this binding type.
    return (ChatListItemBinding)bind(component, view, R.layout.chat_list_item);
  }
}
