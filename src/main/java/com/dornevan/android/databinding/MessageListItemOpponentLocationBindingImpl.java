/*
 * Binds one location message from another user in a chat list. Setters store a message, click
 * callback, unlock state and time-visibility flag, set a bit in mDirtyFlags and request a rebind.
 * executeBindings later turns those bits into view text, colors, visibility and a location image,
 * touching only the views whose bits are set; bit 0x10 forces every block. Clicks and long clicks
 * on the container and lock icon come back through numbered listener objects and are routed to the
 * callback with the current message.
 */
package com.dornevan.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;
import com.dornevan.android.db.model.Messages;
import com.dornevan.android.generated.callback.OnClickListener;
import com.dornevan.android.generated.callback.OnLongClickListener;
import com.dornevan.android.ui.adapters.MessageClickCallback;
import com.dornevan.android.utils.DataBindingUtilKt;
import com.dornevan.android.utils.DateUtilsKt;
import com.dornevan.android.widgets.ReplyView;

/**
 * Implements both listener interfaces so the three listener objects built in the constructor can
 * call back into _internalCallbackOnClick and _internalCallbackOnLongClick with their source id.
 */
public class MessageListItemOpponentLocationBindingImpl extends MessageListItemOpponentLocationBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings gets no included layouts and no extra id-to-index entries.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout messageContainer;
    @NonNull
    private final LinearLayout senderContainer;
    @NonNull
    private final SimpleDraweeView locationImage;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final ImageView lockIcon;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contactNameText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback2;
    /**
     * mCallback2 (id 3) goes on the lock icon, mCallback1 (id 1) on the container's click and
     * mCallback0 (id 2) on its long click; they are attached only when bit 0x10 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnLongClickListener mCallback0;

    /**
     * Collects the eight bound views of root into an array indexed 0 to 7 and passes it to the
     * private constructor, which casts each slot to its view type.
     */
    public MessageListItemOpponentLocationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageListItemOpponentLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 2 is the reply view, which the base class keeps as replyView; the local field
        // count is 0 because no observable fields are tracked, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (ReplyView) bindings[2]
            );
        this.messageContainer = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, once the view is stored in its
        // field.
        this.messageContainer.setTag(null);
        this.senderContainer = (LinearLayout) bindings[1];
        this.senderContainer.setTag(null);
        this.locationImage = (SimpleDraweeView) bindings[3];
        this.locationImage.setTag(null);
        this.messageText = (TextView) bindings[4];
        this.messageText.setTag(null);
        this.lockIcon = (ImageView) bindings[5];
        this.lockIcon.setTag(null);
        this.timeText = (TextView) bindings[6];
        this.timeText.setTag(null);
        this.contactNameText = (TextView) bindings[7];
        this.contactNameText.setTag(null);
        this.replyView.setTag(null);
        // Links root to this binding so a later lookup on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 3);
        mCallback1 = new OnClickListener(this, 1);
        mCallback0 = new OnLongClickListener(this, 2);
        // Runs last so the first binding pass sees every view and listener field already assigned.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x10 instead of OR-ing them in. Every mask in executeBindings
     * contains that bit (0x12, 0x19, 0x18 and 0x10 each AND with 0x10 to a nonzero value), so the
     * next pass rebinds everything and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, meaning a setter or invalidateAll ran after the last
     * executeBindings cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable id to its typed setter. An unknown id leaves the binding untouched and
     * returns false. A value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (7 == variableId) {
            setIsUnlocked((Boolean) variable);
        }
        else if (9 == variableId) {
            setNeedToShowTime((Boolean) variable);
        }
        else if (1 == variableId) {
            setCallback((MessageClickCallback) variable);
        }
        else if (8 == variableId) {
            setMessage((Messages) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value before taking the lock, then ORs in its own bit (isUnlocked
     * 0x1, needToShowTime 0x2, callback 0x4, message 0x8). It notifies listeners of that variable
     * id and schedules a rebind, and bits from several calls add up until the next pass reads
     * them.
     */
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
    /**
     * No mask in executeBindings contains 0x4, so changing only the callback redraws nothing; the
     * click handlers read mCallback at click time, so the new callback still takes effect.
     */
    @Override
    public void setCallback(@Nullable MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * The switch has no cases because no field is observed, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a setter running during the pass sets fresh
     * bits and triggers another pass instead of being lost. Each mask combines variable bits with
     * 0x10: 0x12 for needToShowTime, 0x18 for message, 0x19 for message or isUnlocked.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once so every view in this pass is bound from the same
        // values.
        Boolean isUnlocked = mIsUnlocked;
        Boolean needToShowTime = mNeedToShowTime;
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;

        int needToShowTimeVisibleGone = 0;
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns null into false, so an unset flag hides the time: null gives
            // View.GONE.
            boolean safeUnboxNeedToShowTime = ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            needToShowTimeVisibleGone = safeUnboxNeedToShowTime ? View.VISIBLE : View.GONE;
        }

        String messageFormattedDate = null;
        String messageOriginalMessageID = null;
        String messageContactFirstName = null;
        String messageMessage = null;
        int replyViewVisibleGone = 0;
        int senderContainerVisibleGone = 0;
        boolean messageContactFirstNameNull = false;
        int contactNameVisibleGone = 0;
        int userColor = 0;
        boolean messageIsprivate = false;

        // The outer block also runs on an isUnlocked change alone (0x1), because the lock icon
        // needs the message's privacy; message text and visibility are recomputed only under 0x18.
        if ((dirtyFlags & 0x19L) != 0) {
            if ((dirtyFlags & 0x18L) != 0) {
                boolean group = false;
                long messageTime = 0;
                int messageAdvancedType = 0;
                // With a null message every value keeps its default: group false, time 0, advanced
                // type 0, user color 0 and null strings, so the contact name, reply view and
                // sender container all end up GONE.
                if (message != null) {
                    group = message.isGroup();
                    messageTime = message.getTime();
                    messageAdvancedType = message.getAdvancedType();
                    userColor = message.getUserColor();
                    messageOriginalMessageID = message.getOriginalMessageID();
                    messageContactFirstName = message.getContactFirstName();
                    messageMessage = message.getMessage();
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(group) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                contactNameVisibleGone = group ? View.VISIBLE : View.GONE;
                // The time is formatted even for a null message, in which case 0 is passed.
                messageFormattedDate = DateUtilsKt.getFormattedDate(messageTime);
                // advanced type 2: message is a reply, 1: message was replied to
                boolean messageAdvancedTypeReply = messageAdvancedType == 2;
                boolean messageAdvancedTypeReplied = messageAdvancedType == 1;
                // Bit 0x1000 marks a null first name so getFromJID below is called only when the
                // fallback is needed.
                messageContactFirstNameNull = messageContactFirstName == null;
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageAdvancedTypeReply) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageAdvancedTypeReplied) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageContactFirstNameNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // Only exact values count: 2 shows the reply view, 1 shows the sender container,
                // and any other value hides both. For example, type 1 gives the reply view GONE
                // and the sender container VISIBLE.
                replyViewVisibleGone = messageAdvancedTypeReply ? View.VISIBLE : View.GONE;
                senderContainerVisibleGone = messageAdvancedTypeReplied ? View.VISIBLE : View.GONE;
            }
            // Read outside the 0x18 block so that an isUnlocked change alone still knows whether
            // the message is private; bit 0x400 marks a private message for the lock check below.
            if (message != null) {
                messageIsprivate = message.getIsprivate();
            }
            if((dirtyFlags & 0x19L) != 0) {
                if(messageIsprivate) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // lock icon is shown for private messages that are not unlocked yet
        int lockIconVisibleGone = 0;
        // Runs only for a private message. For example, private with isUnlocked null unboxes to
        // false and gives VISIBLE, while isUnlocked true gives GONE.
        if ((dirtyFlags & 0x400L) != 0) {
            boolean safeUnboxIsUnlocked = ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x400L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            lockIconVisibleGone = safeUnboxIsUnlocked ? View.GONE : View.VISIBLE;
        }
        String messageFromJID = null;
        // The message null check is still needed because 0x1000 is also set when the message is
        // null.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (message != null) {
                messageFromJID = message.getFromJID();
            }
        }
        // A non-private or null message hides the lock whatever isUnlocked holds, overriding the
        // value chosen above.
        if ((dirtyFlags & 0x19L) != 0) {
            if (!messageIsprivate) {
                lockIconVisibleGone = View.GONE;
            }
        }
        else {
            // This value is never applied, because setVisibility below is guarded by the same 0x19
            // mask.
            lockIconVisibleGone = 0;
        }
        String fromJIDContactNameFirstName = null;
        // Falls back to the sender id when the first name is null; with a null message both are
        // null, so the name is cleared.
        if ((dirtyFlags & 0x18L) != 0) {
            fromJIDContactNameFirstName = messageContactFirstNameNull ? messageFromJID : messageContactFirstName;
        }

        // Bit 0x10 is set only by invalidateAll, so the listeners and the caps setting are applied
        // after construction or a full invalidation, not on every data change.
        if ((dirtyFlags & 0x10L) != 0) {

            this.messageContainer.setOnClickListener(mCallback1);
            this.messageContainer.setOnLongClickListener(mCallback0);
            this.lockIcon.setOnClickListener(mCallback2);
            DataBindingUtilKt.setCaps(this.contactNameText, true);
        }
        // Every message-dependent view is written together; the location image adapter receives
        // the whole message, including null.
        if ((dirtyFlags & 0x18L) != 0) {

            this.senderContainer.setVisibility(senderContainerVisibleGone);
            DataBindingUtilKt.setMessageLocationImage(this.locationImage, message);
            TextViewBindingAdapter.setText(this.messageText, messageMessage);
            TextViewBindingAdapter.setText(this.timeText, messageFormattedDate);
            // The same user color tints both the time and the name; a null message gives 0, which
            // as an ARGB color is fully transparent.
            this.timeText.setTextColor(userColor);
            TextViewBindingAdapter.setText(this.contactNameText, fromJIDContactNameFirstName);
            this.contactNameText.setTextColor(userColor);
            this.contactNameText.setVisibility(contactNameVisibleGone);
            this.replyView.setVisibility(replyViewVisibleGone);
            DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
        }
        // Applied on a message, isUnlocked or full change, using the result chosen by the privacy
        // and unlock checks above.
        if ((dirtyFlags & 0x19L) != 0) {

            this.lockIcon.setVisibility(lockIconVisibleGone);
        }
        // Applied only when needToShowTime changed or on a full pass.
        if ((dirtyFlags & 0x12L) != 0) {

            this.timeText.setVisibility(needToShowTimeVisibleGone);
        }
    }

    /**
     * sourceId 3 comes from the lock icon and 1 from the container. The message passed is the
     * current mMessage, which can be newer than what the views show if a rebind is still pending;
     * with no callback set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClickUnlock(message);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                boolean callbackJavaLangObjectNull = false;

                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {

                    callback.onClick(message);
                }
                break;
            }
        }
    }
    /**
     * Only one long-click listener exists, so sourceId is not examined. Without a callback this
     * returns false, which tells Android the long click was not consumed; otherwise it returns the
     * callback's own result.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;
        boolean callbackJavaLangObjectNull = false;
        boolean callbackOnLongClickMessageBoolean = false;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callbackOnLongClickMessageBoolean = callback.onLongClick(message);
        }
        return callbackOnLongClickMessageBoolean;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isUnlocked
        flag 1 (0x2L): needToShowTime
        flag 2 (0x3L): callback
        flag 3 (0x4L): message
        flag 4 (0x10L): null
    flag mapping end*/
}
