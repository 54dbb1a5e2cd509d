/*
 * Declares the binding for an incoming message row: it exposes the reply and rich-link views,
 * holds the message, callback, time-visibility and unlock variables for a subclass to apply, and
 * offers static inflate and bind entry points. The overloads without a component use
 * DataBindingUtil's default component, and every inflate goes through inflateInternal with the
 * message_list_item_opponent layout.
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
import com.dornevan.android.widgets.LinkView;
import com.dornevan.android.widgets.ReplyView;

public abstract class MessageListItemOpponentBinding extends ViewDataBinding {
  @NonNull
  public final ReplyView replyView;

  @NonNull
  public final LinkView richLinkView;

  /**
   * Getters return these fields directly, while the setters are abstract, so each subclass decides
   * how a change marks views for rebinding.
   */
  @Bindable
  protected Messages mMessage;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Boolean mNeedToShowTime;

  @Bindable
  protected Boolean mIsUnlocked;

  /**
   * The view references come from the subclass after it maps the layout, and _localFieldCount is
   * passed unchanged to ViewDataBinding.
   */
  protected MessageListItemOpponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ReplyView replyView, LinkView richLinkView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
    this.richLinkView = richLinkView;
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

  @NonNull
  public static MessageListItemOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentBinding>inflateInternal(inflater, R.layout.message_list_item_opponent, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemOpponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentBinding>inflateInternal(inflater, R.layout.message_list_item_opponent, null, false, component);
  }

  public static MessageListItemOpponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemOpponentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for view against the opponent layout id and casts the result to this
    // type.
    return (MessageListItemOpponentBinding)bind(component, view, R.layout.message_list_item_opponent);
  }
}
