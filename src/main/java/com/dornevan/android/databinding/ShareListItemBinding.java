/*
 * Declares the share-list row binding: the contact and callback variables with getters and
 * abstract setters, plus static factories that inflate or bind the share_list_item layout and
 * return a binding for it.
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
import com.dornevan.android.db.model.ShareListItem;
import com.dornevan.android.ui.adapters.ShareListAdapter;

public abstract class ShareListItemBinding extends ViewDataBinding {

    /**
     * _localFieldCount is the number of observable fields a subclass tracks.
     */
    protected ShareListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }


    @Bindable
    protected ShareListItem mContact;

    @Bindable
    protected ShareListAdapter.ContactClickCallback mCallback;

    @Nullable
    public ShareListItem getContact() {
        return mContact;
    }

    public abstract void setContact(@Nullable ShareListItem Contact);

    @Nullable
    public ShareListAdapter.ContactClickCallback getCallback() {
        return mCallback;
    }

    public abstract void setCallback(@Nullable ShareListAdapter.ContactClickCallback Callback);


    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ShareListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_list_item, root, attachToRoot, bindingComponent);
    }


    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // container itself.
        return (ShareListItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.share_list_item, null, false, bindingComponent);
    }


    public static ShareListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ShareListItemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Resolves the binding for an already inflated view using the share_list_item layout id,
        // then casts the result to this type.
        return (ShareListItemBinding) bind(bindingComponent, view, R.layout.share_list_item);
    }
}
