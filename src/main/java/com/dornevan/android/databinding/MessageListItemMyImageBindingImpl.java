/*
 * Binds one message row that shows an image to its views. Five setters store the row's variables
 * and set bits in mDirtyFlags, and executeBindings later reads and clears those bits, works out
 * visibilities, texts, the status icon and its tint from the current Messages object, and pushes
 * them to the views. Bit 0x1 marks isUnlocked, 0x2 needToShowTime, 0x4 callback, 0x8 message, 0x10
 * infoVisibility and 0x20 a full refresh; higher bits are scratch flags set and read within a
 * single executeBindings pass. Clicks and long clicks return through the two _internalCallback
 * methods, which forward them with the current message to the MessageClickCallback.
 */
package com.dornevan.android.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevan.android.R;
import com.dornevan.android.db.model.Messages;
import com.dornevan.android.ui.adapters.MessageClickCallback;
import com.dornevan.android.utils.DataBindingUtilKt;
import com.dornevan.android.utils.DateUtilsKt;

public class MessageListItemMyImageBindingImpl extends MessageListItemMyImageBinding implements com.dornevan.android.generated.callback.OnLongClickListener.Listener, com.dornevan.android.generated.callback.OnClickListener.Listener {

    /**
     * Both stay null, so mapBindings finds views only through their binding tags and expects no
     * included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback27;
    /**
     * Each listener carries a source id that is passed back to this class; the long-click listener
     * uses id 2 and is the only long-click source.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    // dirty flags
    private long mDirtyFlags = -1L;

    public MessageListItemMyImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the number of view slots, indices 0 to 12, that mapBindings fills from the root's
        // tagged views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MessageListItemMyImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false; slot 4 becomes the superclass's replyView.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags only served to locate views for mapBindings, so each one is cleared after its
        // view is captured.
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
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 2);
        // The second argument is the source id that _internalCallbackOnClick switches on: 1
        // onClickInfo, 3 onClick, 4 onClickDownload, 5 onClickUnlock, 6 onClickRetry.
        mCallback30 = new com.dornevan.android.generated.callback.OnClickListener(this, 5);
        mCallback28 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.dornevan.android.generated.callback.OnClickListener(this, 6);
        mCallback29 = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        mCallback26 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        // Setting bit 0x20 makes the first executeBindings pass bind every view and attach all
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed in: 0x20 alone falls inside every variable mask used
                // later (0x22, 0x28, 0x29, 0x30) and the listener block.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even a single variable's bit, means a change has not yet been pushed to
            // the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps the variable ids 7, 9, 1, 8 and 5 to their typed setters; any other id returns
        // false so the caller knows this layout lacks that variable, and a value of the wrong type
        // throws ClassCastException at the cast.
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
     * Every setter follows one pattern: store the value, OR in its own dirty bit under the lock,
     * notify the property id, then request a rebind, so several calls before the rebind merge into
     * one executeBindings pass.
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
     * Bit 0x4 falls in none of executeBindings' masks, so a new callback changes no view; the
     * click handlers read mCallback only when an event arrives.
     */
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 drives most view updates (mask 0x28) and, together with isUnlocked, the image and
     * unlock visibilities (mask 0x29).
     */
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
        // The bits are copied and cleared together under the lock, so a setter that runs during
        // this pass leaves its bit for the next rebind instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works on one snapshot even if a
        // setter runs meanwhile.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;
        int needToShowTimeVisibility = 0;
        java.lang.String messageStatus = null;
        java.lang.String messageOriginalMessageID = null;
        java.lang.String formattedDate = null;
        boolean messageIsRead = false;
        boolean messageIsDelivered = false;
        boolean localFileNameIsEmpty = false;
        boolean isPrivate = false;
        int statusIconColor = 0;
        int replyViewVisibility = 0;
        int typeIconVisibility = 0;
        int uploadingVisibility = 0;
        int failedVisibility = 0;
        int statusTextVisibility = 0;
        int infoVisibilityValue = 0;
        int lockedImageVisibility = 0;
        int unlockButtonVisibility = 0;
        boolean showDownload = false;
        Drawable statusIcon = null;
        java.lang.String statusText = null;
        int downloadVisibility = 0;
        int imageVisibility = 0;
        int unlockVisibility = 0;
        java.lang.String statusLabel = null;

        // safeUnbox turns null into false, so a null needToShowTime hides the date view
        // mboundView10 with GONE.
        if ((dirtyFlags & 0x22L) != 0) {
            boolean needToShowTimeUnboxed = ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x22L) != 0) {
                if(needToShowTimeUnboxed) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            needToShowTimeVisibility = needToShowTimeUnboxed ? View.VISIBLE : View.GONE;
        }
        // Mask 0x29 covers message, isUnlocked or a full refresh; the inner 0x28 part reads
        // message fields only when the message changed or everything is invalid.
        if ((dirtyFlags & 0x29L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                long messageTime = 0;
                java.lang.String messageLocalFileName = null;
                boolean isFailed = false;
                boolean messageIsGroup = false;
                int messageAdvancedType = 0;

                    // With a null message every value keeps its default: time 0, null file name,
                    // not failed, not group, not read, type 0, null status, not delivered.
                    if (message != null) {
                        // read message.time
                        messageTime = message.getTime();
                        // read message.localFileName
                        messageLocalFileName = message.getLocalFileName();
                        // read message.isFailed
                        isFailed = message.isFailed();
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
                    if(isFailed) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsGroup) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsRead) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // 0x40000000 means "not read"; the delivered bits nested under it later decide
                // whether the sent or sending text is needed.
                if((dirtyFlags & 0x40000000L) != 0) {
                    if(messageIsDelivered) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                // 0x40000000000 means "not delivered" and later gates the sent or sending icon.
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsDelivered) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }

                formattedDate = DateUtilsKt.getFormattedDate(messageTime);
                localFileNameIsEmpty = TextUtils.isEmpty(messageLocalFileName);
                failedVisibility = isFailed ? View.VISIBLE : View.GONE;
                // The status text view is hidden for group messages and shown otherwise.
                statusTextVisibility = messageIsGroup ? View.GONE : View.VISIBLE;
                // read messageIsRead ? R.color.colorPrimaryDark : @android:color/darker_gray
                statusIconColor = getColorFromResource(mboundView11, messageIsRead ? R.color.colorPrimaryDark : android.R.color.darker_gray);
                // Type 2 shows the reply view and type 1 shows mboundView1; any other value hides
                // both.
                boolean advancedTypeEquals2 = messageAdvancedType == 2;
                boolean advancedTypeEquals1 = messageAdvancedType == 1;
                if((dirtyFlags & 0x28L) != 0) {
                    if(localFileNameIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(advancedTypeEquals2) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(advancedTypeEquals1) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                boolean messageStatusUploading = false;
                // A null status counts as not uploading, so the progress bar mboundView7 stays
                // GONE.
                if(messageStatus != null) {
                    // read message.status.equals("uploading")
                    messageStatusUploading = messageStatus.equals("uploading");
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageStatusUploading) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                replyViewVisibility = advancedTypeEquals2 ? View.VISIBLE : View.GONE;
                typeIconVisibility = advancedTypeEquals1 ? View.VISIBLE : View.GONE;
                uploadingVisibility = messageStatusUploading ? View.VISIBLE : View.GONE;
            }
                // Read even when only isUnlocked changed, because the image and unlock
                // visibilities depend on both isprivate and isUnlocked.
                if (message != null) {
                    // read message.isprivate
                    isPrivate = message.getIsprivate();
                }

            // Bits 0x8000 and 0x8000000 are set only for private messages, so the unlock-state
            // visibilities below are computed only then.
            if((dirtyFlags & 0x29L) != 0) {
                if(isPrivate) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
            boolean infoVisibilityUnboxed = ViewDataBinding.safeUnbox(infoVisibility);
            if((dirtyFlags & 0x30L) != 0) {
                if(infoVisibilityUnboxed) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            infoVisibilityValue = infoVisibilityUnboxed ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8008000L) != 0) {
            boolean isUnlockedUnboxed = ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x8000000L) != 0) {
                if(isUnlockedUnboxed) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(isUnlockedUnboxed) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                if((dirtyFlags & 0x8000000L) != 0) {
                    // read safeUnbox(isUnlocked) ? View.VISIBLE : View.INVISIBLE
                    lockedImageVisibility = isUnlockedUnboxed ? View.VISIBLE : View.INVISIBLE;
                }
                if((dirtyFlags & 0x8000L) != 0) {
                    // read safeUnbox(isUnlocked) ? View.GONE : View.VISIBLE
                    unlockButtonVisibility = isUnlockedUnboxed ? View.GONE : View.VISIBLE;
                }
        }
        // 0x200 is set only when the local file name is empty; a null status counts as not
        // downloading, so showDownload starts true.
        if ((dirtyFlags & 0x200L) != 0) {
            // read !message.status.equals("downloading")
            showDownload = !(messageStatus != null ? messageStatus.equals("downloading") : false);
        }
        // Both bits imply "not delivered" (0x4000000000 also implies "not read"), so isSent is
        // read only when delivery does not already fix the icon or text.
        if ((dirtyFlags & 0x44000000000L) != 0) {
            boolean messageIsSent = false;
                if(message != null) {
                    // read message.isSent
                    messageIsSent = message.isSent();
                }
            if((dirtyFlags & 0x40000000000L) != 0) {
                if(messageIsSent) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0x4000000000L) != 0) {
                if(messageIsSent) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }

                if((dirtyFlags & 0x40000000000L) != 0) {
                    if(messageIsSent) {
                        statusIcon = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_message_stat_sent);
                    }
                    else {
                        statusIcon = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_message_stat_sending);
                    }
                }
                if((dirtyFlags & 0x4000000000L) != 0) {
                    if(messageIsSent) {
                        statusText = "(sent) ";
                    }
                    else {
                        statusText = "(sending) ";
                    }
                }
        }
        // Example: empty file name with status null gives VISIBLE; empty file name with status
        // "downloading" gives GONE; any non-empty file name gives GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            // the download button is shown only without a local file and while not downloading
            if (!localFileNameIsEmpty) {
                showDownload = false;
            }
            // A delivered message always shows the delivered icon, replacing the sent or sending
            // icon.
            if (messageIsDelivered) {
                statusIcon = AppCompatResources.getDrawable(mboundView11.getContext(), R.drawable.ic_message_stat_delivered);
            }
            if((dirtyFlags & 0x28L) != 0) {
                if(showDownload) {
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x10000000000L;
                }
            }
            downloadVisibility = showDownload ? View.VISIBLE : View.GONE;
        }
        else {
            // When the message did not change these values go unused, because the views they feed
            // are bound only under mask 0x28.
            statusIcon = null;
            downloadVisibility = 0;
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: private and locked gives an INVISIBLE image and a VISIBLE unlock button;
            // private and unlocked gives a VISIBLE image and a GONE button; not private gives a
            // VISIBLE image and a GONE button whatever isUnlocked holds.
            unlockVisibility = !isPrivate ? View.GONE : unlockButtonVisibility;
            imageVisibility = isPrivate ? lockedImageVisibility : View.VISIBLE;
        }
        // The label text survives only for unread messages, and "(delivered) " replaces the sent
        // or sending text.
        if ((dirtyFlags & 0x40000000L) != 0) {
            if (messageIsDelivered) {
                statusText = "(delivered) ";
            }
        }
        else {
            statusText = null;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Precedence is read, then delivered, then sent, then sending: a read and delivered
            // message shows "(read) ", an unread, undelivered but sent one shows "(sent) ".
            statusLabel = messageIsRead ? "(read) " : statusText;
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setVisibility(typeIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, formattedDate);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, statusIcon);
            this.mboundView12.setVisibility(failedVisibility);
            // The message is passed even when null; the image view's visibility is set separately
            // under mask 0x29.
            DataBindingUtilKt.setMessageImageUrl(this.mboundView5, message);
            this.mboundView6.setVisibility(downloadVisibility);
            this.mboundView7.setVisibility(uploadingVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, statusLabel);
            this.mboundView9.setVisibility(statusTextVisibility);
            this.replyView.setVisibility(replyViewVisibility);
            DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            // setImageTintList exists only from API 21, so older devices keep the drawable's own
            // colours.
            if(getBuildSdkInt() >= 21) {
                this.mboundView11.setImageTintList(Converters.convertColorToColorStateList(statusIconColor));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView10.setVisibility(needToShowTimeVisibility);
        }
        // Listeners are attached only on a full refresh; because they read mCallback and mMessage
        // at event time, later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView12.setOnClickListener(mCallback31);
            this.mboundView2.setOnClickListener(mCallback26);
            this.mboundView3.setOnClickListener(mCallback28);
            this.mboundView3.setOnLongClickListener(mCallback27);
            this.mboundView6.setOnClickListener(mCallback29);
            this.mboundView8.setOnClickListener(mCallback30);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // A null or false infoVisibility hides mboundView2 with GONE.
            this.mboundView2.setVisibility(infoVisibilityValue);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView5.setVisibility(imageVisibility);
            this.mboundView8.setVisibility(unlockVisibility);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;
        // sourceId is not checked since only one long-click listener exists; without a callback
        // the long click is not consumed and false is returned.
        if (callback != null) {
            return callback.onLongClick(message);
        }
        return false;
    }
    /**
     * Dispatches on the listener's source id; an id with no branch, or an event while the callback
     * is null, does nothing, and the message passed is whatever mMessage holds at click time,
     * possibly null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        if(sourceId == 1) {
            // localize variables for thread safety
            MessageClickCallback callback = mCallback;
            Messages message = mMessage;
            if (callback != null) {
                callback.onClickInfo(message);
            }
        }
        else if(sourceId == 3) {
            MessageClickCallback callback = mCallback;
            Messages message = mMessage;
            if (callback != null) {
                callback.onClick(message);
            }
        }
        else if(sourceId == 4) {
            MessageClickCallback callback = mCallback;
            Messages message = mMessage;
            if (callback != null) {
                callback.onClickDownload(message);
            }
        }
        else if(sourceId == 5) {
            MessageClickCallback callback = mCallback;
            Messages message = mMessage;
            if (callback != null) {
                callback.onClickUnlock(message);
            }
        }
        else if(sourceId == 6) {
            MessageClickCallback callback = mCallback;
            Messages message = mMessage;
            if (callback != null) {
                callback.onClickRetry(message);
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered there is never a field change to react to.
        return false;
    }
}
