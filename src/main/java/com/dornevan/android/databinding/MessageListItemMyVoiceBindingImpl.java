/*
 * Binds one outgoing voice message row. Five variables are set through typed setters or
 * setVariable, and each setter marks a bit in mDirtyFlags and requests a rebind. executeBindings
 * later takes those bits under the lock and pushes visibilities, texts, drawables and a tint onto
 * ten cached views plus the inherited replyView. Higher bits are set only in a local copy during a
 * pass, to record which branch of each condition was taken, so dependent values such as the sent
 * or sending status are computed only when an earlier branch needs them. Four listener wrappers
 * route taps back by source id to the click methods, which read the current callback and message
 * at tap time.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevan.android.R;

/**
 * Implements both listener interfaces so that one instance is the target of all four click and
 * long-click wrappers, which are told apart by their source id.
 */
public class MessageListItemMyVoiceBindingImpl extends MessageListItemMyVoiceBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Both values are null because the layout has no included layouts and no extra views looked up
     * by id alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x1 is isUnlocked, 0x2 needToShowTime, 0x4 callback, 0x8 message, 0x10 infoVisibility
     * and 0x20 a full refresh; the field starts at -1, with every bit set, until the constructor's
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.ProgressBar mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // callback fields
    private final android.view.View.OnClickListener mRetryCallback;
    private final android.view.View.OnClickListener mInfoCallback;
    private final android.view.View.OnLongClickListener mLongClickCallback;
    private final android.view.View.OnClickListener mPlayCallback;

    /**
     * The 11 is the number of view slots mapped into bindings, indices 0 through 10, matching the
     * casts in the private constructor.
     */
    public MessageListItemMyVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MessageListItemMyVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observable local fields, which matches onFieldChange returning false, and
        // hands slot 4 to the superclass as replyView instead of keeping it in a private field.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dornevan.android.widgets.ShapeOfView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ProgressBar) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        // Records this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // listeners
        mRetryCallback = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        mInfoCallback = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mLongClickCallback = new com.dornevan.android.generated.callback.OnLongClickListener(this, 2);
        mPlayCallback = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        // Marks a full refresh, so the first pass also attaches the listener objects created just
        // above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x20 is part of every mask tested in
                // executeBindings, so earlier bits add nothing to the next pass.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one left by a setter whose pass has not yet
            // run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids match the ones each setter passes to notifyPropertyChanged; a value of the
        // wrong type throws ClassCastException, and an unknown id changes nothing and returns
        // false.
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

    @Override
    public void setIsUnlocked(@Nullable java.lang.Boolean IsUnlocked) {
        this.mIsUnlocked = IsUnlocked;
        // The flag update runs under the same lock that executeBindings uses to take and clear the
        // flags, so a change made during a pass is kept for the next one.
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
        this.mCallback = Callback;
        synchronized(this) {
            // No mask in executeBindings includes 0x4, so a new callback updates no view; clicks
            // read mCallback directly.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.dornevan.android.db.model.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 drives the 0x28 and 0x29 masks, so a new message redoes every
            // message-derived view and the play icon.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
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
        // Copies and clears the flags as one step, so setters that fire afterwards mark bits for a
        // later pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local, so every expression in this pass sees one
        // consistent set of values.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;
        int needToShowTimeVisibility = 0;
        java.lang.String relativeDate = null;
        java.lang.String messageOriginalMessageID = null;
        int messageReadColor = 0;
        int messageTypeTwoVisibility = 0;
        int messageTypeOneVisibility = 0;
        int downloadingVisibility = 0;
        int notDownloadingVisibility = 0;
        int messageFailedVisibility = 0;
        int messageGroupVisibility = 0;
        boolean messageIsprivate = false;
        boolean messageIsRead = false;
        boolean messageIsDelivered = false;
        int infoVisibilityVisibility = 0;
        android.graphics.drawable.Drawable ivPlayDrawable = null;
        android.graphics.drawable.Drawable ivStatusDrawable = null;
        java.lang.String messageStatusText = null;
        java.lang.String messageText = null;

        // Runs when needToShowTime changed or on a full refresh; safeUnbox turns null into false,
        // so a null value hides the time text with GONE (8).
        if ((dirtyFlags & 0x22L) != 0) {
            // read safeUnbox(needToShowTime)
            boolean safeUnboxNeedToShowTime = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x22L) != 0) {
                if(safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            // read safeUnbox(needToShowTime) ? View.VISIBLE : View.GONE
            needToShowTimeVisibility = ((safeUnboxNeedToShowTime) ? (0x0) : (0x8));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Message-derived values are built only when the message changed or on a full refresh;
            // with a null message every read keeps its default: not failed, not group, not read,
            // type 0, no status and time 0.
            if ((dirtyFlags & 0x28L) != 0) {
                long messageTime = 0;
                boolean messageIsFailed = false;
                boolean messageIsGroup = false;
                int messageAdvancedType = 0;
                java.lang.String messageStatus = null;
                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.isFailed
                    messageIsFailed = message.isFailed();
                    // read message.isGroup
                    messageIsGroup = message.isGroup();
                    // read message.isRead
                    messageIsRead = message.isRead();
                    // read message.advancedType
                    messageAdvancedType = message.getAdvancedType();
                    // read message.status
                    messageStatus = message.getStatus();
                    // read message.isDelivered
                    messageIsDelivered = message.isDelivered();
                    // read message.originalMessageID
                    messageOriginalMessageID = message.getOriginalMessageID();
                }


                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsFailed) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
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
                // Bit 0x400000 marks the not-read branch, and only in that case is delivered
                // consulted for the status text, through 0x100000000 or 0x200000000.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsRead) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x400000L) != 0) {
                    if(messageIsDelivered) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // Bit 0x400000000 marks an undelivered message and decides, together with
                // 0x100000000, whether isSent is read further down.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsDelivered) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }
                // read DateUtils.getFormattedDate(message.time)
                relativeDate = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageTime);
                // read message.isFailed() ? View.VISIBLE : View.GONE
                messageFailedVisibility = ((messageIsFailed) ? (0x0) : (0x8));
                // read message.isGroup() ? View.GONE : View.VISIBLE
                messageGroupVisibility = ((messageIsGroup) ? (0x8) : (0x0));
                // read message.isRead()?@color/colorPrimaryDark:android.R.color.darker_gray
                messageReadColor = getColorFromResource(mboundView9, messageIsRead ?R.color.colorPrimaryDark:android.R.color.darker_gray);
                // read message.advancedType == 2
                boolean messageIsTextType2 = messageAdvancedType == 2;
                // read message.advancedType == 1
                boolean messageIsTextType1 = messageAdvancedType == 1;
                // Type 2 shows replyView and type 1 shows mboundView1; any other advancedType,
                // including the 0 of a null message, hides both.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsTextType2) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsTextType1) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read message.status.equals("downloading")
                boolean messageIsDownloading = (messageStatus != null) ? (messageStatus.equals("downloading")) : (false);
                // Only a status exactly equal to "downloading" shows the progress bar and hides
                // the play button; null or any other status does the reverse.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsDownloading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }
                // read message.advancedType == 2?View.VISIBLE:View.GONE
                messageTypeTwoVisibility = ((messageIsTextType2) ? (0x0) : (0x8));
                // read message.advancedType == 1?View.VISIBLE:View.GONE
                messageTypeOneVisibility = ((messageIsTextType1) ? (0x0) : (0x8));
                // read message.status.equals("downloading")?View.VISIBLE:View.GONE
                downloadingVisibility = ((messageIsDownloading) ? (0x0) : (0x8));
                // read message.status.equals("downloading")?View.GONE:View.VISIBLE
                notDownloadingVisibility = ((messageIsDownloading) ? (0x8) : (0x0));
            }
            // isprivate is read outside the message-only block because a change to isUnlocked
            // alone, covered by mask 0x29, still needs it to pick the play icon.
            if (message != null) {
                // read message.isprivate
                messageIsprivate = message.getIsprivate();
            }
            // Bit 0x80000000 marks a private message, the only case in which isUnlocked matters.
            if((dirtyFlags & 0x29L) != 0) {
                if(messageIsprivate) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
        }
        // Runs when infoVisibility changed or on a full refresh; a null value unboxes to false and
        // hides the info icon.
        if ((dirtyFlags & 0x30L) != 0) {
            // read safeUnbox(infoVisibility)
            boolean safeUnboxInfoVisibility = androidx.databinding.ViewDataBinding.safeUnbox(infoVisibility);
            if((dirtyFlags & 0x30L) != 0) {
                if(safeUnboxInfoVisibility) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            // read safeUnbox(infoVisibility)?View.VISIBLE:View.GONE
            infoVisibilityVisibility = ((safeUnboxInfoVisibility) ? (0x0) : (0x8));
        }
        // Reached only for a private message: unlocked gives the play drawable, while locked or a
        // null isUnlocked gives the locked drawable.
        if ((dirtyFlags & 0x80000000L) != 0) {
            // read safeUnbox(isUnlocked)
            boolean safeUnboxIsUnlocked = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x80000000L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            // read safeUnbox(isUnlocked)?@drawable/ic_play_video:@drawable/ic_chat_locked
            ivPlayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), ((safeUnboxIsUnlocked) ? (R.drawable.ic_play_video) : (R.drawable.ic_chat_locked)));
        }
        // isSent is read only for an undelivered message (0x400000000) or an unread and
        // undelivered one (0x100000000); for example, an unread, undelivered, sent message gets
        // the sent drawable and the text "(sent) " here.
        if ((dirtyFlags & 0x500000000L) != 0) {
            boolean messageIsSent = false;
            if (message != null) {
                // read message.isSent
                messageIsSent = message.isSent();
            }
            if((dirtyFlags & 0x400000000L) != 0) {
                if(messageIsSent) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x100000000L) != 0) {
                if(messageIsSent) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                // read message.isSent?@drawable/ic_message_stat_sent:@drawable/ic_message_stat_sending
                ivStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), messageIsSent ?R.drawable.ic_message_stat_sent:R.drawable.ic_message_stat_sending);
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                // read message.isSent ? "(sent) " : "(sending) "
                messageStatusText = messageIsSent ? "(sent) " : "(sending) ";
            }
        }
        // A public message always gets the play drawable whatever isUnlocked says; a private one
        // keeps the choice made above.
        if ((dirtyFlags & 0x29L) != 0) {
            if(!messageIsprivate) {
                // a public message always shows the play icon
                ivPlayDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView5.getContext(), R.drawable.ic_play_video);
            }
        }
        else {
            ivPlayDrawable = null;
        }
        // An unread, delivered message replaces the sent or sending text with "(delivered) "; a
        // read message takes the else branch, and the read check below then yields "(read) ".
        if ((dirtyFlags & 0x400000L) != 0) {
            if(messageIsDelivered) {
                // read message.isDelivered ? "(delivered) "
                messageStatusText = "(delivered) ";
            }
        }
        else {
            messageStatusText = null;
        }
        // Delivered replaces the status drawable with the delivered icon; otherwise the sent or
        // sending drawable chosen above stays. The text takes read first, then delivered, then
        // sent, then sending, so a message that is both read and delivered shows "(read) " with
        // the delivered icon.
        if ((dirtyFlags & 0x28L) != 0) {
            if(messageIsDelivered) {
                // read message.isDelivered?@drawable/ic_message_stat_delivered
                ivStatusDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.ic_message_stat_delivered);
            }
            // read message.isRead() ? "(read) " : delivered/sent/sending text
            messageText = messageIsRead ? "(read) " : messageStatusText;
        }
        else {
            ivStatusDrawable = null;
        }

        // Listeners are attached only on a full refresh (0x20), which the constructor's
        // invalidateAll ensures for the first pass.
        if ((dirtyFlags & 0x20L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(this.mRetryCallback);
            this.mboundView2.setOnClickListener(this.mInfoCallback);
            this.mboundView3.setOnLongClickListener(this.mLongClickCallback);
            this.mboundView5.setOnClickListener(this.mPlayCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // api target 1

            this.mboundView2.setVisibility(infoVisibilityVisibility);
        }
        // Runs when isUnlocked or the message changed, so the play icon follows both the private
        // flag and the unlock state.
        if ((dirtyFlags & 0x29L) != 0) {
            // api target 1

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, ivPlayDrawable);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // api target 1

            this.mboundView1.setVisibility(messageTypeOneVisibility);
            // The retry view is shown only for failed messages.
            this.mboundView10.setVisibility(messageFailedVisibility);
            this.mboundView5.setVisibility(notDownloadingVisibility);
            this.mboundView6.setVisibility(downloadingVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, messageText);
            // A group message hides the status text, and a one-to-one message shows it.
            this.mboundView7.setVisibility(messageGroupVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, relativeDate);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, ivStatusDrawable);
            this.replyView.setVisibility(messageTypeTwoVisibility);
            // Passes the original message id, which stays null when the message is null.
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            // Image tint lists need API 21, so on older devices the read or unread color is not
            // applied to the status icon.
            if(getBuildSdkInt() >= 21) {

                // api target 21

                mboundView9.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(messageReadColor));
            }
        }
        // Only the time text's visibility depends on needToShowTime; its content comes from the
        // message block.
        if ((dirtyFlags & 0x22L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(needToShowTimeVisibility);
        }
    }
    // Listener Stub Implementations
    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at tap time, so the current callback and message are used without any
        // rebind; there is no case 2 here because that id belongs to the long-click wrapper.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback.onClickInfo(message)
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;



                // Without a callback the tap does nothing; the message is passed as it is, even
                // when null.
                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickInfo(message);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // isUnlocked
                boolean callbackJavaLangObjectNull = false;
                // isUnlocked
                java.lang.Boolean isUnlocked = mIsUnlocked;
                // callback.onClickUnlock(message)
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // message.isprivate()
                boolean messageIsprivate = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;
                // callback != null
                boolean callback1JavaLangObjectNull = false;
                // callback != null
                boolean callback2JavaLangObjectNull = false;
                // callback != null
                boolean message1IsprivateCallbackJavaLangObjectNull = false;




                // With a null message the tap is ignored. A private message plays only when
                // isUnlocked unboxes to true and otherwise asks the callback to unlock, while a
                // public message always plays; for example, private with a null isUnlocked calls
                // onClickUnlock.
                if(message != null) {
                    // read message.isprivate()
                    messageIsprivate = message.getIsprivate();
                }
                if((message != null)) {
                        if(messageIsprivate) {
                            // callbackJavaLangObjectNull here holds the unboxed isUnlocked value,
                            // not a null check.
                            callbackJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
                            if (callbackJavaLangObjectNull) {





                                // read callback != null
                                callback1JavaLangObjectNull = (callback != null);
                                if (callback1JavaLangObjectNull) {


                                    // callback != null

                                    // message

                                    callback.onClickPlay(message);
                                }
                            }
                            else {




                                // read callback != null
                                callback2JavaLangObjectNull = (callback != null);
                                if (callback2JavaLangObjectNull) {



                                    // callback != null

                                    callback.onClickUnlock(message);
                                }
                            }
                        }
                        else {


                            // read callback != null
                            message1IsprivateCallbackJavaLangObjectNull = (callback != null);
                            if (message1IsprivateCallbackJavaLangObjectNull) {


                                // callback != null

                                // message
                                callback.onClickPlay(message);
                            }
                        }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback.onClickRetry(message)
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;



                // Retry forwards the current message to the callback, doing nothing when no
                // callback is set.
                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickRetry(message);
                }
                break;
            }
        }
    }
    /**
     * sourceId is not examined because the long-click wrapper created in the constructor is the
     * only one that targets this method.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback.onLongClick(message)
        boolean callbackOnLongClickMessage = false;
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
                com.dornevan.android.db.model.Messages message = mMessage;

        // Returns the callback's own result, or false when there is no callback, which leaves the
        // long click unconsumed.
        callbackJavaLangObjectNull = (callback != null);

                if (callbackJavaLangObjectNull) {


            callbackOnLongClickMessage = callback.onLongClick(message);
        }
        return callbackOnLongClickMessage;
    }
    /**
     * Always returns false because no observable fields are registered, since the superclass was
     * given zero local fields.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
