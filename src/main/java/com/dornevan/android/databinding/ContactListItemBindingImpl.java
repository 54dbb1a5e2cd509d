/*
 * Binds one contact row. setContact and setCallback, or setVariable, store a Contact and a
 * ContactClickCallback, set a dirty bit and request a rebind. executeBindings later copies the
 * contact's first name, mobile, avatar URL and account flag onto the row's views. Two click
 * listeners, tagged 1 and 2, send row and invite taps back into _internalCallbackOnClick, which
 * reads the current contact and callback at tap time. mDirtyFlags is the state shared by these
 * paths: the setters write it under synchronized(this), and executeBindings takes it and clears it
 * in one locked step.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements the Listener interface so that the two click objects built in the constructor can
 * call back here with their source id.
 */
public class ContactListItemBindingImpl extends ContactListItemBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings fills all five slots from the
     * tags on the views.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.TextView mobileView;
    // listeners
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;

    public ContactListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 5-slot array in the order the private constructor
        // reads it: 0 container, 1 avatar, 2 name, 3 mobile, 4 invite.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ContactListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used for mapping. The superclass holds invite, and this class
        // holds the other four views.
        this.invite.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.mobileView = (android.widget.TextView) bindings[3];
        this.mobileView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x4 so that the first executeBindings attaches the listeners and caps even if
        // no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any pending bits are replaced. 0x4 still
                // falls inside the 0x5 mask, so the contact-driven views are redrawn as well.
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
        if (2 == variableId) {
            setContact((com.dornevan.android.db.model.Contact) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.ContactClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.dornevan.android.db.model.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Bit 0x1 makes the next executeBindings read every contact field again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.ContactClickCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // No executeBindings test looks at bit 0x2. Taps read mCallback directly, so a new
            // callback takes effect without the views being rebound.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is ever registered and this never
        // asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during binding sets
            // fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean contactHasAccount = false;
        com.dornevan.android.db.model.Contact contact = mContact;
        java.lang.String contactFirstName = null;
        java.lang.String value1 = null;
        boolean value1IsNull = false;
        int contactHasAccountViewGONEViewVISIBLE = 0;
        com.dornevan.android.ui.adapters.ContactClickCallback callback = mCallback;
        java.lang.String contactMobile = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // A null contact leaves every value at its default: null texts, hasAccount false
                // (so invite is VISIBLE), and an avatar URL that becomes "".
                if (contact != null) {
                    // read contact.firstName
                    contactFirstName = contact.getFirstName();
                    // read contact.hasAccount
                    contactHasAccount = contact.getHasAccount();
                    // read contact.AvatarURL
                    value1 = contact.getAvatarURL();
                    // read contact.mobile
                    contactMobile = contact.getMobile();
                }
            if((dirtyFlags & 0x5L) != 0) {
                // Records which side of the hasAccount choice was taken in bits 0x10 or 0x8. The
                // visibility itself is computed just below: true gives GONE and false gives
                // VISIBLE.
                if(contactHasAccount) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read contact.hasAccount ? View.GONE : View.VISIBLE
                contactHasAccountViewGONEViewVISIBLE = ((contactHasAccount) ? (android.view.View.GONE) : (android.view.View.VISIBLE));


            // read contact.AvatarURL == null
            value1IsNull = value1 == null;
            // A null avatar URL is turned into "" before it reaches setImageUrl. For example, a
            // contact whose AvatarURL is null passes value1 = "".
            if((dirtyFlags & 0x5L) != 0) {
                if(value1IsNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read contact.AvatarURL == null ? "" : contact.AvatarURL
                value1 = ((value1IsNull) ? ("") : (value1));
        }

        // This block runs only after invalidateAll, because the listeners and caps do not depend
        // on the contact. A plain setContact (0x1) skips it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.invite.setOnClickListener(mCallback2);
            this.containerLayout.setOnClickListener(mCallback1);
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.nameView, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.invite.setVisibility(contactHasAccountViewGONEViewVISIBLE);
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.avatarView, value1, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mobileView, contactMobile);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was given in the constructor: 1 for the row
        // container, 2 for the invite view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornevan.android.db.model.Contact contact = mContact;
                // The fields are copied to locals so a setter on another thread cannot swap them
                // between the null check and the call. A null callback makes the tap do nothing,
                // while a null contact is still passed through.
                com.dornevan.android.ui.adapters.ContactClickCallback callback = mCallback;
                // callback != null
                boolean callbackNotNull = (callback) != (null);
                // callback.onClick(contact)
                if (callbackNotNull) {
                    callback.onClick(contact);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dornevan.android.db.model.Contact contact = mContact;
                com.dornevan.android.ui.adapters.ContactClickCallback callback = mCallback;
                // callback != null
                boolean callbackNotNull = (callback) != (null);
                // callback.onClickInvite(contact)
                if (callbackNotNull) {
                    callback.onClickInvite(contact);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
        flag 3 (0x8L): contact.hasAccount ? View.GONE : View.VISIBLE
        flag 4 (0x10L): contact.hasAccount ? View.GONE : View.VISIBLE
        flag 5 (0x20L): contact.AvatarURL == null ? "" : contact.AvatarURL
        flag 6 (0x40L): contact.AvatarURL == null ? "" : contact.AvatarURL
    flag mapping end*/
}
