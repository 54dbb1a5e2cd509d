/*
 * Declares the typed handle for the voice message row layout, with the same shape as its video
 * counterpart: a public ReplyView, four nullable bindable variables with getters, abstract
 * setters, and inflate and bind factories. Each factory without a component argument forwards
 * DataBindingUtil's default component to a deprecated overload, which passes the voice layout id
 * to ViewDataBinding.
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

public abstract class MessageListItemOpponentVoiceBinding extends ViewDataBinding {
  /**
   * ReplyView is the only view this type exposes; the subclass constructor supplies it and it
   * stays fixed.
   */
  @NonNull
  public final ReplyView replyView;

  /**
   * The message, callback and two flags start as null and are changed through the abstract
   * setters; the getters only return the stored values.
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
   * _localFieldCount is forwarded unchanged to ViewDataBinding; replyView is stored after the base
   * constructor has run.
   */
  protected MessageListItemOpponentVoiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
  }

  /**
   * The setters have no body here; the concrete binding decides which views each variable affects
   * and when they refresh.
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

  /**
   * With attachToRoot false the parent only shapes the layout parameters, and the inflated row is
   * left unattached.
   */
  @NonNull
  public static MessageListItemOpponentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentVoiceBinding>inflateInternal(inflater, R.layout.message_list_item_opponent_voice, root, attachToRoot, component);
  }

  /**
   * Uses no parent, so the root view gets no layout parameters from a container.
   */
  @NonNull
  public static MessageListItemOpponentVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MessageListItemOpponentVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MessageListItemOpponentVoiceBinding>inflateInternal(inflater, R.layout.message_list_item_opponent_voice, null, false, component);
  }

  /**
   * Expects a view inflated from the voice row layout; the result is cast to this type.
   */
  public static MessageListItemOpponentVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MessageListItemOpponentVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (MessageListItemOpponentVoiceBinding)bind(component, view, R.layout.message_list_item_opponent_voice);
  }
}
