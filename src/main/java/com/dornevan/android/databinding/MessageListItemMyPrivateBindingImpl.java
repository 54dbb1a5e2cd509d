/*
 * Binds one outgoing private message row. It maps nine views from the inflated layout, accepts
 * four variables through setVariable and turns the message and info flag into visibility, status
 * text, status icon and tint on those views. Setters store a value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits under the object lock and
 * updates only the view groups whose inputs changed. Three click listeners are created once and
 * report taps on mboundView2, mboundView3 and mboundView8 back through _internalCallbackOnClick,
 * which passes the current message to the callback.
 */
package com.dornevan.android.databinding;

import android.graphics.drawable.Drawable;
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

/**
 * Implementing the Listener interface lets each OnClickListener built in the constructor call back
 * into _internalCallbackOnClick with its own source id.
 */
public class MessageListItemMyPrivateBindingImpl extends MessageListItemMyPrivateBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no id-only views, mapBindings collects only the views tagged
     * for binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    /**
     * Listener with source id 2, attached to mboundView3, which ends in onClickUnlock.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback71;
    /**
     * Listener with source id 3, attached to mboundView8, which ends in onClickRetry.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback72;
    /**
     * Each mboundViewN holds bindings[N]; index 4 is absent here because that view is the
     * replyView held by the superclass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Listener with source id 1, attached to mboundView2, which ends in onClickInfo.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback70;

    // State field.
    private long mDirtyFlags = -1L;

    public MessageListItemMyPrivateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has nine slots, one per bound view, and the private constructor reads it by
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private MessageListItemMyPrivateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are registered, which matches onFieldChange always
        // returning false; bindings[4] becomes replyView.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to find each view leaves the view's tag free for
        // other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.replyView.setTag(null);
        // Links the root view to this binding so the library can find this instance from the root
        // later.
        setRootTag(root);
        // listeners
        mCallback72 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        // The ids 1, 2 and 3 must match the cases in _internalCallbackOnClick, or taps reach no
        // branch.
        mCallback70 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback71 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        // Replaces the starting value of -1 with the full-refresh bit, so the first
        // executeBindings runs every view group, including listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of the masks 0x14 and 0x18 and is tested alone for listeners,
                // so it forces every group to recompute.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any setter or invalidateAll bit waits for executeBindings, which zeroes
            // the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids map as 9 to needToShowTime, 1 to callback, 8 to message and 5 to infoVisibility. A
        // value of the wrong type fails the cast. Any other id returns false so the caller knows
        // this layout lacks that variable.
        if (9 == variableId) {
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
    public void setNeedToShowTime(@Nullable java.lang.Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // No view group in executeBindings tests bit 0x2. The listeners read mCallback at tap
            // time, so a new callback takes effect without reattaching them.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers registered on this binding that property id 1 changed.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.dornevan.android.db.model.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x4 is picked up by the 0x14 mask, which recomputes every message-derived view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setInfoVisibility(@Nullable java.lang.Boolean InfoVisibility) {
        this.mInfoVisibility = InfoVisibility;
        synchronized(this) {
            // Bit 0x8 is picked up by the 0x18 mask, which only touches mboundView2's visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is nothing to react to and no rebind is
        // requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and zeroing under the lock means a setter that runs during binding sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;

        boolean messageIsSent = false;
        boolean messageIsRead;
        boolean messageIsDelivered;
        int messageIsGroupVisibility;
        int messageStatusTint;
        java.lang.String messageTime;
        int messageIsFailedVisibility;
        int replyAsPrivateVisibility;
        int replyAsMyPrivateVisibility;
        java.lang.String messageOriginalMessageID;

        // 0x14 combines the message bit 0x4 and the full-refresh bit 0x10.
        if ((dirtyFlags & 0x14L) != 0) {
            boolean messageIsGroup;
            long messageTimeMillis;
            boolean messageIsFailed;
            int messageAdvancedType;
            // A null message falls back to false flags, time 0 and type 0, so the row still binds
            // without throwing.
            if (message != null) {
                messageIsGroup = message.isGroup();
                messageIsRead = message.isRead();
                messageTimeMillis = message.getTime();
                messageAdvancedType = message.getAdvancedType();
                messageIsFailed = message.isFailed();
                messageIsDelivered = message.isDelivered();
                messageOriginalMessageID = message.getOriginalMessageID();
            }
            else {
                messageTimeMillis = 0L;
                messageOriginalMessageID = null;
                messageIsGroup = false;
                messageIsRead = false;
                messageIsFailed = false;
                messageIsDelivered = false;
                messageAdvancedType = 0;
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(messageIsGroup) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // Only the unread bit 0x200000 is tested later, where it gates the delivered-text
                // step.
                if(messageIsRead) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(messageIsFailed) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                // When the message is not delivered, bit 0x800 later selects the sent or sending
                // icon.
                if(messageIsDelivered) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // When the message is both unread and not delivered, bit 0x2000 later selects the
            // "(sent) " or "(sending) " text.
            if((dirtyFlags & 0x200000L) != 0) {
                if(messageIsDelivered) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read message.isGroup ? 8 : 0
            messageIsGroupVisibility = messageIsGroup ? android.view.View.GONE : android.view.View.VISIBLE;
            // read message.isRead ? @color/colorPrimaryDark : @android:color/darker_gray
            messageStatusTint = getColorFromResource(mboundView7, messageIsRead ? R.color.colorPrimaryDark : android.R.color.darker_gray);
            // read DateUtils.getFormattedDate(message.getTime())
            messageTime = DateUtilsKt.getFormattedDate(messageTimeMillis);
            // Type 2 shows replyView and type 1 shows mboundView1; any other value, including the
            // 0 used for a null message, hides both.
            boolean replyAsPrivate = messageAdvancedType == 2;
            boolean replyAsMyPrivate = messageAdvancedType == 1;
            // read message.isFailed ? 0 : 8
            messageIsFailedVisibility = messageIsFailed ? android.view.View.VISIBLE : android.view.View.GONE;
            if((dirtyFlags & 0x14L) != 0) {
                if(replyAsPrivate) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x14L) != 0) {
                if(replyAsMyPrivate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read message.getAdvancedType() == 2 ? View.VISIBLE : View.GONE
            replyAsPrivateVisibility = replyAsPrivate ? android.view.View.VISIBLE : android.view.View.GONE;
            // read message.getAdvancedType() == 1 ? View.VISIBLE : View.GONE
            replyAsMyPrivateVisibility = replyAsMyPrivate ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            messageOriginalMessageID = null;
            messageTime = null;
            messageIsGroupVisibility = 0;
            messageStatusTint = 0;
            replyAsPrivateVisibility = 0;
            replyAsMyPrivateVisibility = 0;
            messageIsFailedVisibility = 0;
            messageIsRead = false;
            messageIsDelivered = false;
        }

        int infoVisibilityVisibility;
        // 0x18 combines the info bit 0x8 and bit 0x10; safeUnbox turns a null Boolean into false,
        // so mboundView2 becomes GONE.
        if ((dirtyFlags & 0x18L) != 0) {
                // read BindingUtil.safeUnbox(infoVisibility)
                boolean infoVisible = ViewDataBinding.safeUnbox(infoVisibility);
            if((dirtyFlags & 0x18L) != 0) {
                if(infoVisible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
                // read BindingUtil.safeUnbox(infoVisibility) ? View.VISIBLE : View.GONE
                infoVisibilityVisibility = infoVisible ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        else {
            infoVisibilityVisibility = 0;
        }

        java.lang.String statusText;
        Drawable statusIcon;
        // isSent is read only when the text (0x2000) or icon (0x800) needs it, so a read and
        // delivered message never calls it. With a null message it stays false, which gives
        // "(sending) ".
        if ((dirtyFlags & 0x2800L) != 0) {
                if (message != null) {
                    // read message.isSent()
                    messageIsSent = message.isSent();
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(messageIsSent) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x800L) != 0) {
                    if(messageIsSent) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read message.isSent() ? "(sent) " : "(sending) "
                statusText = (dirtyFlags & 0x2000L) != 0 ? (messageIsSent ? "(sent) " : "(sending) ") : null;
                // read message.isSent() ? @drawable/ic_message_stat_sent : @drawable/ic_message_stat_sending
                statusIcon = (dirtyFlags & 0x800L) != 0
                        ? AppCompatResources.getDrawable(mboundView7.getContext(), messageIsSent ? R.drawable.ic_message_stat_sent : R.drawable.ic_message_stat_sending)
                        : null;
        }
        else {
            statusText = null;
            statusIcon = null;
        }
        // read message.isDelivered ? @drawable/ic_message_stat_delivered : sent/sending icon
        if ((dirtyFlags & 0x14L) != 0) {
            // Delivered replaces the icon with the delivered drawable; otherwise the sent or
            // sending icon chosen above stays.
            if (messageIsDelivered) {
                statusIcon = AppCompatResources.getDrawable(mboundView7.getContext(), R.drawable.ic_message_stat_delivered);
            }
        }
        else {
            // Without the message bits the views are not updated, so this value is never applied.
            statusIcon = null;
        }
        // read message.isDelivered ? "(delivered) " : sent/sending text
        if ((dirtyFlags & 0x200000L) != 0) {
            // Delivered overrides the sent or sending text; a read message skips this step because
            // its bit 0x200000 is clear.
            if (messageIsDelivered) {
                statusText = "(delivered) ";
            }
        }
        else {
            statusText = null;
        }
        // read message.isRead ? "(read) " : delivered/sent/sending text
        java.lang.String statusLabel = (dirtyFlags & 0x14L) != 0 ? (messageIsRead ? "(read) " : statusText) : null;

        // Example: an unread, undelivered, sent message sets 0x200000 and 0x800, then 0x2000. That
        // gives "(sent) ", the sent icon and a darker_gray tint. A read message shows "(read) "
        // and a colorPrimaryDark tint whatever its delivery state.
        if ((dirtyFlags & 0x14L) != 0) {
            this.mboundView1.setVisibility(replyAsMyPrivateVisibility);
            TextViewBindingAdapter.setText(this.mboundView5, statusLabel);
            this.mboundView5.setVisibility(messageIsGroupVisibility);
            TextViewBindingAdapter.setText(this.mboundView6, messageTime);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, statusIcon);
            this.mboundView8.setVisibility(messageIsFailedVisibility);
            this.replyView.setVisibility(replyAsPrivateVisibility);
            DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if(getBuildSdkInt() >= 21) {
                this.mboundView7.setImageTintList(Converters.convertColorToColorStateList(messageStatusTint));
            }
        }
        // The listeners are final, so attaching them once on a full refresh is enough.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnClickListener(mCallback70);
            this.mboundView3.setOnClickListener(mCallback71);
            this.mboundView8.setOnClickListener(mCallback72);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // mboundView2's visibility changes only when infoVisibility is set or everything is
            // invalidated.
            this.mboundView2.setVisibility(infoVisibilityVisibility);
        }
    }

    /**
     * Reads mCallback and mMessage at tap time. A null callback makes the tap do nothing, and a
     * null message is passed on as is.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull0 = false;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;

        // sourceId is the id given to the listener in the constructor; an id other than 1 to 3
        // matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                // callback != null
                callbackJavaLangObjectNull0 = (callback) != (null);
                if (callbackJavaLangObjectNull0) {
                    // callback.onClickInfo(message)
                    callback.onClickInfo(message);
                }
                break;
            }
            case 2: {
                // callback != null
                callbackJavaLangObjectNull0 = (callback) != (null);
                if (callbackJavaLangObjectNull0) {
                    // callback.onClickUnlock(message)
                    callback.onClickUnlock(message);
                }
                break;
            }
            case 3: {
                // callback != null
                callbackJavaLangObjectNull0 = (callback) != (null);
                if (callbackJavaLangObjectNull0) {
                    // callback.onClickRetry(message)
                    callback.onClickRetry(message);
                }
                break;
            }
        }
    }
}
