/*
 * Binds one row of the contact chooser to a Contact and a click callback. The setters store a
 * value, set bit 0x1 (contact) or 0x2 (callback) and request a rebind; invalidateAll sets 0x4 for
 * a full rebind. executeBindings snapshots the bits and writes the avatar, first name, mobile
 * number and checked state only when the contact changed or a full rebind is due. A single row
 * listener forwards clicks to the current callback along with the current contact.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ContactChooserListItemBindingImpl extends ContactChooserListItemBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Shows the contact's selected state; it is only written from contact.isSelected during
     * binding.
     */
    @NonNull
    private final android.widget.CheckBox mboundView4;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ContactChooserListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 5 bound views into an array indexed 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactChooserListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        mCallback1 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind, which attaches the row listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is included in every mask tested in executeBindings, so assigning it
                // alone forces a full bind.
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
        // An unknown id returns false; a value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        // variable ids: 2 = contact, 1 = callback
        if (2 == variableId) {
            setContact((com.dornevan.android.db.model.Contact) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.ContactsChooserAdapter.ContactClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setContact(@Nullable com.dornevan.android.db.model.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Bit 0x1 falls under mask 0x5, so a new contact rewrites all four contact-driven
            // views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.ContactsChooserAdapter.ContactClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No binding block tests 0x2; the callback is read only when the row is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevan.android.db.model.Contact contact = mContact;
        java.lang.String contactMobile = null;
        com.dornevan.android.ui.adapters.ContactsChooserAdapter.ContactClickCallback callback = mCallback;
        java.lang.String contactFirstName = null;
        java.lang.String contactAvatarURL = null;
        boolean contactAvatarURLIsEmpty = false;
        boolean contactIsSelected = false;
        java.lang.String contactAvatarURLIsEmptyContact = null;

        // With a null contact every value stays at its default: null texts, an unchecked box and
        // an empty avatar URL.
        if ((dirtyFlags & 0x5L) != 0) {

                if (contact != null) {
                    // read contact.avatarURL
                    contactAvatarURL = contact.getAvatarURL();
                    // read contact.firstName
                    contactFirstName = contact.getFirstName();
                    // read contact.mobile
                    contactMobile = contact.getMobile();
                    // read contact.selected
                    contactIsSelected = contact.isSelected();
                }


                // read (contact.avatarURL) == (null)
                contactAvatarURLIsEmpty = (contactAvatarURL) == (null);
            // Markers 0x10 and 0x8 record whether the avatar URL was null.
            if((dirtyFlags & 0x5L) != 0) {
                if(contactAvatarURLIsEmpty) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: a null avatarURL becomes "", while any other URL, including an empty one,
        // passes through unchanged.
        if ((dirtyFlags & 0x5L) != 0) {
                // read contactAvatarURLIsEmpty ? "" : contact.avatarURL
                contactAvatarURLIsEmptyContact = contactAvatarURLIsEmpty ? "" : contactAvatarURL;
        }
        // Applied only on a full rebind, since neither the listener nor the caps setting depends
        // on the contact.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView2, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The first name is handed to setImageUrl as the image name, next to the possibly
            // empty URL.
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.mboundView1, contactAvatarURLIsEmptyContact, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactMobile);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, contactIsSelected);
        }
    }

    /**
     * Only one listener exists, so sourceId is not checked; a null callback makes the click do
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dornevan.android.db.model.Contact contact = mContact;
        boolean callbackJavaLangObjectNull = false;
        com.dornevan.android.ui.adapters.ContactsChooserAdapter.ContactClickCallback callback = mCallback;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {
            callback.onClick(contact);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
