/*
 * Declares the binding type for R.layout.message_info_list_item, a row showing one
 * GroupMessageStatus entry. It holds two bindable values, the status entry and a
 * ContactClickCallback. MessageInfoListItemBindingImpl fills in the abstract setters, and the
 * getters are plain reads; this type exposes no view fields. The static inflate and bind methods
 * create or attach a binding for that layout, using the default binding component when none is
 * given.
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
import com.dornevan.android.db.model.GroupMessageStatus;
import com.dornevan.android.ui.adapters.ContactClickCallback;

public abstract class MessageInfoListItemBinding extends ViewDataBinding {
  /**
   * Read back by getContact; it is null until setContact stores an entry.
   */
  @Bindable
  protected GroupMessageStatus mContact;

  /**
   * The subclass stores this value without marking anything dirty or scheduling a rebind.
   */
  @Bindable
  protected ContactClickCallback mCallback;

  protected MessageInfoListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    // The subclass passes 0 local fields, because it tracks no observable fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setContact(@Nullable GroupMessageStatus contact);

  @Nullable
  public GroupMessageStatus getContact() {
    return mContact;
  }

  public abstract void setCallback(@Nullable ContactClickCallback callback);

  @Nullable
  public ContactClickCallback getCallback() {
    return mCallback;
  }

  @NonNull
  public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.message_info_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_info_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.message_info_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MessageInfoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row is inflated without layout parameters from a container.
    return ViewDataBinding.<MessageInfoListItemBinding>inflateInternal(inflater, R.layout.message_info_list_item, null, false, component);
  }

  public static MessageInfoListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MessageInfoListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of R.layout.message_info_list_item, which the cast
    // relies on.
    return (MessageInfoListItemBinding)bind(component, view, R.layout.message_info_list_item);
  }
}
