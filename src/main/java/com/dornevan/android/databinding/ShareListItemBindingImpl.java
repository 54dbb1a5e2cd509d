/*
 * Binds one share-list row to a contact. setContact and setCallback store their value, set a dirty
 * bit and request a rebind; executeBindings turns the pending bits into the avatar, name, mobile
 * number, mobile visibility and checkbox state. A single listener on the row root forwards clicks
 * to the current callback with the current contact. The bits are 0x1 contact, 0x2 callback and 0x4
 * full refresh.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ShareListItemBindingImpl extends ShareListItemBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // listeners
    private final View.OnClickListener mCallback61;

    public ShareListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 5 views, at indices 0 to 4: the root, the avatar, the name, the
        // mobile number and the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ShareListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.CheckBox) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        // The first full refresh attaches mCallback61, so the listener must already exist when
        // this runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone gates the row click listener and also belongs to the 0x5 mask, so a
                // full refresh updates every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 selects the contact and id 1 the callback. A value of the wrong type throws
        // ClassCastException, and an unknown id returns false.
        if (2 == variableId) {
            setContact((com.dornevan.android.db.model.ShareListItem) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.ShareListAdapter.ContactClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.dornevan.android.db.model.ShareListItem Contact) {
        this.mContact = Contact;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.ShareListAdapter.ContactClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No view update tests bit 0x2. The click handler reads mCallback when the row is
            // clicked, so a new callback needs no view change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so bits set by setters during this
            // pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevan.android.db.model.ShareListItem contact = mContact;
        int isGroupViewGONEViewVISIBLE = 0;
        java.lang.String contactAvatarURLNullStringAvatarURL = null;
        boolean isGroup = false;
        java.lang.String contactName = null;
        boolean contactAvatarURLNullString = false;
        boolean contactIsSelected = false;
        java.lang.String contactMobile = null;

        long not = (dirtyFlags & 0x5L);
        // Runs on a contact change or a full refresh. A null contact leaves isGroup false, the
        // strings null and isSelected false.
        if (not != 0) {

                if (contact != null) {
                    // read contact.isGroup
                    isGroup = contact.isGroup();
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.isSelected
                    contactIsSelected = contact.isSelected();
                    // read contact.avatarURL
                    contactAvatarURLNullStringAvatarURL = contact.getAvatarURL();
                    // read contact.mobile
                    contactMobile = contact.getMobile();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(isGroup) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
                // read (contact.avatarURL) == (null)
                contactAvatarURLNullString = (contactAvatarURLNullStringAvatarURL) == (null);
                if((dirtyFlags & 0x5L) != 0) {
                    if(contactAvatarURLNullString) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read (isGroup) ? (View.GONE) : (View.VISIBLE)
                isGroupViewGONEViewVISIBLE = ((isGroup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x40L) != 0) {

                // read (contact.avatarURL) == (null) ? ("") : (contact.avatarURL)
                contactAvatarURLNullStringAvatarURL = ((contactAvatarURLNullString) ? ("") : (contactAvatarURLNullStringAvatarURL));
        }
        // The row listener is attached only on a full refresh, since the listener object never
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
                this.mboundView0.setOnClickListener(mCallback61);
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // The contact name goes to setImageUrl along with the URL, as well as to the name
                // text.
                com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.mboundView1, contactAvatarURLNullStringAvatarURL, contactName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactName);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactMobile);
                this.mboundView3.setVisibility(isGroupViewGONEViewVISIBLE);
                // The checkbox state is rewritten from contact.isSelected on each contact change
                // or full refresh.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, contactIsSelected);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // contact
        com.dornevan.android.db.model.ShareListItem contact = mContact;
        // callback
        com.dornevan.android.ui.adapters.ShareListAdapter.ContactClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;

        // mContact and mCallback are read at click time. With a null callback the click does
        // nothing; a null contact is passed on as null.
        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onClick(contact);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields tracked, no field change triggers a rebind.
        return false;
    }

}
