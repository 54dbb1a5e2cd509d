/*
 * Defines the typed binding for the message_list_item_my_document layout. It holds the reply view
 * and five bindable variables with getters, and leaves the setters abstract for a concrete binding
 * to implement. The static inflate and bind methods build an instance from a LayoutInflater or
 * from an existing view. Each of them ends in ViewDataBinding with this layout's id.
 */
package com.dornevan.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;
import com.dornevan.android.db.model.Messages;
import com.dornevan.android.ui.adapters.MessageClickCallback;
import com.dornevan.android.widgets.ReplyView;

public abstract class MessageListItemMyDocumentBinding extends ViewDataBinding {

    /**
     * Reply view from the layout, handed in by the subclass constructor.
     */
    public final ReplyView replyView;

    @Bindable
    protected Boolean mInfoVisibility;

    @Bindable
    protected Boolean mIsUnlocked;

    @Bindable
    protected Messages mMessage;

    @Bindable
    protected MessageClickCallback mCallback;

    @Bindable
    protected Boolean mNeedToShowTime;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks.
     */
    protected MessageListItemMyDocumentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ReplyView replyView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.replyView = replyView;
    }

    public abstract void setInfoVisibility(@Nullable Boolean InfoVisibility);
    @Nullable
    public Boolean getInfoVisibility() {
        return mInfoVisibility;
    }

    public abstract void setIsUnlocked(@Nullable Boolean IsUnlocked);
    @Nullable
    public Boolean getIsUnlocked() {
        return mIsUnlocked;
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

    @NonNull
    public static MessageListItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageListItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; otherwise root only supplies
        // layout params.
        return androidx.databinding.ViewDataBinding.<MessageListItemMyDocumentBinding>inflateInternal(inflater, R.layout.message_list_item_my_document, root, attachToRoot, component);
    }
    @NonNull
    public static MessageListItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MessageListItemMyDocumentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is neither attached nor given parent layout params.
        return androidx.databinding.ViewDataBinding.<MessageListItemMyDocumentBinding>inflateInternal(inflater, R.layout.message_list_item_my_document, null, false, component);
    }
    public static MessageListItemMyDocumentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MessageListItemMyDocumentBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the binding found for this layout id on the given view.
        return (MessageListItemMyDocumentBinding)bind(component, view, R.layout.message_list_item_my_document);
    }
}
