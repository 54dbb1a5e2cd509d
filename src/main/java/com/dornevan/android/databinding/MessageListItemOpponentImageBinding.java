/*
 * Declares the typed binding for the incoming image-message row: one reply view plus four bindable
 * variables (the message, a click callback, a show-time flag and an unlocked flag). Subclasses
 * implement the setters, and the getters return the stored fields. The static inflate and bind
 * methods go through the same layout resource, which yields a binding of this type.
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

public abstract class MessageListItemOpponentImageBinding extends ViewDataBinding {
  @NonNull
  public final ReplyView replyView;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Boolean mNeedToShowTime;

  @Bindable
  protected Boolean mIsUnlocked;

  /**
   * A local field count is passed on to the superclass, and the reply view is stored as the only
   * public view reference.
   */
  protected MessageListItemOpponentImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

  /**
   * Abstract: the subclass stores the value and schedules the view update.
   */
  public abstract void setMessage(@Nullable Messages message);

  @Nullable
  public Messages getMessage() {
    return mMessage;
  }

  public abstract void setCallback(@Nullable MessageClickCallback callback);

  @Nullable
  public MessageClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setNeedToShowTime(@Nullable Boolean needToShowTime);

  @Nullable
  public Boolean getNeedToShowTime() {
    return mNeedToShowTime;
  }

  public abstract void setIsUnlocked(@Nullable Boolean isUnlocked);

  @Nullable
  public Boolean getIsUnlocked() {
    return mIsUnlocked;
  }

  @NonNull
  public static MessageListItemOpponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated row is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentImageBinding>inflateInternal(inflater, R.layout.message_list_item_opponent_image, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemOpponentImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root view.
    return ViewDataBinding.<MessageListItemOpponentImageBinding>inflateInternal(inflater, R.layout.message_list_item_opponent_image, null, false, component);
  }

  public static MessageListItemOpponentImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemOpponentImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view, and the cast assumes that the view came from this layout.
    return (MessageListItemOpponentImageBinding)bind(component, view, R.layout.message_list_item_opponent_image);
  }
}
