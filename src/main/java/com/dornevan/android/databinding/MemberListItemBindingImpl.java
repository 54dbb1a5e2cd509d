/*
 * Binds one GroupMembers entry into a list row. Setters record which inputs changed in a bit mask,
 * and executeBindings then reads the member, the admin flag and the callback once and pushes text,
 * an image and visibilities into the views. The constructor collects eleven views, creates a click
 * listener for the display-text view and marks a full refresh, so the first pass fills every view.
 * The mask is read and cleared under the object's lock. Clicks go through
 * _internalCallbackOnClick, which reads the current member and callback when the click happens.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dornevan.android.R;

public class MemberListItemBindingImpl extends MemberListItemBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views that no expression writes to fixed slots 8, 9 and 10, after the
        // eight bound views in slots 0 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rowBG, 8);
        sViewsWithIds.put(R.id.img_edit, 9);
        sViewsWithIds.put(R.id.rowFG, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback43;

    // ViewDataBinding methods

    public MemberListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects all eleven views, slots 0 to 10, into one array that the private constructor
        // then spreads over the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MemberListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order matters here: slot 1 is editTask, slot 2 is deleteTask and slot 3 is
        // imgDelete, so swapping indices would bind the wrong containers.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            );
        // Clears the lookup tag each bound view carried, once the reference is held in a field.
        this.deleteTask.setTag(null);
        this.editTask.setTag(null);
        this.imgDelete.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        // Links the root view to this binding so the binding can later be found from the root.
        setRootTag(root);
        // listeners
        mCallback43 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit, so the first executeBindings pass writes every view and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which replaces the all-ones start value with 0x8
                // alone; that bit passes the 0x8, 0x9 and 0xb tests in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a setter whose scheduled pass has
            // not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not use, so the caller can tell the value was
        // ignored; the ids match those each setter passes to notifyPropertyChanged.
        boolean variableSet = true;
        if (2 == variableId) {
            setContact((com.dornevan.android.db.model.GroupMembers) variable);
        }
        else if (10 == variableId) {
            setShowAdminFeatures((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(@Nullable com.dornevan.android.db.model.GroupMembers Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Sets the contact bit before requesting a rebind, so the next pass recomputes every
            // member-derived view; the lock stops concurrent setters from losing bits.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setShowAdminFeatures(@Nullable java.lang.Boolean ShowAdminFeatures) {
        this.mShowAdminFeatures = ShowAdminFeatures;
        synchronized(this) {
            // Sets only the admin-features bit, which falls inside mask 0xb, so the next pass
            // recomputes only the display-text visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block in executeBindings tests 0x4 on its own, so this rebind rewrites no view; a
            // click picks up the new callback instead.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered (the count passed up is 0), so
        // a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the mask and zeroes it under the lock, so a setter called during
            // this pass marks a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each field once into a local, so every view in this pass sees the same values.
        com.dornevan.android.db.model.GroupMembers contact = mContact;
        java.lang.Boolean showAdminFeatures = mShowAdminFeatures;
        com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback callback = mCallback;
        java.lang.String contactContactFirstName = null;
        java.lang.String contactContactProfile = null;
        java.lang.String contactRemoveText = null;
        java.lang.String contactName = null;
        java.lang.String contactGroupId = null;
        int contactMakeAdminVisibilityAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        boolean contactAdmin = false;
        java.lang.String contactDisplayText = null;
        java.lang.String contactFirstName = null;
        boolean contactMakeAdminVisibility = false;
        int contactRemoveVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        boolean contactRemoveVisibility = false;
        boolean contactContactFirstNameNull = false;
        boolean safeUnboxShowAdminFeatures = false;
        boolean contactAdminSafeUnboxShowAdminFeatures = false;
        int contactAdminSafeUnboxShowAdminFeaturesAndroidViewViewVISIBLEAndroidViewViewGONE = 0;

        // 0xb covers the contact, the admin flag and a full refresh; for example,
        // setShowAdminFeatures alone (0x2) enters here but skips the 0x9 member block.
        if ((dirtyFlags & 0xbL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // When the contact is null every getter is skipped, so the texts stay null and
                // both visibility flags stay false; deleteTask then becomes GONE and editTask
                // INVISIBLE.
                if (contact != null) {
                    // read contact.contactProfile
                    contactContactProfile = contact.getContactProfile();
                    // read contact.name
                    contactName = contact.getName();
                    // read contact.groupId
                    contactGroupId = contact.getGroupId();
                    // read contact.makeAdminVisibility()
                    contactMakeAdminVisibility = contact.makeAdminVisibility();
                    // read contact.removeVisibility()
                    contactRemoveVisibility = contact.removeVisibility();
                    // read contact.removeText()
                    contactRemoveText = contact.removeText();
                    // read contact.displayText()
                    contactDisplayText = contact.displayText();
                    // read contact.contactFirstName
                    contactFirstName = contact.getContactFirstName();
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contactMakeAdminVisibility) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(contactRemoveVisibility) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read contact.makeAdminVisibility() ? View.VISIBLE : View.INVISIBLE
                contactMakeAdminVisibilityAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((contactMakeAdminVisibility) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read contact.removeVisibility() ? View.VISIBLE : View.GONE
                contactRemoveVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE = ((contactRemoveVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                // read contact.contactFirstName == null
                contactContactFirstNameNull = (contactFirstName) == (null);
                if((dirtyFlags & 0x9L) != 0) {
                    if(contactContactFirstNameNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
            }

            // isAdmin is read whenever 0xb is set, so a change to showAdminFeatures alone still
            // uses the current admin state; a null contact counts as not admin.
            if (contact != null) {
                // read contact.isAdmin()
                contactAdmin = contact.isAdmin();
            }
            if((dirtyFlags & 0xbL) != 0) {
                if(contactAdmin) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // safeUnbox turns a null Boolean into false, so an unset admin flag hides the display text
        // of a member who is not an admin.
        if ((dirtyFlags & 0x10L) != 0) {
                // read safeUnbox(showAdminFeatures), only needed when the contact is no admin
                safeUnboxShowAdminFeatures = androidx.databinding.ViewDataBinding.safeUnbox(showAdminFeatures);
        }

        // Example: a null first name with name "Ana" puts "Ana" in the heading; a first name "Li"
        // shows "Li" whatever the name is.
        if ((dirtyFlags & 0x9L) != 0) {
                // read contact.contactFirstName == null ? contact.name : contact.contactFirstName
                contactContactFirstName = ((contactContactFirstNameNull) ? (contactName) : (contactFirstName));
        }

        // Example: isAdmin false with showAdminFeatures null gives false and the display text
        // becomes GONE; isAdmin true shows it whatever the flag is.
        if ((dirtyFlags & 0xbL) != 0) {

                // read contact.isAdmin() ? true : safeUnbox(showAdminFeatures)
                contactAdminSafeUnboxShowAdminFeatures = ((contactAdmin) ? (true) : (safeUnboxShowAdminFeatures));
            if((dirtyFlags & 0xbL) != 0) {
                if(contactAdminSafeUnboxShowAdminFeatures) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read (contact.isAdmin() || safeUnbox(showAdminFeatures)) ? View.VISIBLE : View.GONE
                contactAdminSafeUnboxShowAdminFeaturesAndroidViewViewVISIBLEAndroidViewViewGONE = ((contactAdminSafeUnboxShowAdminFeatures) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Only a contact change or a full refresh writes these views, so a flag change alone
            // leaves the texts and the image as they were.
            this.deleteTask.setVisibility(contactRemoveVisibilityAndroidViewViewVISIBLEAndroidViewViewGONE);
            // editTask hides with INVISIBLE and keeps its space in the row, while deleteTask above
            // uses GONE and gives its space up.
            this.editTask.setVisibility(contactMakeAdminVisibilityAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.imgDelete, contactRemoveText);
            // Passes the profile URL and the member name to the setImageUrl adapter in
            // DataBindingUtilKt; a null contact passes null for both.
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.mboundView4, contactContactProfile, contactName);
            // mboundView5 gets the heading with its fallback, mboundView6 the group id and
            // mboundView7 the display text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, contactContactFirstName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, contactGroupId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, contactDisplayText);
        }
        // Runs only on a full refresh, which the constructor triggers, so setCaps and the listener
        // are applied once per binding and not on every member change.
        if ((dirtyFlags & 0x8L) != 0) {

            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView5, true);
            // mCallback43 carries source id 1; this row has only this one listener, so the id is
            // never checked on a click.
            this.mboundView7.setOnClickListener(mCallback43);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Uses mask 0xb because this visibility depends on both the contact and the admin
            // flag.
            this.mboundView7.setVisibility(contactAdminSafeUnboxShowAdminFeaturesAndroidViewViewVISIBLEAndroidViewViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads the fields when the click happens, so the callback gets the member that was last
        // set, not the one bound when the listener was attached.
        com.dornevan.android.db.model.GroupMembers contact = mContact;
        com.dornevan.android.ui.adapters.MemberListAdapter.MemberClickCallback callback = mCallback;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // A click with no callback set is ignored; when a callback is set, a null contact is still
        // passed to it.
        if (callbackJavaLangObjectNull) {
            // contact
            callback.onClick(contact);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): contact
        flag 1 (0x2L): showAdminFeatures
        flag 2 (0x4L): callback
        flag 3 (0x8L): null
        flag 4 (0x10L): contact.isAdmin() is false
        flag 5 (0x20L): contact.isAdmin() is true
        flag 6 (0x40L): contact.isAdmin() || safeUnbox(showAdminFeatures) is false
        flag 7 (0x80L): contact.isAdmin() || safeUnbox(showAdminFeatures) is true
        flag 8 (0x100L): contact.removeVisibility() is false
        flag 9 (0x200L): contact.removeVisibility() is true
        flag 10 (0x400L): contact.contactFirstName == null is false
        flag 11 (0x800L): contact.contactFirstName == null is true
        flag 12 (0x1000L): contact.makeAdminVisibility() is false
        flag 13 (0x2000L): contact.makeAdminVisibility() is true
    flag mapping end*/
}
