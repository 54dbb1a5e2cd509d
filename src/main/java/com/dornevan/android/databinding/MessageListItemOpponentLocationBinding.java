/*
 * Declares the abstract binding for the location row layout: it holds the ReplyView and the same
 * four bindable variables as a message row. Its static inflate and bind methods create or attach a
 * binding for R.layout.message_list_item_opponent_location through ViewDataBinding. Subclasses
 * implement the four setters and decide how each value reaches the views. The getters return the
 * last stored value, which is null until set.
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

public abstract class MessageListItemOpponentLocationBinding extends ViewDataBinding {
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
   * Passes _localFieldCount straight to ViewDataBinding and keeps the ReplyView that the subclass
   * took from its mapped views.
   */
  protected MessageListItemOpponentLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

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

  /**
   * Uses DataBindingUtil's default component; with attachToRoot true the inflated row is added to
   * root.
   */
  @NonNull
  public static MessageListItemOpponentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static MessageListItemOpponentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentLocationBinding>inflateInternal(inflater, R.layout.message_list_item_opponent_location, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemOpponentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the row to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static MessageListItemOpponentLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentLocationBinding>inflateInternal(inflater, R.layout.message_list_item_opponent_location, null, false, component);
  }

  public static MessageListItemOpponentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}
   */
  @Deprecated
  public static MessageListItemOpponentLocationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects the binding created for this layout id to be a
    // MessageListItemOpponentLocationBinding.
    return (MessageListItemOpponentLocationBinding)bind(component, view, R.layout.message_list_item_opponent_location);
  }
}
