/*
 * Declares the typed base for the document message row: four bindable values (message, click
 * callback, show-time flag, unlock flag), a reply view found in the layout, and factory methods
 * that inflate or bind R.layout.message_list_item_opponet_document. Setters are abstract, so a
 * concrete binding class decides how each value reaches the views, while the getters here just
 * return the stored fields.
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

/**
 * Callers hold this type; inflate and bind return the subclass that the data binding library
 * creates for the layout.
 */
public abstract class MessageListItemOpponetDocumentBinding extends ViewDataBinding {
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
     * _localFieldCount is the number of observable fields the subclass tracks; replyView comes
     * from the view array mapped by the subclass.
     */
    protected MessageListItemOpponetDocumentBinding(Object _bindingComponent, View _root,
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

    @NonNull
    public static MessageListItemOpponetDocumentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default binding component, so views bound through component adapters
        // behave the same as the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageListItemOpponetDocumentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the row is only measured against root and the caller adds it to
        // the parent, as a list adapter does.
        return ViewDataBinding.<MessageListItemOpponetDocumentBinding>inflateInternal(inflater, R.layout.message_list_item_opponet_document, root, attachToRoot, component);
    }

    @NonNull
    public static MessageListItemOpponetDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MessageListItemOpponetDocumentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // No parent is given, so layout parameters from the XML root are not applied until the
        // view is added somewhere.
        return ViewDataBinding.<MessageListItemOpponetDocumentBinding>inflateInternal(inflater, R.layout.message_list_item_opponet_document, null, false, component);
    }

    public static MessageListItemOpponetDocumentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MessageListItemOpponetDocumentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast assumes the view was inflated from this layout; a view from another layout is
        // not of this binding type.
        return (MessageListItemOpponetDocumentBinding)bind(component, view, R.layout.message_list_item_opponet_document);
    }
}
