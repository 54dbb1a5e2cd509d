/*
 * Declares the binding for a private message from another user. It holds the reply view and the
 * three bindable variables (message, click callback and time visibility), which a subclass fills
 * through the abstract setters. It also offers static ways to inflate the layout or attach to an
 * existing view. Each overload without a component delegates to its counterpart using
 * DataBindingUtil.getDefaultComponent().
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

// clang-format off
public abstract class MessageListItemOpponentPrivateBinding extends ViewDataBinding {
  /**
   * The only view exposed publicly; the constructor assigns it once from the subclass's mapped
   * views.
   */
  @NonNull
  public final ReplyView replyView;

  @Bindable
  protected Messages mMessage;

  @Bindable
  protected MessageClickCallback mCallback;

  @Bindable
  protected Boolean mNeedToShowTime;

  protected MessageListItemOpponentPrivateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

  public abstract void setMessage(@Nullable Messages Message);

  @Nullable
  public Messages getMessage() {
    return mMessage;
  }

  public abstract void setCallback(@Nullable MessageClickCallback Callback);

  @Nullable
  public MessageClickCallback getCallback() {
    return mCallback;
  }

  public abstract void setNeedToShowTime(@Nullable Boolean NeedToShowTime);

  @Nullable
  public Boolean getNeedToShowTime() {
    return mNeedToShowTime;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a view
   * hierarchy itself.
   */
  @NonNull
  public static MessageListItemOpponentPrivateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (MessageListItemOpponentPrivateBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.message_list_item_opponent_private, null, false, component);
  }

  @NonNull
  public static MessageListItemOpponentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentPrivateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MessageListItemOpponentPrivateBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.message_list_item_opponent_private, root, attachToRoot, component);
  }

  /**
   * Attaches to a view already inflated from message_list_item_opponent_private and casts the
   * result to this type.
   */
  public static MessageListItemOpponentPrivateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemOpponentPrivateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MessageListItemOpponentPrivateBinding)bind(component, view, R.layout.message_list_item_opponent_private);
  }
}
// clang-format on
