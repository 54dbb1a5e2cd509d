/*
 * Binds one row of a message list that shows a document the user sent. It maps the row's views
 * once, then turns five variables (a message, a click callback and three Boolean flags) into
 * visibilities, texts, a status icon and its tint. Each setter stores its value, sets a bit in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views that depend on what changed. Clicks and long presses reach the
 * two _internalCallback methods as numbered ids, and each id is routed to a MessageClickCallback
 * method using the callback and message current at click time.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.dornevan.android.R;

/**
 * Implements both listener interfaces so one object receives every click and long press from the
 * row; the id each listener carries tells which view fired.
 */
public class MessageListItemMyDocumentBindingImpl extends MessageListItemMyDocumentBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Both are null, so there are no included layouts and no views known only by id, and all 13
     * views come back from mapBindings in the bindings array.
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
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Each listener holds a fixed id from 1 to 6 that the callback methods switch on; the digits
     * in the field names are not those ids, e.g. mCallback12 carries id 5 and leads to
     * onClickUnlock.
     */
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback10;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnLongClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback9;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the 13 bound views from the inflated root into an array whose indexes are the ones
     * read in the private constructor.
     */
    public MessageListItemMyDocumentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageListItemMyDocumentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 4 is the ReplyView, kept as replyView; the 0 means no observable fields are
        // tracked, which is why onFieldChange does nothing.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Once each view is held in its field, the tag used to find it is reset to null.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dornevan.android.widgets.ShapeOfView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.facebook.drawee.view.SimpleDraweeView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        // Links the root view back to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback8 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback12 = new com.dornevan.android.generated.callback.OnClickListener(this, 5);
        mCallback10 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        mCallback13 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 4);
        mCallback9 = new com.dornevan.android.generated.callback.OnClickListener(this, 6);
        // invalidateAll runs last so the first bind happens after every view field and listener
        // exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 means full rebind: every mask tested in executeBindings includes it, so
                // all branches run and the listeners get attached. The other bits are 0x1
                // isUnlocked, 0x2 needToShowTime, 0x4 callback, 0x8 message and 0x10
                // infoVisibility.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work until executeBindings zeroes the flags, including
            // the all-ones value the field starts with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 7, 9, 1, 8 and 5 match those passed to notifyPropertyChanged by each setter. A
        // value of the wrong type throws ClassCastException at the cast, and an unknown id changes
        // nothing and returns false.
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
        else if (5 == variableId) {
            setInfoVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter stores the value, sets its dirty bit under the lock, notifies observers and
     * then requests a rebind, so the bind that follows finds both the value and its bit.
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
     * Bit 0x4 appears in no mask in executeBindings, so a new callback updates no views; the click
     * handlers read mCallback when a click arrives.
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
    public void setInfoVisibility(@Nullable java.lang.Boolean InfoVisibility) {
        this.mInfoVisibility = InfoVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means a setter that runs during binding
        // sets fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each field is read once into a local, so the whole pass works from one set of values.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;
        // Bits above 0x20 are only set in the local dirtyFlags; they record which side of each
        // condition was taken so later steps can test it by mask, e.g. 0x4000000 means the message
        // is unread.
        int needToShowTimeViewVISIBLEViewGONE = 0;
        boolean messageRead = false;
        boolean messageDelivered = false;
        java.lang.String messageTimeFormatted = null;
        int messageReadColor = 0;
        int messageAdvancedTypeEqual2ViewVISIBLEViewGONE = 0;
        int messageAdvancedTypeEqual1ViewVISIBLEViewGONE = 0;
        boolean messageIsPrivate = false;
        int messageFailedViewVISIBLEViewGONE = 0;
        int messageIsGroupViewGONEViewVISIBLE = 0;
        java.lang.String messageOriginalMessageID = null;
        java.lang.String messageFileName = null;
        int infoVisibilityViewVISIBLEViewGONE = 0;
        int unlockViewVisibility = 0;
        int documentLayoutVisibility = 0;
        android.graphics.drawable.Drawable statusDrawable = null;
        java.lang.String statusText = null;

        // 0x22 is needToShowTime changed or full rebind; safeUnbox turns a null Boolean into
        // false, so a null flag hides the time (GONE).
        if ((dirtyFlags & 0x22L) != 0) {

                // read needToShowTime
                boolean safeUnboxNeedToShowTime = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x22L) != 0) {
                if(safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read needToShowTime ? View.VISIBLE : View.GONE
                needToShowTimeViewVISIBLEViewGONE = ((safeUnboxNeedToShowTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x29 is isUnlocked, message or full rebind, because the privacy decision below needs
        // both the message and the unlock flag.
        if ((dirtyFlags & 0x29L) != 0) {

            // 0x28 is message changed or full rebind. A null message leaves every value at its
            // default: time 0, not failed, not group, unread, not delivered, advanced type 0 and
            // null original ID and file name.
            if ((dirtyFlags & 0x28L) != 0) {

                    long messageTime = 0;
                    boolean messageFailed = false;
                    boolean messageIsGroup = false;
                    int messageAdvancedType = 0;
                    if (message != null) {
                        // read message.time
                        messageTime = message.getTime();
                        // read message.isFailed
                        messageFailed = message.isFailed();
                        // read message.isGroup
                        messageIsGroup = message.isGroup();
                        // read message.isRead
                        messageRead = message.isRead();
                        // read message.advancedType
                        messageAdvancedType = message.getAdvancedType();
                        // read message.isDelivered
                        messageDelivered = message.isDelivered();
                        // read message.originalMessageID
                        messageOriginalMessageID = message.getOriginalMessageID();
                        // read message.fileName
                        messageFileName = message.getFileName();
                    }
                // A failed message shows the retry view mboundView12; otherwise it is GONE.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageFailed) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsGroup) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // Unread sets 0x4000000, which decides whether a sent, sending or delivered text
                // is needed; a read message shows "(read) " instead.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageRead) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Only for an unread message: undelivered sets 0x400000000 so the sent or sending
                // text is worked out below.
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(messageDelivered) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // Undelivered sets 0x1000000000, which selects the sent or sending icon; a
                // delivered message gets the delivered icon later.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageDelivered) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                    // read DateUtils.getFormattedDate(message.time)
                    messageTimeFormatted = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageTime);
                    // read message.isFailed ? View.VISIBLE : View.GONE
                    messageFailedViewVISIBLEViewGONE = ((messageFailed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read message.isGroup ? View.GONE : View.VISIBLE
                    messageIsGroupViewGONEViewVISIBLE = ((messageIsGroup) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read message.isRead ? @color/colorPrimaryDark : @android:color/darker_gray
                    messageReadColor = ((messageRead) ? (getColorFromResource(mboundView11, R.color.colorPrimaryDark)) : (getColorFromResource(mboundView11, android.R.color.darker_gray)));
                    // read message.advancedType == 2
                    boolean messageAdvancedTypeEqual2 = (messageAdvancedType == 2);
                    // read message.advancedType == 1
                    boolean messageAdvancedTypeEqual1 = (messageAdvancedType == 1);
                // advancedType 2 shows the reply preview and 1 shows mboundView1; any other value,
                // including 0 from a null message, hides both.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageAdvancedTypeEqual2) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageAdvancedTypeEqual1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read message.advancedType == 2 ? View.VISIBLE : View.GONE
                    messageAdvancedTypeEqual2ViewVISIBLEViewGONE = ((messageAdvancedTypeEqual2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read message.advancedType == 1 ? View.VISIBLE : View.GONE
                    messageAdvancedTypeEqual1ViewVISIBLEViewGONE = ((messageAdvancedTypeEqual1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // The private flag is read whenever 0x29 is set, even if only isUnlocked changed,
                // because the unlock visibilities depend on it.
                if (message != null) {
                    // read message.isPrivate
                    messageIsPrivate = message.getIsprivate();
                }
            // A private message sets 0x2000 and 0x800000, which gate both unlock-dependent
            // visibilities below; a public one sets 0x1000 and 0x400000 and so skips the
            // isUnlocked read.
            if((dirtyFlags & 0x29L) != 0) {
                if(messageIsPrivate) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x400000L;
                }
            }
        }
        // 0x30 is infoVisibility changed or full rebind; null counts as false and hides
        // mboundView2.
        if ((dirtyFlags & 0x30L) != 0) {

                // read infoVisibility
                boolean safeUnboxInfoVisibility = androidx.databinding.ViewDataBinding.safeUnbox(infoVisibility);
            if((dirtyFlags & 0x30L) != 0) {
                if(safeUnboxInfoVisibility) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read infoVisibility ? View.VISIBLE : View.GONE
                infoVisibilityViewVISIBLEViewGONE = ((safeUnboxInfoVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs only for a private message. Locked (isUnlocked false or null) gives the document
        // layout INVISIBLE, keeping its space, and the unlock button VISIBLE; unlocked gives the
        // document VISIBLE and the unlock button GONE.
        if ((dirtyFlags & 0x802000L) != 0) {

                // read isUnlocked
                boolean safeUnboxIsUnlocked = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x800000L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                // read isUnlocked ? View.VISIBLE : View.INVISIBLE
                documentLayoutVisibility = (((dirtyFlags & 0x800000L) != 0) && !safeUnboxIsUnlocked) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE);
                // read isUnlocked ? View.GONE : View.VISIBLE
                unlockViewVisibility = (((dirtyFlags & 0x2000L) != 0) && safeUnboxIsUnlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        // Runs when the message is undelivered (0x1000000000) or both unread and undelivered
        // (0x400000000); isSent then picks sent or sending for the icon, and for the text only in
        // the unread case.
        if ((dirtyFlags & 0x1400000000L) != 0) {

                boolean messageSent = false;
                if (message != null) {
                    // read message.isSent
                    messageSent = message.isSent();
                }
            if((dirtyFlags & 0x1000000000L) != 0) {
                if(messageSent) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x400000000L) != 0) {
                if(messageSent) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }

                // read message.isSent ? @drawable/ic_message_stat_sent : @drawable/ic_message_stat_sending
                statusDrawable = ((dirtyFlags & 0x1000000000L) != 0) ? (AppCompatResources.getDrawable(mboundView11.getContext(), ((messageSent) ? (R.drawable.ic_message_stat_sent) : (R.drawable.ic_message_stat_sending)))) : (null);
                // read message.isSent ? "(sent) " : "(sending) "
                statusText = ((dirtyFlags & 0x400000000L) != 0) ? (((messageSent) ? ("(sent) ") : ("(sending) "))) : (null);
        }
        // For a public message the block above is skipped and both values would stay 0
        // (View.VISIBLE), so this hides the unlock button. Without 0x29 the values are reset, but
        // they are never applied, because the visibility calls below use the same mask.
        if ((dirtyFlags & 0x29L) != 0) {
            // a message that is not private shows its document and no unlock button
            if (!messageIsPrivate) {
                unlockViewVisibility = android.view.View.GONE;
                documentLayoutVisibility = android.view.View.VISIBLE;
            }
        }
        else {
            unlockViewVisibility = 0;
            documentLayoutVisibility = 0;
        }
        // Unread and delivered gives "(delivered) "; unread and undelivered keeps "(sent) " or
        // "(sending) ", e.g. unread, undelivered and sent yields "(sent) " with the sent icon. In
        // any other case the text is cleared, since a read message uses "(read) ".
        if ((dirtyFlags & 0x4000000L) != 0) {
            if (messageDelivered) {
                statusText = "(delivered) ";
            }
        }
        else {
            statusText = null;
        }
        // A delivered message gets the delivered icon whether read or not; an undelivered one
        // keeps the sent or sending icon chosen above.
        if ((dirtyFlags & 0x28L) != 0) {
            if (messageDelivered) {
                statusDrawable = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_message_stat_delivered);
            }
        }
        else {
            statusDrawable = null;
        }
        // read message.isRead ? "(read) " : status text
        java.lang.String messageStatusText = ((dirtyFlags & 0x28L) != 0) ? (((messageRead) ? ("(read) ") : (statusText))) : (null);
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full rebind because they never change: id 1 on the
            // row, 6 on mboundView12 (retry), 2 on mboundView2 (info), 3 and long-press 4 on
            // mboundView3 (document), 5 on mboundView8 (unlock).
            this.mboundView0.setOnClickListener(mCallback8);
            this.mboundView12.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback10);
            this.mboundView3.setOnClickListener(mCallback6);
            this.mboundView3.setOnLongClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            this.mboundView1.setVisibility(messageAdvancedTypeEqual1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, messageTimeFormatted);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, statusDrawable);
            this.mboundView12.setVisibility(messageFailedViewVISIBLEViewGONE);
            // setDocumentType receives the message itself, which may be null.
            com.dornevan.android.utils.DataBindingUtilKt.setDocumentType(this.mboundView6, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, messageFileName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, messageStatusText);
            // Group messages hide the status text; other messages show it.
            this.mboundView9.setVisibility(messageIsGroupViewGONEViewVISIBLE);
            this.replyView.setVisibility(messageAdvancedTypeEqual2ViewVISIBLEViewGONE);
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            // setImageTintList needs API 21, so on older devices the read or unread colour is not
            // applied to the status icon.
            if (getBuildSdkInt() >= 21) {

                this.mboundView11.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(messageReadColor));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.mboundView10.setVisibility(needToShowTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView2.setVisibility(infoVisibilityViewVISIBLEViewGONE);
        }
        // The document layout and unlock button share one mask because both come from the same
        // privacy and unlock decision.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView5.setVisibility(documentLayoutVisibility);
            this.mboundView8.setVisibility(unlockViewVisibility);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;
        // callbackCallbackNotNull
        boolean callbackCallbackNotNull = false;



        // Each id maps to one MessageClickCallback method and passes the current message, which
        // may be null; with no callback set the click is ignored. Id 4 belongs to the long-click
        // listener and has no case here.
        switch(sourceId) {
            case 1: {
                // callback != null
                callbackCallbackNotNull = (callback) != (null);
                if (callbackCallbackNotNull) {




                    callback.onClick(message);
                }
                break;
            }
            case 2: {
                // callback != null
                callbackCallbackNotNull = (callback) != (null);
                if (callbackCallbackNotNull) {




                    callback.onClickInfo(message);
                }
                break;
            }
            case 3: {
                // callback != null
                callbackCallbackNotNull = (callback) != (null);
                if (callbackCallbackNotNull) {




                    callback.onClickDocument(message);
                }
                break;
            }
            case 5: {
                // callback != null
                callbackCallbackNotNull = (callback) != (null);
                if (callbackCallbackNotNull) {




                    callback.onClickUnlock(message);
                }
                break;
            }
            case 6: {
                // callback != null
                callbackCallbackNotNull = (callback) != (null);
                if (callbackCallbackNotNull) {




                    callback.onClickRetry(message);
                }
                break;
            }
        }
    }
    /**
     * Returns the callback's answer, so the callback decides whether the long press is consumed;
     * with no callback it returns false and the press is left unhandled. sourceId is not checked
     * because only one long-click listener exists.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // callbackCallbackNotNull
        boolean callbackCallbackNotNull = false;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // callback != null
        callbackCallbackNotNull = (callback) != (null);
        // message
        com.dornevan.android.db.model.Messages message = mMessage;
        if (callbackCallbackNotNull) {




            return callback.onLongClick(message);
        }
        return false;
    }
    /**
     * No observable fields are tracked (count 0 in the constructor), so field-change events never
     * cause a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
