/*
 * Declares the binding type for the message_list_item_my_video layout. It holds the replyView
 * reference and five bindable inputs, with abstract setters for a concrete subclass to implement
 * and getters that return the stored fields. Static inflate and bind methods create or attach an
 * instance through the data binding library, using the default binding component unless one is
 * passed.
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

public abstract class MessageListItemMyVideoBinding extends ViewDataBinding {
  @NonNull
  public final ReplyView replyView;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Boolean mNeedToShowTime;

  @Bindable
  protected Boolean mInfoVisibility;

  @Bindable
  protected Boolean mIsUnlocked;

  /**
   * _localFieldCount tells the library how many observable fields the subclass tracks; replyView
   * is stored as given.
   */
  protected MessageListItemMyVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

  public abstract void setMessage(@Nullable Messages message);

  public abstract void setCallback(@Nullable MessageClickCallback callback);

  public abstract void setNeedToShowTime(@Nullable Boolean needToShowTime);

  public abstract void setInfoVisibility(@Nullable Boolean infoVisibility);

  public abstract void setIsUnlocked(@Nullable Boolean isUnlocked);

  /**
   * Each getter returns the protected field directly, which is null until a setter stores a value.
   */
  @Nullable
  public Boolean getInfoVisibility() {
    return mInfoVisibility;
  }

  @Nullable
  public Messages getMessage() {
    return mMessage;
  }

  @Nullable
  public MessageClickCallback getCallback() {
    return mCallback;
  }

  @Nullable
  public Boolean getNeedToShowTime() {
    return mNeedToShowTime;
  }

  @Nullable
  public Boolean getIsUnlocked() {
    return mIsUnlocked;
  }

  @NonNull
  public static MessageListItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; either way root supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the message_list_item_my_video layout and returns the binding created for it with
    // the given component.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_list_item_my_video, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the returned root has no parent layout
    // params until it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListItemMyVideoBinding>inflateInternal(inflater, R.layout.message_list_item_my_video, null, false, component);
  }

  @NonNull
  public static MessageListItemMyVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemMyVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of a message_list_item_my_video layout.
    return (MessageListItemMyVideoBinding)bind(component, view, R.layout.message_list_item_my_video);
  }
}
