/*
 * Binds the video message row to four variables, a Messages object, a MessageClickCallback and two
 * nullable Boolean flags. Each setter turns its call into a bit in mDirtyFlags plus a rebind
 * request, and executeBindings applies only the view updates that those bits select. Bit 0x1 is
 * isUnlocked, 0x2 needToShowTime, 0x4 callback, 0x8 message and 0x10 a full refresh. The masks in
 * executeBindings are unions of these bits, so 0x18 means the message changed or everything is
 * refreshed. Seven listener objects carry fixed source ids that route clicks and long clicks into
 * the two _internalCallback methods, which read mCallback and mMessage when the event arrives.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MessageListItemOpponentVideoBindingImpl extends MessageListItemOpponentVideoBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings resolves no included layouts and no views that
     * are found only by id.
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
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView2;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView4;
    /**
     * mboundView5 and mboundView6 are shown alternately, depending on whether the message status
     * equals "downloading".
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    /**
     * mboundView7 is visible only for a private message that is not unlocked, and a click on it
     * calls onClickUnlock.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    /**
     * mboundView8 shows the formatted message time; mboundView9 shows the sender name and is
     * visible only for group messages.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback55;
    @Nullable
    private final android.view.View.OnClickListener mCallback57;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback58;
    @Nullable
    private final android.view.View.OnClickListener mCallback56;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback54;
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    /**
     * Resolves the ten view slots of the layout (indices 0 through 9) from the root and passes
     * them to the private constructor.
     */
    public MessageListItemOpponentVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private MessageListItemOpponentVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the ReplyView, which the base class keeps as a public field. The 0 means no
        // observable local fields are tracked, consistent with onFieldChange returning false.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[3]
            );
        // Tags are cleared on each stored view once it has been captured, and setRootTag then
        // marks the root with this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dornevan.android.widgets.ShapeOfView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (com.facebook.drawee.view.SimpleDraweeView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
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
        setRootTag(root);
        // listeners
        mCallback57 = new com.dornevan.android.generated.callback.OnClickListener(this, 6);
        // Source ids are 1 for a click on the root, 2 for a long click on the root, 3 for a long
        // click on mboundView2, 4 for a long click on mboundView4, 5 for a click on mboundView4, 6
        // for a click on mboundView5 and 7 for a click on mboundView7. The listeners are attached
        // in executeBindings only under bit 0x10.
        mCallback55 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 4);
        mCallback52 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback58 = new com.dornevan.android.generated.callback.OnClickListener(this, 7);
        mCallback56 = new com.dornevan.android.generated.callback.OnClickListener(this, 5);
        mCallback54 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 3);
        mCallback53 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 2);
        // Schedules the first full bind; until that pass runs, the views carry no listeners and no
        // message data.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x10 belongs to the 0x12, 0x18 and
                // 0x19 masks and to the listener block, so this one bit drives a full refresh. It
                // also replaces the all-ones starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no child bindings, so pending work means only a non-zero dirty mask.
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
        // These ids match the ones each setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a value of the wrong type throws
        // ClassCastException at the cast.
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

    /**
     * Each setter stores its value, ORs its own bit under the lock, notifies observers of its
     * property id and then requests a rebind. Several setter calls made before the pass runs are
     * handled together in one executeBindings call with all their bits.
     */
    public void setIsUnlocked(@Nullable java.lang.Boolean IsUnlocked) {
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setNeedToShowTime(@Nullable java.lang.Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is in no mask of executeBindings, so a new callback updates no views. It still takes
     * effect because the listeners read mCallback when an event arrives.
     */
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.dornevan.android.db.model.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Nothing is registered for observation, so the views change only through the setters or
     * invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a setter that runs during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, and every later step and view update uses these
        // snapshots.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;
        boolean androidXDatabindingViewDataBindingSafeUnboxNeedToShowTime = false;
        int needToShowTimeViewVISIBLEViewGONE = 0;
        boolean messageIsGroup = false;
        int messageIsGroupViewVISIBLEViewGONE = 0;
        long messageTime = 0;
        java.lang.String messageGetFormattedDateTimeMessageTime = null;
        int messageAdvancedType = 0;
        boolean messageAdvancedTypeInt2 = false;
        int messageAdvancedTypeInt2ViewVISIBLEViewGONE = 0;
        boolean messageAdvancedTypeInt1 = false;
        int messageAdvancedTypeInt1ViewVISIBLEViewGONE = 0;
        java.lang.String messageStatus = null;
        boolean messageStatusEqualsDownloading = false;
        int messageStatusEqualsDownloadingViewVISIBLEViewGONE = 0;
        int messageStatusEqualsDownloadingViewGONEViewVISIBLE = 0;
        int messageGetUserColor = 0;
        java.lang.String messageGetOriginalMessageID = null;
        java.lang.String messageContactFirstName = null;
        boolean messageContactFirstNameNull = false;
        java.lang.String messageFromJID = null;
        java.lang.String messageContactFirstNameNullMessageFromJIDMessageContactFirstName = null;
        boolean messageIsprivate = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxIsUnlocked = false;
        int isUnlockedViewGONEViewVISIBLE = 0;
        int messageIsprivateIsUnlockedViewGONEViewVISIBLEViewGONE = 0;

        // 0x12 means needToShowTime changed or a full refresh. safeUnbox turns null into false, so
        // a null flag hides the time view.
        if ((dirtyFlags & 0x12L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime)
                androidXDatabindingViewDataBindingSafeUnboxNeedToShowTime = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x12L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime) ? View.VISIBLE : View.GONE
                needToShowTimeViewVISIBLEViewGONE = ((androidXDatabindingViewDataBindingSafeUnboxNeedToShowTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x19 covers isUnlocked, the message and a full refresh, because the visibility of
        // mboundView7 depends on both the message and isUnlocked.
        if ((dirtyFlags & 0x19L) != 0) {

            // 0x18 means the message changed or a full refresh. With a null message every read
            // keeps its default: not a group, time 0, advanced type 0, null status, colour 0, and
            // null id and names.
            if ((dirtyFlags & 0x18L) != 0) {

                if (message != null) {
                    // read message.isGroup()
                    messageIsGroup = message.isGroup();
                    // read message.getTime()
                    messageTime = message.getTime();
                    // read message.getAdvancedType()
                    messageAdvancedType = message.getAdvancedType();
                    // read message.getStatus()
                    messageStatus = message.getStatus();
                    // read message.getUserColor()
                    messageGetUserColor = message.getUserColor();
                    // read message.getOriginalMessageID()
                    messageGetOriginalMessageID = message.getOriginalMessageID();
                    // read message.getContactFirstName()
                    messageContactFirstName = message.getContactFirstName();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageIsGroup) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                // read message.isGroup() ? View.VISIBLE : View.GONE
                messageIsGroupViewVISIBLEViewGONE = ((messageIsGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read com.dornevan.android.utils.DateUtilsKt.getFormattedDate(message.getTime())
                messageGetFormattedDateTimeMessageTime = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageTime);
                // read message.getAdvancedType() == 2
                messageAdvancedTypeInt2 = (messageAdvancedType) == (2);
                // read message.getAdvancedType() == 1
                messageAdvancedTypeInt1 = (messageAdvancedType) == (1);
                // read message.getContactFirstName() == null
                messageContactFirstNameNull = (messageContactFirstName) == (null);
                // Advanced type 2 shows the ReplyView and 1 shows mboundView1. Any other value,
                // including 0 from a null message, hides both.
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageAdvancedTypeInt2) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageAdvancedTypeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // Bit 0x4000 records that the contact first name is null; only then is getFromJID
                // read further down.
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageContactFirstNameNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // A null status skips equals and counts as not downloading, which gives
                // mboundView5 VISIBLE and mboundView6 GONE.
                if(messageStatus != null) {

                        // read message.getStatus().equals("downloading")
                        messageStatusEqualsDownloading = messageStatus.equals("downloading");
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageStatusEqualsDownloading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read (message.getAdvancedType() == 2) ? View.VISIBLE : View.GONE
                messageAdvancedTypeInt2ViewVISIBLEViewGONE = ((messageAdvancedTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read (message.getAdvancedType() == 1) ? View.VISIBLE : View.GONE
                messageAdvancedTypeInt1ViewVISIBLEViewGONE = ((messageAdvancedTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.getStatus().equals("downloading") ? View.VISIBLE : View.GONE
                messageStatusEqualsDownloadingViewVISIBLEViewGONE = ((messageStatusEqualsDownloading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read message.getStatus().equals("downloading") ? View.GONE : View.VISIBLE
                messageStatusEqualsDownloadingViewGONEViewVISIBLE = ((messageStatusEqualsDownloading) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }

                // The private flag is read outside the 0x18 block, so a change to isUnlocked alone
                // still uses the current message's flag.
                if (message != null) {
                    // read message.getIsprivate()
                    messageIsprivate = message.getIsprivate();
                }
            // Bit 0x1000 marks a private message; only then is isUnlocked unboxed below, because a
            // message that is not private hides mboundView7 whatever the flag says.
            if((dirtyFlags & 0x19L) != 0) {
                if(messageIsprivate) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        }
        // For a private message, isUnlocked null or false gives VISIBLE and true gives GONE.
        if ((dirtyFlags & 0x1000L) != 0) {

                // read androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked)
                androidXDatabindingViewDataBindingSafeUnboxIsUnlocked = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x1000L) != 0) {
                if(androidXDatabindingViewDataBindingSafeUnboxIsUnlocked) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked) ? View.GONE : View.VISIBLE
                isUnlockedViewGONEViewVISIBLE = ((androidXDatabindingViewDataBindingSafeUnboxIsUnlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Reached only when the first name was null in this pass. With a null message, fromJID
        // stays null and the sender text is set to null.
        if ((dirtyFlags & 0x4000L) != 0) {

                if (message != null) {
                    // read message.getFromJID()
                    messageFromJID = message.getFromJID();
                }
        }
        // Example: private and unlocked gives GONE, private with a false or null flag gives
        // VISIBLE, and not private gives GONE.
        if ((dirtyFlags & 0x19L) != 0) {

                // read message.getIsprivate() ? (isUnlocked ? View.GONE : View.VISIBLE) : View.GONE
                messageIsprivateIsUnlockedViewGONEViewVISIBLEViewGONE = ((messageIsprivate) ? (isUnlockedViewGONEViewVISIBLE) : (android.view.View.GONE));
        }
        // The contact first name is used when it is non-null; otherwise the JID read above is
        // used.
        if ((dirtyFlags & 0x18L) != 0) {

                // read message.getContactFirstName() == null ? message.getFromJID() : message.getContactFirstName()
                messageContactFirstNameNullMessageFromJIDMessageContactFirstName = ((messageContactFirstNameNull) ? (messageFromJID) : (messageContactFirstName));
        }

        // Listeners and setCaps are applied only on a full refresh, which the constructor
        // requests, so ordinary setter calls do not reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView0.setOnClickListener(mCallback52);
            this.mboundView0.setOnLongClickListener(mCallback53);
            this.mboundView2.setOnLongClickListener(mCallback54);
            this.mboundView4.setOnLongClickListener(mCallback55);
            this.mboundView4.setOnClickListener(mCallback56);
            this.mboundView5.setOnClickListener(mCallback57);
            this.mboundView7.setOnClickListener(mCallback58);
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView9, true);
        }
        // Every message-derived view update runs together here, even when only one getter returned
        // a new value.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mboundView1.setVisibility(messageAdvancedTypeInt1ViewVISIBLEViewGONE);
            com.dornevan.android.utils.DataBindingUtilKt.setMessageImageUrl(this.mboundView4, message);
            this.mboundView5.setVisibility(messageStatusEqualsDownloadingViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(messageStatusEqualsDownloadingViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, messageGetFormattedDateTimeMessageTime);
            // The same user colour goes to the time and to the sender text; a null message gives
            // colour 0.
            this.mboundView8.setTextColor(messageGetUserColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, messageContactFirstNameNullMessageFromJIDMessageContactFirstName);
            this.mboundView9.setTextColor(messageGetUserColor);
            this.mboundView9.setVisibility(messageIsGroupViewVISIBLEViewGONE);
            // The ReplyView takes its visibility from advanced type 2 and receives the original
            // message id, which is null when the message is null.
            this.replyView.setVisibility(messageAdvancedTypeInt2ViewVISIBLEViewGONE);
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageGetOriginalMessageID);
        }
        // mboundView7 is updated when either the message or isUnlocked changed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView7.setVisibility(messageIsprivateIsUnlockedViewGONEViewVISIBLEViewGONE);
        }
        // Only this view depends on needToShowTime, so toggling that flag touches nothing else.
        if ((dirtyFlags & 0x12L) != 0) {

            this.mboundView8.setVisibility(needToShowTimeViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;

        // Ids 2, 3 and 4 (the root, mboundView2 and mboundView4) all call onLongClick with the
        // current message. With no callback the result is false, so the long press is not
        // consumed.
        switch(sourceId) {
            case 2: {
                boolean result = false;
                if (callback != null) {
                    result = callback.onLongClick(message);
                }
                return result;
            }
            case 3: {
                boolean result = false;
                if (callback != null) {
                    result = callback.onLongClick(message);
                }
                return result;
            }
            case 4: {
                boolean result = false;
                if (callback != null) {
                    result = callback.onLongClick(message);
                }
                return result;
            }
        }
        // Any other id is not a long-click source, and the event is reported as unhandled.
        return false;
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;

        // Ids 1, 5 and 6 (the root, mboundView4 and mboundView5) call onClickPlay, and id 7
        // (mboundView7) calls onClickUnlock. The message passed is whatever mMessage holds at
        // click time, and it may be null.
        switch(sourceId) {
            case 1: {
                if (callback != null) {
                    callback.onClickPlay(message);
                }
                break;
            }
            case 5: {
                if (callback != null) {
                    callback.onClickPlay(message);
                }
                break;
            }
            case 6: {
                if (callback != null) {
                    callback.onClickPlay(message);
                }
                break;
            }
            case 7: {
                if (callback != null) {
                    callback.onClickUnlock(message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
