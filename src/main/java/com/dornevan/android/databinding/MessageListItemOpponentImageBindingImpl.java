/*
 * Binds one message list row from four variables: a message, a click callback, a show-time flag
 * and an unlock flag. Each setter stores its value, sets one bit in mDirtyFlags under the object
 * lock and requests a rebind. executeBindings then takes and clears those bits, turns the values
 * into visibilities, texts and colors, and touches only the views whose inputs changed. The click
 * and long-click listeners are created once in the constructor and routed back through the two
 * _internalCallback methods by source id. Those methods read mCallback and mMessage at click time,
 * so a new callback needs no view update.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageListItemOpponentImageBindingImpl extends MessageListItemOpponentImageBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no views that are reached
     * only by id.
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
    /**
     * Shown only when the message's advanced type is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Receives the row's click (source id 1) and long click (source id 2).
     */
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView2;
    /**
     * Its image is set by setMessageImageUrl from the whole message object, which may be null.
     */
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    /**
     * Visible only when there is no local file and no download is running; a click goes to
     * onClickDownload.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    /**
     * Visible only while the message status equals "downloading".
     */
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    /**
     * Shown only for a private message that is not unlocked; a click goes to onClickUnlock.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * Shows the formatted time in the message's user color; it stays hidden unless needToShowTime
     * is true.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Shows the sender name in the user color, only for group messages, with caps set on a full
     * invalidation.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 mark isUnlocked, needToShowTime, callback and message as changed,
     * and 0x10 marks a full invalidation. Higher bits are set only in the local copy inside
     * executeBindings. The constructor's invalidateAll replaces the all-ones start value with
     * 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageListItemOpponentImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 10 tagged views of the inflated root into an array indexed by
        // tag number, and the private constructor casts that array into fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageListItemOpponentImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields; index 3 of the array is the ReplyView, which the
        // superclass holds.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dornevan.android.widgets.ShapeOfView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        // Stores this binding on the root so a later lookup from the view finds it.
        setRootTag(root);
        // listeners
        mCallback39 = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        mCallback36 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback37 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 2);
        mCallback38 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        // Marks everything dirty, so the first pass sets every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x10 alone makes every view block in executeBindings
                // run, because each mask tested there (0x12, 0x18, 0x19, 0x10) includes it.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the callback bit, which updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the same ids that each setter passes to notifyPropertyChanged. An unknown
        // id returns false, and a value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (7 == variableId) {
            setIsUnlocked((Boolean) variable);
        }
        else if (9 == variableId) {
            setNeedToShowTime((Boolean) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.MessageClickCallback) variable);
        }
        else if (8 == variableId) {
            setMessage((com.dornevan.android.db.model.Messages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnlocked(@Nullable Boolean IsUnlocked) {
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setNeedToShowTime(@Nullable Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        // No block in executeBindings tests bit 0x4, because the listeners read mCallback only
        // when a view is clicked.
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.dornevan.android.db.model.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter called during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.db.model.Messages message = mMessage;
        int needToShowTimeVisibility = 0;
        java.lang.String messageGetReplyMessage = null;
        java.lang.String messageGetFormattedDate = null;
        java.lang.String messageGetContactFirstName = null;
        java.lang.String fromJidMessageFromJID = null;
        java.lang.String senderName = null;
        boolean localFileNameEmpty = false;
        boolean contactFirstNameNull = false;
        boolean equalsMessageGetStatusDownloading = false;
        boolean messageIsPrivate = false;
        boolean downloadButtonVisible = false;
        int textGetUserColor = 0;
        int isGroupVISIBLEGONE = 0;
        int replyVisibility = 0;
        int imageContainerVisibility = 0;
        int progressDownVisibility = 0;
        int downloadButtonVisibility = 0;
        int unlockVisibility = 0;

        // Runs when needToShowTime changed or on a full invalidation. A null Boolean unboxes to
        // false, so the time stays GONE unless the flag is true.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean safeUnboxNeedToShowTime = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
            // The bit pairs set in the local copy, here and below, only record which side of a
            // conditional was taken. Later blocks test some of them (0x1000, 0x100, 0x4000) to
            // decide whether a dependent value must be read.
            if ((dirtyFlags & 0x12L) != 0) {
                if (safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            needToShowTimeVisibility = ((safeUnboxNeedToShowTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Per-field reads need the message itself to have changed (0x18). The private check also
        // reruns when only isUnlocked changed, because unlockVisibility depends on both.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                long messageGetTime = 0;
                java.lang.String messageGetLocalFileName = null;
                boolean messageIsGroup = false;
                int messageGetAdvancedType = 0;
                java.lang.String messageGetStatus = null;
                // With a null message every value keeps its default: time 0 is still formatted,
                // the file name counts as empty, the status is not downloading, and advanced type
                // 0 hides both the image container and the reply view.
                if (message != null) {
                    messageGetTime = message.getTime();
                    messageGetLocalFileName = message.getLocalFileName();
                    textGetUserColor = message.getUserColor();
                    messageIsGroup = message.isGroup();
                    messageGetAdvancedType = message.getAdvancedType();
                    messageGetStatus = message.getStatus();
                    messageGetReplyMessage = message.getOriginalMessageID();
                    messageGetContactFirstName = message.getContactFirstName();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (messageIsGroup) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                messageGetFormattedDate = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageGetTime);
                localFileNameEmpty = android.text.TextUtils.isEmpty(messageGetLocalFileName);
                isGroupVISIBLEGONE = ((messageIsGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                boolean advancedTypeEqualsTwo = (messageGetAdvancedType) == (2);
                boolean advancedTypeEqualsOne = (messageGetAdvancedType) == (1);
                // A null first name switches the sender label to the from JID, which is read only
                // in that case, through bit 0x4000.
                contactFirstNameNull = (messageGetContactFirstName) == (null);
                if ((dirtyFlags & 0x18L) != 0) {
                    if (localFileNameEmpty) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (advancedTypeEqualsTwo) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (advancedTypeEqualsOne) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (contactFirstNameNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // A null status counts as not downloading, and the comparison is case-sensitive.
                if (messageGetStatus != null) {
                    equalsMessageGetStatusDownloading = messageGetStatus.equals("downloading");
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if (equalsMessageGetStatusDownloading) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Advanced type 2 shows the reply view and type 1 shows the image container; any
                // other value hides both.
                replyVisibility = ((advancedTypeEqualsTwo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                imageContainerVisibility = ((advancedTypeEqualsOne) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                progressDownVisibility = ((equalsMessageGetStatusDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if (message != null) {
                messageIsPrivate = message.getIsprivate();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (messageIsPrivate) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // isUnlocked only matters for private messages
        if ((dirtyFlags & 0x1000L) != 0) {
            // Under bit 0x1000 this runs only when the message is private.
            boolean safeUnboxIsUnlocked = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
            if ((dirtyFlags & 0x1000L) != 0) {
                if (safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            // Unlocked hides the unlock control; false or null shows it.
            unlockVisibility = ((safeUnboxIsUnlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Bit 0x100 means the local file name is empty, and only then does the status decide.
        // Example: an empty name with status "downloading" gives false.
        if ((dirtyFlags & 0x100L) != 0) {
            downloadButtonVisible = !equalsMessageGetStatusDownloading;
        }
        if ((dirtyFlags & 0x4000L) != 0) {
            if (message != null) {
                fromJidMessageFromJID = message.getFromJID();
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // download button shows only when there is no local file and nothing is downloading
            if (!localFileNameEmpty) {
                downloadButtonVisible = false;
            }
            // Example: a null first name with a set from JID shows the JID. With a null message
            // both are null, so the label text becomes null.
            senderName = ((contactFirstNameNull) ? (fromJidMessageFromJID) : (messageGetContactFirstName));
            if ((dirtyFlags & 0x18L) != 0) {
                if (downloadButtonVisible) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            downloadButtonVisibility = ((downloadButtonVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Private and locked gives VISIBLE, and private and unlocked gives GONE. A message that is
        // not private forces GONE whatever isUnlocked holds.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!messageIsPrivate) {
                    unlockVisibility = android.view.View.GONE;
            }
        }
        // Example: a group message of type 1, not private, with no local file and status
        // "downloading" shows the container, progress bar and sender. The reply view, download
        // button and unlock control are GONE.
        if ((dirtyFlags & 0x18L) != 0) {
                this.mboundView1.setVisibility(imageContainerVisibility);
                com.dornevan.android.utils.DataBindingUtilKt.setMessageImageUrl(this.mboundView4, message);
                this.mboundView5.setVisibility(downloadButtonVisibility);
                this.mboundView6.setVisibility(progressDownVisibility);
                android.widget.TextView title8 = this.mboundView8;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(title8, messageGetFormattedDate);
                title8.setTextColor(textGetUserColor);
                android.widget.TextView container = this.mboundView9;
                androidx.databinding.adapters.TextViewBindingAdapter.setText(container, senderName);
                container.setTextColor(textGetUserColor);
                container.setVisibility(isGroupVISIBLEGONE);
                replyView.setVisibility(replyVisibility);
                com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(replyView, messageGetReplyMessage);
        }
        // Listeners and caps depend on no variable, so they are applied only on a full
        // invalidation (bit 0x10).
        if ((dirtyFlags & 0x10L) != 0) {
                this.mboundView2.setOnClickListener(mCallback36);
                this.mboundView2.setOnLongClickListener(mCallback37);
                this.mboundView5.setOnClickListener(mCallback38);
                this.mboundView7.setOnClickListener(mCallback39);
                com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView9, true);
        }
        // Also runs on an unlock change alone, and then this is the only view updated.
        if ((dirtyFlags & 0x19L) != 0) {
                this.mboundView7.setVisibility(unlockVisibility);
        }
        if ((dirtyFlags & 0x12L) != 0) {
                this.mboundView8.setVisibility(needToShowTimeVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {


        // The cases match the ids given to the listener constructors: 1 for the row click, 3 for
        // download and 4 for unlock. A null callback makes the click do nothing.
        switch(sourceId) {
            case 1: {

                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                com.dornevan.android.db.model.Messages message = mMessage;

                boolean callbackNotNull = callback != null;
                if (callbackNotNull) { 
                    callback.onClick(message);
                }
                break;
            }
            case 3: {

                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                com.dornevan.android.db.model.Messages message = mMessage;

                boolean callbackNotNull = callback != null;
                if (callbackNotNull) { 
                    callback.onClickDownload(message);
                }
                break;
            }
            case 4: {

                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                com.dornevan.android.db.model.Messages message = mMessage;

                boolean callbackNotNull = callback != null;
                if (callbackNotNull) { 
                    callback.onClickUnlock(message);
                }
                break;
            }
        }
    }
    /**
     * Only one long-click listener exists (id 2), so sourceId is not checked. Without a callback
     * the method returns false, and the long click is not consumed.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {


        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback != null ? callback.onLongClick(message) : false
        boolean callbackOnLongClickMessageResult = false;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;



        // callback != null
        callbackJavaLangObjectNull = (callback) != (null);
        // callback != null ? callback.onLongClick(message) : false
        callbackOnLongClickMessageResult = callbackJavaLangObjectNull ? callback.onLongClick(message) : false;
        return callbackOnLongClickMessageResult;
    }
}
