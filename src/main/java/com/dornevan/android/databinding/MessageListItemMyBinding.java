/*
 * Declares the binding type for R.layout.message_list_item_my, a message row whose ReplyView,
 * LinkView and AppCompatTextView are exposed as public final fields. It carries six bindable
 * values: a Messages item, a MessageClickCallback, and four Boolean values named translateVisible,
 * infoVisibility, isUnlocked and needToShowTime. Each setter is abstract and left to a subclass,
 * and each getter returns the stored field, so a getter reflects only what its setter last stored.
 * The static inflate and bind methods create or attach a binding for that layout, passing the
 * default binding component when none is given.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;
import com.dornevan.android.db.model.Messages;
import com.dornevan.android.ui.adapters.MessageClickCallback;
import com.dornevan.android.widgets.LinkView;
import com.dornevan.android.widgets.ReplyView;

public abstract class MessageListItemMyBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the views the subclass finds, so these references never
   * change for a row.
   */
  @NonNull
  public final ReplyView replyView;

  @NonNull
  public final LinkView richLinkView;

  @NonNull
  public final AppCompatTextView textContent;

  /**
   * The Boolean fields are boxed, so each can be null until its setter runs; readers must handle
   * null rather than assume false.
   */
  @Bindable
  protected Boolean mTranslateVisible;

  @Bindable
  protected Boolean mInfoVisibility;

  @Bindable
  protected Boolean mIsUnlocked;

  @Bindable
  protected MessageClickCallback mCallback;

  /**
   * Read back by getMessage; it is null until setMessage stores a message.
   */
  @Bindable
  protected Messages mMessage;

  @Bindable
  protected Boolean mNeedToShowTime;

  protected MessageListItemMyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ReplyView replyView, LinkView richLinkView,
      AppCompatTextView textContent) {
    // Passes the local field count straight through to ViewDataBinding.
    super(_bindingComponent, _root, _localFieldCount);
    this.replyView = replyView;
    this.richLinkView = richLinkView;
    this.textContent = textContent;
  }

  public abstract void setTranslateVisible(@Nullable Boolean translateVisible);

  @Nullable
  public Boolean getTranslateVisible() {
    return mTranslateVisible;
  }

  public abstract void setInfoVisibility(@Nullable Boolean infoVisibility);

  @Nullable
  public Boolean getInfoVisibility() {
    return mInfoVisibility;
  }

  public abstract void setIsUnlocked(@Nullable Boolean isUnlocked);

  @Nullable
  public Boolean getIsUnlocked() {
    return mIsUnlocked;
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
  public static MessageListItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.message_list_item_my, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MessageListItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // row.
    return ViewDataBinding.inflateInternal(inflater, R.layout.message_list_item_my, root, attachToRoot, component);
  }

  @NonNull
  public static MessageListItemMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.message_list_item_my, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MessageListItemMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row gets no layout parameters from a container.
    return ViewDataBinding.<MessageListItemMyBinding>inflateInternal(inflater, R.layout.message_list_item_my, null, false, component);
  }

  public static MessageListItemMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of type
   * DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MessageListItemMyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of R.layout.message_list_item_my, which the cast relies
    // on.
    return (MessageListItemMyBinding)bind(component, view, R.layout.message_list_item_my);
  }
}
