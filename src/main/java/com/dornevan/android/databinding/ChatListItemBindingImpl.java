/*
 * Binds one chat-list row to a MessageDialogs record, a selection flag and a DialogClickCallback.
 * Each setter stores its value, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under the lock, then pushes only the affected values into the
 * six views. Bit 0x1 is the selection flag, 0x2 the callback, 0x4 the dialog and 0x8 a full
 * rebind; higher bits are set only on a local copy, to record which side of a condition was taken.
 * Clicks reach _internalCallbackOnClick through two listeners, which read the callback and dialog
 * at the moment of the click.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevan.android.R;

/**
 * Implements the click Listener so both row listeners can route their clicks back here, told apart
 * by the source id each was built with.
 */
public class ChatListItemBindingImpl extends ChatListItemBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables stay null and are passed to mapBindings, so the view array is filled only from
     * the six bound views of the layout.
     */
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
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback59;
    /**
     * Built with source id 2 and attached to the avatar image, so an avatar click ends in
     * callback.onClickProfile(dialog).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback60;

    public ChatListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 6 bound views into an array indexed 0 to 5, matching the
        // mboundView fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ChatListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once its binding slot is filled; the root gets its own tag
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback59 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback60 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because every mask tested in executeBindings includes
                // 0x8, so any earlier partial bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a setter or invalidateAll has run since the last
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // A recognised id whose value is of the wrong type throws ClassCastException from the
        // cast; an unknown id returns false and changes nothing.
        boolean variableSet = true;
        // variable ids: 6 = isSelected, 1 = callback, 3 = dialog
        if (6 == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.DialogClickCallback) variable);
        }
        else if (3 == variableId) {
            setDialog((com.dornevan.android.db.model.MessageDialogs) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(@Nullable java.lang.Boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bit 0x1 makes the next bind recompute only the background, through mask 0x9.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.DialogClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No block in executeBindings tests 0x2 on its own; the callback is read when a click
            // happens, so a new callback works without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setDialog(@Nullable com.dornevan.android.db.model.MessageDialogs Dialog) {
        this.mDialog = Dialog;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the flags together under the lock means a setter that runs during
        // binding leaves a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isSelected = mIsSelected;
        com.dornevan.android.ui.adapters.DialogClickCallback callback = mCallback;
        com.dornevan.android.db.model.MessageDialogs dialog = mDialog;
        boolean safeUnboxIsSelected = false;
        int colorColorSelection = 0;
        java.lang.Long dialogLastMessageTime = null;
        java.lang.Integer dialogUnreadMessageCount = null;
        java.lang.String dialogAvatarURL = null;
        java.lang.String dialogLastMessage = null;
        java.lang.String dialogName = null;
        boolean dialogIsGroup = false;
        java.lang.String dialogEjabberdId = null;
        java.lang.String contactFirstName = null;
        long safeUnboxLastMessageTime = 0;
        int safeUnboxUnreadMessageCount = 0;
        java.lang.String stringValueOfDialogUnreadMessageCount = null;
        boolean avatarURLIsNull = false;
        int lastMessageLength = 0;
        int dialogNameLength = 0;
        int contactFirstNameLength = 0;
        java.lang.String formattedDate = null;
        boolean haveUnreadMessages = false;
        boolean lastMessageIsEmpty = false;
        boolean nameIsEmpty = false;
        boolean contactFirstNameIsEmpty = false;
        int haveUnreadMessagesVisibility = 0;
        int lastMessageVisibility = 0;
        java.lang.String imageUrl = null;
        java.lang.String imageName = null;
        java.lang.String displayName = null;

        // Mask 0x9 is true when the selection changed (0x1) or a full rebind is due (0x8).
        if ((dirtyFlags & 0x9L) != 0) {
                // read safeUnbox(isSelected)
                safeUnboxIsSelected = androidx.databinding.ViewDataBinding.safeUnbox(isSelected);
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxIsSelected) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
                // A null flag unboxes to false, so the row falls back to white; true gives the
                // colorSelection resource.
                if (safeUnboxIsSelected) {
                        // read @color/colorSelection
                        colorColorSelection = getColorFromResource(mboundView0, R.color.colorSelection);
                } else {
                        // read @android:color/white
                        colorColorSelection = getColorFromResource(mboundView0, android.R.color.white);
                }
        }
        // Mask 0xc covers a new dialog (0x4) or a full rebind (0x8). With a null dialog every read
        // below keeps its default: names and message stay null and the time unboxes to 0.
        if ((dirtyFlags & 0xcL) != 0) {
                if (dialog != null) {
                    // read dialog.lastMessageTime
                    dialogLastMessageTime = dialog.getLastMessageTime();
                    // read dialog.unreadMessageCount
                    dialogUnreadMessageCount = dialog.getUnreadMessageCount();
                    // read dialog.avatarURL
                    dialogAvatarURL = dialog.getAvatarURL();
                    // read dialog.lastMessage
                    dialogLastMessage = dialog.getLastMessage();
                    // read dialog.name
                    dialogName = dialog.getName();
                    // read dialog.isGroup
                    dialogIsGroup = dialog.isGroup();
                }
            if((dirtyFlags & 0xcL) != 0) {
                if(dialogIsGroup) {
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }

                // read safeUnbox(dialog.lastMessageTime)
                safeUnboxLastMessageTime = androidx.databinding.ViewDataBinding.safeUnbox(dialogLastMessageTime);
                // read ("") + (dialog.unreadMessageCount)
                stringValueOfDialogUnreadMessageCount = ("") + (dialogUnreadMessageCount);
                // read safeUnbox(dialog.unreadMessageCount)
                safeUnboxUnreadMessageCount = androidx.databinding.ViewDataBinding.safeUnbox(dialogUnreadMessageCount);
                // read dialog.avatarURL == null
                avatarURLIsNull = (dialogAvatarURL) == (null);
            // A null avatar URL is turned into an empty string further down, before it reaches
            // setImageUrl.
            if((dirtyFlags & 0xcL) != 0) {
                if(avatarURLIsNull) {
                        dirtyFlags |= 0x20L;
                } else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read dialog.lastMessage.length()
                lastMessageLength = ((dialogLastMessage)!= null ? dialogLastMessage.length() : 0);
                // read dialog.name.length()
                dialogNameLength = ((dialogName)!= null ? dialogName.length() : 0);
                // read DateUtilsKt.getFormattedDate(safeUnbox(dialog.lastMessageTime))
                formattedDate = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(safeUnboxLastMessageTime);
                // read safeUnbox(dialog.unreadMessageCount) > (0)
                haveUnreadMessages = safeUnboxUnreadMessageCount > (0);
                // read dialog.lastMessage.length() == 0
                lastMessageIsEmpty = (lastMessageLength) == (0);
                // read dialog.name.length() == 0
                nameIsEmpty = (dialogNameLength) == (0);

                // Branch markers; 0x200 and 0x100 record whether unread messages exist, 0x80 and
                // 0x40 whether the last message is empty, 0x20000 and 0x10000 whether the name is
                // empty.
                if((dirtyFlags & 0xcL) != 0) {
                    if(haveUnreadMessages) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(lastMessageIsEmpty) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0xcL) != 0) {
                    if(nameIsEmpty) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                // read haveUnreadMessages ? View.VISIBLE : View.GONE
                haveUnreadMessagesVisibility = haveUnreadMessages ? android.view.View.VISIBLE : android.view.View.GONE;
                // read lastMessageIsEmpty ? View.GONE : View.VISIBLE
                lastMessageVisibility = lastMessageIsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: a null avatarURL becomes "", while a non-null URL passes through unchanged.
        if ((dirtyFlags & 0xcL) != 0) {
                // read dialog.avatarURL == null ? "" : dialog.avatarURL
                imageUrl = avatarURLIsNull ? "" : dialogAvatarURL;
        }
        // 0x1000 marks a one-to-one dialog, which needs the contact's first name; 0x20000 marks an
        // empty dialog name, which needs the ejabberd id as a fallback.
        if ((dirtyFlags & 0x21000L) != 0) {
            if ((dirtyFlags & 0x1000L) != 0) {
                if (dialog != null) {
                    // read dialog.contactFirstName
                    contactFirstName = dialog.getContactFirstName();
                }

                // read dialog.contactFirstName.length()
                contactFirstNameLength = ((contactFirstName)!= null ? contactFirstName.length() : 0);
                // read dialog.contactFirstName.length() == 0
                contactFirstNameIsEmpty = (contactFirstNameLength) == (0);
                // Setting 0x8000 here is what makes the block below fetch the ejabberd id for a
                // contact with no first name.
                if((dirtyFlags & 0x1000L) != 0) {
                    if(contactFirstNameIsEmpty) {
                            dirtyFlags |= 0x8000L;
                    } else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // Fetched here so imageName can fall back to the ejabberd id when the dialog name is
            // null or empty.
            if ((dirtyFlags & 0x20000L) != 0) {
                if (dialog != null) {
                    // read dialog.ejabberdId
                    dialogEjabberdId = dialog.getEjabberdId();
                }
            }
        }
        // Example: a dialog name "" gives the ejabberd id as the avatar name; a name "Team" gives
        // "Team".
        if ((dirtyFlags & 0xcL) != 0) {
                // read nameIsEmpty ? dialog.ejabberdId : dialog.name
                imageName = nameIsEmpty ? dialogEjabberdId : dialogName;
        }
        // Reads the ejabberd id when the contact's first name is empty; it may already have been
        // read above.
        if ((dirtyFlags & 0x8000L) != 0) {
                if (dialog != null) {
                    // read dialog.ejabberdId
                    dialogEjabberdId = dialog.getEjabberdId();
                }
        }
        // Example: a one-to-one dialog whose contact first name is null or "" shows the ejabberd
        // id instead.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read contactFirstNameIsEmpty ? dialog.ejabberdId : dialog.contactFirstName
                contactFirstName = contactFirstNameIsEmpty ? dialogEjabberdId : contactFirstName;
        }
        // A group always shows its dialog name, even when it is empty; the ejabberd fallback for
        // groups applies only to the avatar name.
        if ((dirtyFlags & 0xcL) != 0) {
                // read dialog.isGroup ? dialog.name : contact name
                displayName = dialogIsGroup ? dialogName : contactFirstName;
        }
        // The chosen color is wrapped in a drawable before being set as the row background.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(colorColorSelection));
        }
        // Runs only on a full rebind; the listeners and the caps setting do not depend on any
        // variable, so they are applied once.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback59);
            this.mboundView1.setOnClickListener(mCallback60);
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView2, true);
        }
        // Every dialog-derived view is rewritten together whenever the dialog changes or a full
        // rebind runs.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.mboundView1, imageUrl, imageName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, displayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dialogLastMessage);
            this.mboundView3.setVisibility(lastMessageVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, formattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfDialogUnreadMessageCount);
            this.mboundView5.setVisibility(haveUnreadMessagesVisibility);
        }
    }

    /**
     * Source id 1 is the row listener and 2 the avatar listener, matching the ids they were built
     * with in the constructor.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        if (sourceId == 1) {
            boolean callbackJavaLangObjectNull = false;
            // Fields are read at click time, so the click uses whatever callback and dialog are
            // current; a null callback makes the click do nothing.
            com.dornevan.android.ui.adapters.DialogClickCallback callback = mCallback;
            com.dornevan.android.db.model.MessageDialogs dialog = mDialog;

            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.onClick(dialog);
            }
        }
        else if (sourceId == 2) {
            // Same pattern as the row click, but it calls onClickProfile for the avatar.
            boolean callbackJavaLangObjectNull = false;
            com.dornevan.android.ui.adapters.DialogClickCallback callback = mCallback;
            com.dornevan.android.db.model.MessageDialogs dialog = mDialog;

            callbackJavaLangObjectNull = (callback) != (null);
            if (callbackJavaLangObjectNull) {
                callback.onClickProfile(dialog);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
