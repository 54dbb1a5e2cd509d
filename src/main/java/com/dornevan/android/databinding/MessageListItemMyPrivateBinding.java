/*
 * Holds the bindable state and the entry points for the private-message row layout, leaving each
 * setter to a subclass that also does the view updates. The protected fields keep what the last
 * setter stored, and the getters return them. The inflate methods build views from
 * R.layout.message_list_item_my_private, while the bind methods attach to an already inflated view
 * of that layout.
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
import com.dornevan.android.db.model.Messages;
import com.dornevan.android.ui.adapters.MessageClickCallback;
import com.dornevan.android.widgets.ReplyView;

public abstract class MessageListItemMyPrivateBinding extends ViewDataBinding {
  @NonNull
  public final ReplyView replyView;

  @Bindable
  protected Boolean mInfoVisibility;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected Boolean mNeedToShowTime;

  protected MessageListItemMyPrivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    // replyView is passed in from the subclass's mapped views, so it refers to a view inside the
    // inflated layout.
    this.replyView = replyView;
  }

  public abstract void setInfoVisibility(@Nullable Boolean infoVisibility);

  @Nullable
  public Boolean getInfoVisibility() {
    return mInfoVisibility;
  }

  public abstract void setCallback(@Nullable MessageClickCallback callback);

  @Nullable
  public MessageClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setMessage(@Nullable Messages message);

  @Nullable
  public Messages getMessage() {
    return mMessage;
  }

  public abstract void setNeedToShowTime(@Nullable Boolean needToShowTime);

  @Nullable
  public Boolean getNeedToShowTime() {
    return mNeedToShowTime;
  }

  @NonNull
  public static MessageListItemMyPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemMyPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemMyPrivateBinding>inflateInternal(inflater, R.layout.message_list_item_my_private, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemMyPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemMyPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view
    // somewhere.
    return ViewDataBinding.<MessageListItemMyPrivateBinding>inflateInternal(inflater, R.layout.message_list_item_my_private, null, false, component);
  }

  public static MessageListItemMyPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemMyPrivateBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with the given component against this layout id and casts the result to this binding
    // type.
    return (MessageListItemMyPrivateBinding)bind(component, view, R.layout.message_list_item_my_private);
  }
}
