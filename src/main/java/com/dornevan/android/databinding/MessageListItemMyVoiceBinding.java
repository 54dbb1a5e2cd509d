/*
 * Declares the typed binding for the message_list_item_my_voice layout. It holds five bindable
 * variables with getters, abstract setters that a subclass must implement to record the change and
 * rebind, and a public replyView reference. The inflate overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * inflateInternal with this layout id. bind attaches to an already inflated view of that layout
 * and casts the result to this type.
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

public abstract class MessageListItemMyVoiceBinding extends ViewDataBinding {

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
    public final ReplyView replyView;

    /**
     * The first argument goes to the superclass as its binding component and the third as its
     * count of observed fields; replyView is kept as a public final reference for callers.
     */
    protected MessageListItemMyVoiceBinding(Object localFieldCount, View root, int localFieldCounter,
                                            ReplyView replyView) {
        super(localFieldCount, root, localFieldCounter);
        this.replyView = replyView;
    }

    /**
     * Subclasses decide how a change here reaches the views; the getter only returns the last
     * stored value, which may be null.
     */
    public abstract void setInfoVisibility(@Nullable Boolean infoVisibility);

    @Nullable
    public Boolean getInfoVisibility() {
        return mInfoVisibility;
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
    public static MessageListItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageListItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the inflated layout to root, while false only uses root, if any,
        // for layout parameters.
        return ViewDataBinding.<MessageListItemMyVoiceBinding>inflateInternal(inflater, R.layout.message_list_item_my_voice, root, attachToRoot, component);
    }

    @NonNull
    public static MessageListItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageListItemMyVoiceBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object component) {
        // A null parent with attachToRoot false inflates a detached view, so no parent layout
        // parameters are applied.
        return ViewDataBinding.<MessageListItemMyVoiceBinding>inflateInternal(inflater, R.layout.message_list_item_my_voice, null, false, component);
    }

    public static MessageListItemMyVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageListItemMyVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds against the message_list_item_my_voice layout id, so the view must have been
        // inflated from that layout.
        return (MessageListItemMyVoiceBinding) bind(component, view, R.layout.message_list_item_my_voice);
    }
}
