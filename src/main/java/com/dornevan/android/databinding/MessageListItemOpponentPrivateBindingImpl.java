/*
 * Binds a private message from another user, showing the sender, time, reply state and name but no
 * message text, plus a clickable frame that asks the callback to unlock the message. Setters store
 * a value, set a bit in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits and updates only the views they cover, with 0x8 forcing all of them. Clicks come back
 * through _internalCallbackOnClick, which uses the callback and message current at click time.
 */
package com.dornevan.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevan.android.db.model.Messages;
import com.dornevan.android.generated.callback.OnClickListener;
import com.dornevan.android.ui.adapters.MessageClickCallback;
import com.dornevan.android.utils.DataBindingUtilKt;
import com.dornevan.android.utils.DateUtilsKt;
import com.dornevan.android.widgets.ReplyView;

/**
 * Implements only the click listener interface, since this layout has no long-click handling.
 */
public class MessageListItemOpponentPrivateBindingImpl extends MessageListItemOpponentPrivateBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout messageContainer;
    @NonNull
    private final LinearLayout senderContainer;
    @NonNull
    private final FrameLayout clickableFrame;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView contactNameText;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    public MessageListItemOpponentPrivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps six views; index 3 is the reply view passed to the base class, and the others are
        // cast into the fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MessageListItemOpponentPrivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ReplyView) bindings[3]
            );
        this.messageContainer = (LinearLayout) bindings[0];
        this.messageContainer.setTag(null);
        this.senderContainer = (LinearLayout) bindings[1];
        this.senderContainer.setTag(null);
        this.clickableFrame = (FrameLayout) bindings[2];
        this.clickableFrame.setTag(null);
        this.timeText = (TextView) bindings[4];
        this.timeText.setTag(null);
        this.contactNameText = (TextView) bindings[5];
        this.contactNameText.setTag(null);
        this.replyView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * 0x8 is part of every mask used in executeBindings (0x9, 0xc and 0x8), so this one bit
     * rebinds every view and attaches the listener.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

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
     * Ids 9, 1 and 8 reach their setters; any other id, including an unlock-state variable, leaves
     * the binding unchanged and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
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
     * The setters use bits 0x1 for needToShowTime, 0x2 for callback and 0x4 for message, set after
     * the field is stored, followed by a change notice and a rebind request.
     */
    @Override
    public void setNeedToShowTime(@Nullable Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * 0x2 appears in no mask, so a callback change alone rebinds nothing; the click handler reads
     * mCallback when the frame is clicked.
     */
    @Override
    public void setCallback(@Nullable MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * No field is observed, so this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock so bits set during the pass schedule another one.
     * Masks: 0x9 is time visibility or a full pass, 0xc is a message change or a full pass, and
     * 0x8 alone is a full pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean needToShowTime = mNeedToShowTime;
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;

        int needToShowTimeTimeVisibleGone = 0;
        if ((dirtyFlags & 0x9L) != 0) {
            // A null flag unboxes to false, so the time is hidden until needToShowTime is set to
            // true.
            boolean safeUnboxNeedToShowTime = ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x9L) != 0) {
                if(safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            needToShowTimeTimeVisibleGone = safeUnboxNeedToShowTime ? View.VISIBLE : View.GONE;
        }

        String messageContactFirstName = null;
        int c_name_visibility = 0;
        boolean messageContactFirstNameNull = false;
        int replyViewMessageOriginalMessageIDVisibleGone = 0;
        String messageFormattedDate = null;
        int senderContainerVisibleGone = 0;
        int userColor = 0;
        String messageOriginalMessageID = null;

        // With a null message the defaults leave group false, type 0, color 0 and null strings,
        // which hides the name, reply view and sender container and clears their text.
        if ((dirtyFlags & 0xcL) != 0) {
            boolean group = false;
            long messageTime = 0;
            int messageAdvancedType = 0;
            if (message != null) {
                group = message.isGroup();
                messageTime = message.getTime();
                messageAdvancedType = message.getAdvancedType();
                userColor = message.getUserColor();
                messageOriginalMessageID = message.getOriginalMessageID();
                messageContactFirstName = message.getContactFirstName();
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(group) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // The contact name is shown only for group messages.
            c_name_visibility = group ? View.VISIBLE : View.GONE;
            messageFormattedDate = DateUtilsKt.getFormattedDate(messageTime);
            // advanced type 2: message is a reply, 1: message was replied to
            boolean messageAdvancedTypeReply = messageAdvancedType == 2;
            boolean messageAdvancedTypeReplied = messageAdvancedType == 1;
            messageContactFirstNameNull = messageContactFirstName == null;
            if((dirtyFlags & 0xcL) != 0) {
                if(messageAdvancedTypeReply) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(messageAdvancedTypeReplied) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xcL) != 0) {
                if(messageContactFirstNameNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // Type 2 shows the reply view and type 1 the sender container; any other value hides
            // both. The reply view gets the original message id separately, which is null for a
            // null message.
            replyViewMessageOriginalMessageIDVisibleGone = messageAdvancedTypeReply ? View.VISIBLE : View.GONE;
            senderContainerVisibleGone = messageAdvancedTypeReplied ? View.VISIBLE : View.GONE;
        }
        String messageFromJID = null;
        // Bit 0x80 marks a null first name, so the sender id is fetched only when the name needs a
        // fallback.
        if ((dirtyFlags & 0x80L) != 0) {
            if (message != null) {
                messageFromJID = message.getFromJID();
            }
        }
        String fromJIDContactNameFirstName = null;
        if ((dirtyFlags & 0xcL) != 0) {
            // Uses the sender id when the first name is null; both are null when the message is
            // null.
            fromJIDContactNameFirstName = messageContactFirstNameNull ? messageFromJID : messageContactFirstName;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            this.senderContainer.setVisibility(senderContainerVisibleGone);
            TextViewBindingAdapter.setText(this.timeText, messageFormattedDate);
            this.timeText.setTextColor(userColor);
            TextViewBindingAdapter.setText(this.contactNameText, fromJIDContactNameFirstName);
            this.contactNameText.setTextColor(userColor);
            this.contactNameText.setVisibility(c_name_visibility);
            this.replyView.setVisibility(replyViewMessageOriginalMessageIDVisibleGone);
            DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
        }
        // Set only by invalidateAll, so the frame listener and caps on the name are applied once
        // per full invalidation, not on each data change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.clickableFrame.setOnClickListener(mCallback1);
            DataBindingUtilKt.setCaps(this.contactNameText, true);
        }
        // Applied only when needToShowTime changed or on a full pass.
        if ((dirtyFlags & 0x9L) != 0) {

            this.timeText.setVisibility(needToShowTimeTimeVisibleGone);
        }
    }

    /**
     * Only one listener exists, so sourceId is not checked: any click on the frame calls
     * onClickUnlock with the current message, or does nothing when no callback is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;
        boolean callbackJavaLangObjectNull = false;

        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {

            callback.onClickUnlock(message);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): needToShowTime
        flag 1 (0x2L): callback
        flag 2 (0x4L): message
        flag 3 (0x8L): null
    flag mapping end*/
}
