/*
 * Binds one GroupMessageStatus entry into a four-view row holding an image, a name and a status
 * text. Setters set bits in a dirty mask. executeBindings then takes a snapshot of the entry,
 * works out a display name and an image URL with null fallbacks, and writes them to the views. The
 * full-refresh bit 0x4, set by the constructor through invalidateAll, also applies setCaps to the
 * name view.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MessageInfoListItemBindingImpl extends MessageInfoListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so mapBindings fills its slots only from the layout's
        // bound views.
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

    // ViewDataBinding methods

    public MessageInfoListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots, 0 to 3, hold the root layout, the image and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MessageInfoListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        // Starts with the full-refresh bit, so the first pass fills every view and applies
        // setCaps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 replaces the all-ones start value, and that bit passes both the
                // 0x5 and the 0x4 tests.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than the two variables' ids, so the caller knows the
        // value was not taken.
        if (2 == variableId) {
            setContact((com.dornevan.android.db.model.GroupMessageStatus) variable);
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
    public void setContact(@Nullable com.dornevan.android.db.model.GroupMessageStatus Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // The contact bit 0x1 falls inside mask 0x5, so the next pass recomputes all three
            // bound views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.ContactClickCallback Callback) {
        // Only stores the value: it sets no bit and requests no rebind, so this call alone starts
        // no binding pass.
        this.mCallback = Callback;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and clears it under the lock, so a setter that runs
            // during the pass marks a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevan.android.db.model.GroupMessageStatus contact = mContact;
        java.lang.String groupMessageStatusContactFirstName = null;
        java.lang.String contactFirstName = null;
        java.lang.String groupMessageStatusStatusText = null;
        java.lang.String contactUserId = null;
        java.lang.String groupMessageStatusProfilePic = null;
        boolean contactFirstNameNull = false;
        boolean groupMessageStatusProfilePicNull = false;
        java.lang.String groupMessageStatusProfilePicEmpty = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null contact the status text, first name and picture all stay null, so
                // the row gets empty texts and an empty image URL.
                if (contact != null) {
                    // read contact.statusText
                    groupMessageStatusStatusText = contact.getStatusText();
                    // read contact.contactFirstName
                    groupMessageStatusContactFirstName = contact.getContactFirstName();
                    // read contact.profilePic
                    groupMessageStatusProfilePic = contact.getProfilePic();
                }


                // read contact.contactFirstName == null
                contactFirstNameNull = (groupMessageStatusContactFirstName) == (null);
                // read contact.profilePic == null
                groupMessageStatusProfilePicNull = (groupMessageStatusProfilePic) == (null);
            // The 0x40 bit records that the first name is null; the userId read below tests it.
            if((dirtyFlags & 0x5L) != 0) {
                if(contactFirstNameNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // A null picture is replaced by an empty string below, so setImageUrl receives ""
            // rather than null.
            if((dirtyFlags & 0x5L) != 0) {
                if(groupMessageStatusProfilePicNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read contact.profilePic == null ? "" : contact.profilePic
                groupMessageStatusProfilePicEmpty = ((groupMessageStatusProfilePicNull) ? ("") : (groupMessageStatusProfilePic));
        }

        // userId is fetched only when the first name is null; the null check is still needed
        // because a null contact also leaves the first name null.
        if ((dirtyFlags & 0x40L) != 0) {

                if (contact != null) {
                    // read contact.userId
                    contactUserId = contact.getUserId();
                }
        }

        // Example: a null first name with userId "u7" shows "u7"; a first name "Lee" shows "Lee"
        // and userId is never read.
        if ((dirtyFlags & 0x5L) != 0) {

                // read contact.contactFirstName == null ? contact.userId : contact.contactFirstName
                contactFirstName = ((contactFirstNameNull) ? (contactUserId) : (groupMessageStatusContactFirstName));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The chosen display name goes to setImageUrl together with the URL, so the adapter
            // gets the same name the text view shows.
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.mboundView1, groupMessageStatusProfilePicEmpty, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, groupMessageStatusStatusText);
        }
        // setCaps is applied only on a full refresh, not on each contact change.
        if ((dirtyFlags & 0x4L) != 0) {

            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView2, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
        flag 3 (0x8L): contact.profilePic == null is false
        flag 4 (0x10L): contact.profilePic == null is true
        flag 5 (0x20L): contact.contactFirstName == null is false
        flag 6 (0x40L): contact.contactFirstName == null is true
    flag mapping end*/
}
