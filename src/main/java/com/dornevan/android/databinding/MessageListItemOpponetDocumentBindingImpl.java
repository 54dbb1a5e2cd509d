/*
 * Binds one incoming document message row. The setters store the message, the callback and two
 * Boolean switches, mark a dirty bit and request a rebind; executeBindings later turns the pending
 * bits into view text, colours and visibilities. The dirty bits are the shared state: each setter
 * ORs in its own bit under the object lock, and executeBindings takes and clears them in one step.
 * Clicks on the document area, the unlock icon and the download icon, plus a long click on the
 * document area, arrive through id-keyed methods that forward to the current callback with the
 * current message.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both listener interfaces so that the four wrapper listeners built in the constructor
 * can call back into this binding with their numeric source id.
 */
public class MessageListItemOpponetDocumentBindingImpl extends MessageListItemOpponetDocumentBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Pending-change bitmask: 0x1 isUnlocked, 0x2 needToShowTime, 0x4 callback, 0x8 message, 0x10
     * full refresh. Higher bits are set only on executeBindings' local copy. It starts at -1
     * (every bit) until the constructor's invalidateAll replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.ProgressBar mboundView9;
    // listeners
    private final View.OnClickListener mCallback11;
    /**
     * The listener wrappers are keyed by source id: mCallback8 is 1 (document click), mCallback9
     * is 2 (document long click), mCallback10 is 3 (unlock click) and mCallback11 is 4 (download
     * click).
     */
    private final View.OnLongClickListener mCallback9;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;

    public MessageListItemOpponetDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 12 sizes the bindings array to indices 0 to 11; index 3 is the reply view
        // handed to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageListItemOpponetDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already located the views through their tags, so each tag is cleared
        // once its view is stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.dornevan.android.widgets.ShapeOfView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        // Records this binding on the root view so that a later lookup from that view finds this
        // instance.
        setRootTag(root);
        // listeners
        mCallback11 = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        mCallback9 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 2);
        mCallback8 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback10 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        // Must run after the four listeners are assigned, because the first full refresh (bit
        // 0x10) attaches them to the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of ORing drops any single pending bits. 0x10 belongs to the
                // 0x12, 0x18 and 0x19 masks and alone gates listener setup, so one pass recomputes
                // every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the callback-only bit 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 9, 1 and 8 select isUnlocked, needToShowTime, callback and message. A value of
        // the wrong type fails its cast with ClassCastException, and an unknown id returns false
        // without changing anything.
        if (7 == variableId) {
            setIsUnlocked((java.lang.Boolean) variable);
        }
        else if (9 == variableId) {
            setNeedToShowTime((java.lang.Boolean) variable);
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
    public void setIsUnlocked(@Nullable java.lang.Boolean IsUnlocked) {
        // Each setter stores its field, ORs its bit under the lock, notifies observers with the
        // same id that setVariable uses, and requests a rebind. Bits from several setters
        // accumulate until executeBindings clears them.
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setNeedToShowTime(@Nullable java.lang.Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        // No view update tests bit 0x4. The click methods read mCallback when an event fires, so a
        // new callback takes effect without any view change.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during the
            // rest of this pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one snapshot even if
        // a setter replaces a field meanwhile.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.db.model.Messages message = mMessage;
        long messageTime = 0;
        int messageUserColor = 0;
        boolean messageIsGroup = false;
        int messageAdvancedType = 0;
        java.lang.String messageStatus = null;
        java.lang.String messageOriginalMessageID = null;
        java.lang.String documentFileName = null;
        java.lang.String messageContactFirstName = null;
        java.lang.String messageFromJID = null;
        java.lang.String formattedDate = null;
        java.lang.String senderName = null;
        boolean messageIsprivate = false;
        boolean contactFirstNameNull = false;
        int timeVisibility = 0;
        int groupVisibility = 0;
        int contactTypeVisibility = 0;
        int replyVisibility = 0;
        int progressVisibility = 0;
        int downloadVisibility = 0;
        int completedVisibility = 0;
        int unlockedVisibility = 0;
        int lockVisibility = 0;

        // Runs on bit 0x2 or 0x10. Only the timestamp visibility depends on needToShowTime, and
        // null unboxes to false, which gives GONE.
        if ((dirtyFlags & 0x12L) != 0) {

            // read needToShowTime
            boolean needToShowTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
                if((dirtyFlags & 0x12L) != 0) {
                    if(needToShowTimeUnboxed) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            // read needToShowTime ? View.VISIBLE : View.GONE
            timeVisibility = ((needToShowTimeUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on bit 0x1, 0x8 or 0x10, because the lock icon depends on both the message and
        // isUnlocked.
        if ((dirtyFlags & 0x19L) != 0) {

            // Only a message change or a full refresh rereads the message properties.
            if ((dirtyFlags & 0x18L) != 0) {

                // A null message leaves the defaults: time 0, colour 0, not a group, type 0 and
                // null strings.
                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.userColor
                    messageUserColor = message.getUserColor();
                    // read message.isGroup()
                    messageIsGroup = message.isGroup();
                    // read message.advancedType
                    messageAdvancedType = message.getAdvancedType();
                    // read message.status
                    messageStatus = message.getStatus();
                    // read message.originalMessageID
                    messageOriginalMessageID = message.getOriginalMessageID();
                    // read message.fileName
                    documentFileName = message.getFileName();
                    // read message.contactFirstName
                    messageContactFirstName = message.getContactFirstName();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageIsGroup) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // Called even when the message is null, in which case it receives time 0.
                formattedDate = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageTime);
                // read message.isGroup() ? View.VISIBLE : View.GONE
                groupVisibility = ((messageIsGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (message.advancedType) == (2)
                boolean isReply = (messageAdvancedType) == (2);
                // read (message.advancedType) == (1)
                boolean isContactType = (messageAdvancedType) == (1);
                // read (message.contactFirstName) == (null)
                contactFirstNameNull = (messageContactFirstName) == (null);
                // advancedType 2 shows the reply view and 1 shows the mboundView1 container; any
                // other value, 0 included, hides both.
                if((dirtyFlags & 0x18L) != 0) {
                    if(isReply) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(isContactType) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // A missing first name sets bit 0x1000, which is the only path that reads fromJID
                // further down.
                if((dirtyFlags & 0x18L) != 0) {
                    if(contactFirstNameNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // read message.status.equals("downloading") / message.status.equals("completed")
                boolean statusDownloading = false;
                boolean statusCompleted = false;
                // A null status counts as neither downloading nor completed.
                if (messageStatus != null) {
                    statusDownloading = messageStatus.equals("downloading");
                    statusCompleted = messageStatus.equals("completed");
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(statusDownloading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(statusCompleted) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // For "downloading": progress bar VISIBLE, download icon GONE, mboundView7
                // VISIBLE. For "completed": progress GONE, download VISIBLE, mboundView7 GONE. For
                // null or any other text: progress GONE, with download and mboundView7 both
                // VISIBLE.
                replyVisibility = ((isReply) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                contactTypeVisibility = ((isContactType) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                progressVisibility = ((statusDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                downloadVisibility = ((statusDownloading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                completedVisibility = ((statusCompleted) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // isprivate is read even when only bit 0x1 is pending, because the lock decision
                // needs it although the message itself did not change.
                if (message != null) {
                    // read message.isprivate
                    messageIsprivate = message.getIsprivate();
                }
                // Bit 0x400 marks a private message and is the only gate for reading isUnlocked
                // below.
                if((dirtyFlags & 0x19L) != 0) {
                    if(messageIsprivate) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
        }
        // the unlock state only matters for private messages
        if ((dirtyFlags & 0x400L) != 0) {

                // read isUnlocked
                boolean isUnlockedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
                // A null isUnlocked unboxes to false, so a private message with no unlock state
                // shows the lock icon.
                if((dirtyFlags & 0x400L) != 0) {
                    if(isUnlockedUnboxed) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read isUnlocked ? View.GONE : View.VISIBLE
                unlockedVisibility = ((isUnlockedUnboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the sender JID is only needed when there is no contact first name
        if ((dirtyFlags & 0x1000L) != 0) {
                if (message != null) {
                    // read message.fromJID
                    messageFromJID = message.getFromJID();
                }
        }
        // Private and locked gives VISIBLE, private and unlocked gives GONE, and not private gives
        // GONE. In the last case unlockedVisibility was never computed, but it is not chosen.
        if ((dirtyFlags & 0x19L) != 0) {
                // read message.isprivate ? unlockedVisibility : View.GONE
                lockVisibility = ((messageIsprivate) ? (unlockedVisibility) : (android.view.View.GONE));
        }
        // With a null first name the sender JID is shown instead. If the message is null, both
        // values are null and the name text is set to null.
        if ((dirtyFlags & 0x18L) != 0) {
                // read (message.contactFirstName) == (null) ? message.fromJID : message.contactFirstName
                senderName = ((contactFirstNameNull) ? (messageFromJID) : (messageContactFirstName));
        }
        // Every message-derived view is written together on bit 0x8 or 0x10. mboundView10 is the
        // date and mboundView11 the sender name, and both take the message's user colour.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView1.setVisibility(contactTypeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, formattedDate);
            this.mboundView10.setTextColor(messageUserColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, senderName);
            this.mboundView11.setTextColor(messageUserColor);
            this.mboundView11.setVisibility(groupVisibility);
            // Receives the message as is, so it may be passed null.
            com.dornevan.android.utils.DataBindingUtilKt.setDocumentType(this.mboundView4, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, documentFileName);
            this.mboundView7.setVisibility(completedVisibility);
            this.mboundView8.setVisibility(downloadVisibility);
            this.mboundView9.setVisibility(progressVisibility);
            this.replyView.setVisibility(replyVisibility);
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
        }
        // Time visibility has its own mask, so toggling needToShowTime does not rewrite the
        // message views.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView10.setVisibility(timeVisibility);
        }
        // The caps setting and the listeners are applied only on a full refresh, which happens in
        // the constructor and on any later invalidateAll call.
        if ((dirtyFlags & 0x10L) != 0) {
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView11, true);
            this.mboundView2.setOnClickListener(mCallback8);
            this.mboundView2.setOnLongClickListener(mCallback9);
            this.mboundView6.setOnClickListener(mCallback10);
            this.mboundView8.setOnClickListener(mCallback11);
        }
        // Applied on 0x19, so an isUnlocked change alone updates only mboundView6.
        if ((dirtyFlags & 0x19L) != 0) {
            this.mboundView6.setVisibility(lockVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;

        // Source ids 1, 3 and 4 map to onClickDocument, onClickUnlock and onClickDownload.
        // mCallback and mMessage are read at click time, so the callback gets the latest message.
        // A null callback makes the click do nothing, and other ids fall through.
        switch(sourceId) {
            case 1: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickDocument(message);
                }
                break;
            }
            case 3: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickUnlock(message);
                }
                break;
            }
            case 4: {
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickDownload(message);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not inspected. The callback's result decides whether the long click is consumed,
     * and with no callback the method returns false.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;
        // callback != null ? callback.onLongClick(message) : false
        boolean callbackJavaLangObjectNullCallbackOnLongClickMessageMessageFalse = false;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callbackJavaLangObjectNullCallbackOnLongClickMessageMessageFalse = callback.onLongClick(message);
        }

        return callbackJavaLangObjectNullCallbackOnLongClickMessageMessageFalse;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the local field count passed to the superclass is 0),
        // so no field change ever triggers a rebind.
        return false;
    }

}
