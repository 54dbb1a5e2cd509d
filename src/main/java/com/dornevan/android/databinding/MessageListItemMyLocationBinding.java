/*
 * Declares the bindable variables and the ReplyView for the message_list_item_my_location layout,
 * plus static helpers that inflate or bind that layout. The setters are abstract and left to a
 * subclass, while the getters return the stored fields as they are.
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

public abstract class MessageListItemMyLocationBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mInfoVisibility;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Boolean mNeedToShowTime;

  @Bindable
  protected Boolean mIsUnlocked;

  /**
   * Taken from the constructor argument, so it is the ReplyView found in the layout.
   */
  public final ReplyView replyView;

  protected MessageListItemMyLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

  public abstract void setInfoVisibility(@Nullable Boolean infoVisibility);

  public Boolean getInfoVisibility() {
    return mInfoVisibility;
  }

  public abstract void setMessage(@Nullable Messages message);

  public Messages getMessage() {
    return mMessage;
  }

  public abstract void setCallback(@Nullable MessageClickCallback callback);

  public MessageClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setNeedToShowTime(@Nullable Boolean needToShowTime);

  public Boolean getNeedToShowTime() {
    return mNeedToShowTime;
  }

  public abstract void setIsUnlocked(@Nullable Boolean isUnlocked);

  public Boolean getIsUnlocked() {
    return mIsUnlocked;
  }

  /**
   * Uses the default DataBindingComponent; the deprecated overloads let the caller supply a
   * component instead.
   */
  public static MessageListItemMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemMyLocationBinding>inflateInternal(inflater, R.layout.message_list_item_my_location, root, attachToRoot, component);
  }

  public static MessageListItemMyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemMyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent given, the view is created unattached.
    return ViewDataBinding.<MessageListItemMyLocationBinding>inflateInternal(inflater, R.layout.message_list_item_my_location, null, false, component);
  }

  public static MessageListItemMyLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemMyLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from message_list_item_my_location.
    return (MessageListItemMyLocationBinding)bind(component, view, R.layout.message_list_item_my_location);
  }
}
