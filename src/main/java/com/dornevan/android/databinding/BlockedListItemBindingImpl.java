/*
 * Binds a Contact to one blocked-list row. The constructor maps eight views, clears their binding
 * tags and calls invalidateAll; setContact then sets bit 0x1 and requests a rebind, and
 * executeBindings copies the contact's avatar URL, first name and mobile into three views that
 * have no public fields. setVariable routes generic variable ids to the typed setters, and
 * mDirtyFlags, guarded by synchronized(this), is the state those setters and the binding pass
 * share.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;

public class BlockedListItemBindingImpl extends BlockedListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indices 4 to 7 are views found by id; indices 0 to 3 are the root and the three contact
        // views, found by their binding tags.
        sViewsWithIds.put(R.id.rowBG, 4);
        sViewsWithIds.put(R.id.edit_task, 5);
        sViewsWithIds.put(R.id.unblock, 6);
        sViewsWithIds.put(R.id.rowFG, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public BlockedListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the array size, covering indices 0 through 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BlockedListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Each tag is cleared after mapping so these views no longer carry the binding tags
        // mapBindings read.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, separate from the contact bit 0x1;
                // executeBindings tests both through the mask 0x9.
                mDirtyFlags = 0x8L;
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
        // 2: contact, 10: showAdminFeatures, 1: callback
        if (2 == variableId) {
            setContact((com.dornevan.android.db.model.Contact) variable);
        }
        else if (10 == variableId) {
            setShowAdminFeatures((Boolean) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback) variable);
        }
        else {
            // Any other id returns false, telling the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setContact(@Nullable com.dornevan.android.db.model.Contact Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // OR keeps bits that are already pending, such as 0x8 from invalidateAll, until the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Id 2 is the one setVariable maps to contact, so property listeners learn of the change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowAdminFeatures(@Nullable Boolean ShowAdminFeatures) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // reads neither this field nor mCallback.
        this.mShowAdminFeatures = ShowAdminFeatures;
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback Callback) {
        this.mCallback = Callback;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during this pass
            // sets a fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String contactFirstName = null;
        java.lang.String contactAvatarURL = null;
        java.lang.String contactMobile = null;
        // Read once into a local so the whole pass uses one contact even if setContact runs in the
        // meantime.
        com.dornevan.android.db.model.Contact contact = mContact;

        // 0x9 combines the contact bit 0x1 and the invalidate bit 0x8; for example, dirtyFlags 0x1
        // gives 0x1 & 0x9 = 0x1, so the values are read, and the initial all-ones value passes as
        // well.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null contact the three locals stay null, and null is what gets bound to
                // each view.
                if (contact != null) {
                    // read contact.firstName
                    contactFirstName = contact.getFirstName();
                    // read contact.avatarURL
                    contactAvatarURL = contact.getAvatarURL();
                    // read contact.mobile
                    contactMobile = contact.getMobile();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // setImageUrl receives both the avatar URL and the first name; the two text views get
            // the first name and the mobile.
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.mboundView1, contactAvatarURL, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, contactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, contactMobile);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
