/*
 * Typed binding for the row that shows an image message. It holds the row's bindable values
 * (unlock, time and info flags, a click callback and the message) and the ReplyView, and it leaves
 * the setters abstract for a subclass that schedules rebinding. Getters return the stored fields
 * directly, and every static inflate and bind helper resolves to
 * R.layout.message_list_item_my_image.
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

public abstract class MessageListItemMyImageBinding extends ViewDataBinding {
  /**
   * The bindable fields are written by subclass setters and read back by the getters; each may be
   * null.
   */
  @Bindable
  protected Boolean mIsUnlocked;

  @NonNull
  public final ReplyView replyView;

  @Bindable
  protected Boolean mNeedToShowTime;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected Boolean mInfoVisibility;

  /**
   * Stores the ReplyView found by the subclass and passes the local field count on to
   * ViewDataBinding.
   */
  protected MessageListItemMyImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

  public abstract void setIsUnlocked(@Nullable Boolean IsUnlocked);

  @Nullable
  public Boolean getInfoVisibility() {
    return mInfoVisibility;
  }

  public abstract void setNeedToShowTime(@Nullable Boolean NeedToShowTime);

  @Nullable
  public Messages getMessage() {
    return mMessage;
  }

  public abstract void setCallback(@Nullable MessageClickCallback Callback);

  @Nullable
  public MessageClickCallback getCallback() {
    return mCallback;
  }

  @Nullable
  public Boolean getNeedToShowTime() {
    return mNeedToShowTime;
  }

  public abstract void setMessage(@Nullable Messages Message);

  public abstract void setInfoVisibility(@Nullable Boolean InfoVisibility);

  @Nullable
  public Boolean getIsUnlocked() {
    return mIsUnlocked;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated row is added
   * to root.
   */
  @NonNull
  public static MessageListItemMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListItemMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemMyImageBinding>inflateInternal(inflater, R.layout.message_list_item_my_image, root, attachToRoot, component);
  }

  /**
   * With no parent given, the row is inflated unattached, using a null root and attachToRoot
   * false.
   */
  @NonNull
  public static MessageListItemMyImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListItemMyImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListItemMyImageBinding>inflateInternal(inflater, R.layout.message_list_item_my_image, null, false, component);
  }

  /**
   * Binds a view already inflated from the image layout, using the default component, and casts
   * the result to this type.
   */
  @NonNull
  public static MessageListItemMyImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MessageListItemMyImageBinding bind(@NonNull View view, @Nullable Object component) {
    return (MessageListItemMyImageBinding)bind(component, view, R.layout.message_list_item_my_image);
  }
}
