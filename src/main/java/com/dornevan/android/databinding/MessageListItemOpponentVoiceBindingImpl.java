/*
 * Binds a chat-message row for an incoming voice message to its views, and routes the row's long
 * click and the icon's click to a click callback. Each setter stores its value, sets one dirty bit
 * and asks for a rebind. executeBindings then takes and clears the dirty bits under the lock,
 * works out visibility, text, colour and the icon only for the groups that changed, and writes
 * them to the views. The click handlers read the current message, callback and unlock flag at
 * click time, so setting a new callback never needs a rebind.
 */
package com.dornevan.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dornevan.android.R;
import com.dornevan.android.generated.callback.OnClickListener;
import com.dornevan.android.generated.callback.OnLongClickListener;
import com.dornevan.android.utils.DataBindingUtilKt;
import com.dornevan.android.utils.DateUtilsKt;

/**
 * Implements both generated listener interfaces, so the listener objects built in the constructor
 * call back into _internalCallbackOnLongClick and _internalCallbackOnClick with the id they were
 * given.
 */
public class MessageListItemOpponentVoiceBindingImpl extends MessageListItemOpponentVoiceBinding implements com.dornevan.android.generated.callback.OnLongClickListener.Listener, com.dornevan.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings finds the eight views through their layout tags alone,
     * with no included layouts and no extra views looked up by id.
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
     * Shown only when the message's advancedType is 1.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView2;
    /**
     * The play or lock icon; it is hidden while the message status is "downloading" and handles
     * the row's click.
     */
    @NonNull
    private final android.widget.ImageView mboundView4;
    /**
     * Shown only while the status is "downloading", in place of the icon.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView5;
    /**
     * Shows the formatted message time in the sender's colour, hidden when needToShowTime is false
     * or null.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Shows the sender name in the sender's colour, only for group messages.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback2;
    /**
     * Built once in the constructor and attached in executeBindings, only on a full invalidate
     * (bit 0x10).
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * mapBindings fills an array of 8 views by their binding tags; indices 0 to 7 are the slots
     * the private constructor casts.
     */
    public MessageListItemOpponentVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MessageListItemOpponentVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are passed, which is why onFieldChange has nothing to
        // handle; slot 3 becomes the inherited replyView.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[3]
            );
        // Each tag that mapBindings used to find a view is cleared once the view is held in a
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.dornevan.android.widgets.ShapeOfView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ProgressBar) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.replyView.setTag(null);
        // Tags the root with this binding, so a later bind on the same root view can find it.
        setRootTag(root);
        // listeners
        mCallback2 = new OnLongClickListener(this, 1);
        // The ids 1 and 2 are passed back as sourceId, but both handlers ignore them because each
        // listener type has only one target.
        mCallback3 = new OnClickListener(this, 2);
        // Schedules the first bind; it overwrites the all-ones initial value of mDirtyFlags with
        // 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of every mask in executeBindings (0x10, 0x12, 0x18, 0x19), so
                // this one bit forces every view to be rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits for values that no view uses, such as
            // the callback bit 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 7, 9, 1 and 8 map to isUnlocked, needToShowTime, callback and message; a value of
        // the wrong type throws ClassCastException from the cast.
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
            // Unknown ids change nothing and report false, so the caller can tell the variable
            // does not belong to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnlocked(@Nullable java.lang.Boolean IsUnlocked) {
        // All four setters follow the same order: store the field, set its own dirty bit under the
        // lock, notify listeners of the property id, then request a rebind.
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
        this.mCallback = Callback;
        synchronized(this) {
            // Bit 0x4 is in none of the masks used by executeBindings, so changing the callback
            // redraws nothing; the click handlers read mCallback directly.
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
        // No observable fields are registered, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits inside one lock means a setter that runs during binding
            // sets fresh bits, and those are handled by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int needToShowTimeViewVISIBLEViewGONE = 0;
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.db.model.Messages message = mMessage;
        boolean messageIsGroup = false;
        long messageTime = 0;
        int messageAdvancedType = 0;
        java.lang.String messageStatus = null;
        int messageUserColor = 0;
        java.lang.String messageOriginalMessageID = null;
        java.lang.String messageContactFirstName = null;
        java.lang.String messageFromJID = null;
        java.lang.String messageFormattedDate = null;
        boolean messageAdvancedTypeInt2 = false;
        boolean messageAdvancedTypeInt1 = false;
        boolean messageContactFirstNameJavaLangObjectNull = false;
        boolean messageStatusEqualsDownloading = false;
        boolean messageIsprivate = false;
        int nameVISIBLEViewGONE = 0;
        int replyViewVISIBLEViewGONE = 0;
        int mboundView1VISIBLEViewGONE = 0;
        int mboundView4GONEViewVISIBLE = 0;
        int mboundView5VISIBLEViewGONE = 0;
        java.lang.String name = null;
        Drawable isUnlockedMboundView4AndroidDrawableIcPlayVideoMboundView4AndroidDrawableIcChatLocked = null;
        Drawable messageIsprivateIsUnlockedDrawableMboundView4AndroidDrawableIcPlayVideo = null;

        // 0x12 matches a needToShowTime change or a full invalidate; a null Boolean unboxes to
        // false, which gives GONE.
        if ((dirtyFlags & 0x12L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime)
            boolean safeUnboxNeedToShowTime = ViewDataBinding.safeUnbox(needToShowTime);
            if ((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            needToShowTimeViewVISIBLEViewGONE = safeUnboxNeedToShowTime ? View.VISIBLE : View.GONE;
        }
        // 0x19 covers isUnlocked, message and full invalidate, which are the inputs to the icon
        // drawable.
        if ((dirtyFlags & 0x19L) != 0) {
            // 0x18 means the message itself changed (or everything did); when only isUnlocked
            // changed, these fields are not read again and the text views are left alone.
            if ((dirtyFlags & 0x18L) != 0) {
                // With a null message every value keeps its default: time 0, advancedType 0 (reply
                // view and mboundView1 both GONE), a null status (icon shown, progress hidden) and
                // a null first name.
                if (message != null) {
                    // read message.isGroup()
                    messageIsGroup = message.isGroup();
                    // read message.time
                    messageTime = message.getTime();
                    // read message.advancedType
                    messageAdvancedType = message.getAdvancedType();
                    // read message.status
                    messageStatus = message.getStatus();
                    // read message.userColor
                    messageUserColor = message.getUserColor();
                    // read message.originalMessageID
                    messageOriginalMessageID = message.getOriginalMessageID();
                    // read message.contactFirstName
                    messageContactFirstName = message.getContactFirstName();
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if(messageIsGroup) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                nameVISIBLEViewGONE = messageIsGroup ? View.VISIBLE : View.GONE;
                // The time is formatted even for a null message, with the value 0.
                messageFormattedDate = DateUtilsKt.getFormattedDate(messageTime);
                // read message.advancedType == 2
                messageAdvancedTypeInt2 = messageAdvancedType == 2;
                // read message.advancedType == 1
                messageAdvancedTypeInt1 = messageAdvancedType == 1;
                // read message.contactFirstName == null
                messageContactFirstNameJavaLangObjectNull = messageContactFirstName == null;
                if ((dirtyFlags & 0x18L) != 0) {
                    if(messageAdvancedTypeInt2) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if(messageAdvancedTypeInt1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    // The 0x1000 branch bit, set when the first name is null, is what later allows
                    // fromJID to be read.
                    if(messageContactFirstNameJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A null status counts as not downloading.
                if (messageStatus != null) {
                    // read messageStatus.equals("downloading")
                    messageStatusEqualsDownloading = messageStatus.equals("downloading");
                }
                if ((dirtyFlags & 0x18L) != 0) {
                    if(messageStatusEqualsDownloading) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // For example, advancedType 2 shows only the reply view, 1 shows only mboundView1,
                // and any other value hides both.
                replyViewVISIBLEViewGONE = messageAdvancedTypeInt2 ? View.VISIBLE : View.GONE;
                mboundView1VISIBLEViewGONE = messageAdvancedTypeInt1 ? View.VISIBLE : View.GONE;
                // The progress bar and the icon always take opposite visibilities, so exactly one
                // of them shows.
                mboundView5VISIBLEViewGONE = messageStatusEqualsDownloading ? View.VISIBLE : View.GONE;
                mboundView4GONEViewVISIBLE = messageStatusEqualsDownloading ? View.GONE : View.VISIBLE;
            }
            // The private flag is read again whenever isUnlocked changes, because the icon depends
            // on both values.
            if (message != null) {
                // read message.getIsprivate()
                messageIsprivate = message.getIsprivate();
            }
            if ((dirtyFlags & 0x19L) != 0) {
                // The 0x100000 bit marks a private message and gates the unlock-based drawable
                // lookup below.
                if(messageIsprivate) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        // batch finished

        if ((dirtyFlags & 0x100000L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked)
            boolean safeUnboxIsUnlocked = ViewDataBinding.safeUnbox(isUnlocked);
            // The lookup runs only for private messages: unlocked gives ic_play_video, and locked
            // or null gives ic_chat_locked.
            if ((dirtyFlags & 0x100000L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read isUnlocked ? @drawable/ic_play_video : @drawable/ic_chat_locked
            isUnlockedMboundView4AndroidDrawableIcPlayVideoMboundView4AndroidDrawableIcChatLocked = safeUnboxIsUnlocked ? AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_play_video) : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_chat_locked);
        }
        // fromJID is fetched only as the fallback for a missing first name, and stays null if the
        // message is null.
        if ((dirtyFlags & 0x1000L) != 0) {
            if (message != null) {
                // read message.fromJID
                messageFromJID = message.getFromJID();
            }
        }
        // With a null message both inputs are null, so the name shown is null.
        if ((dirtyFlags & 0x18L) != 0) {
                // the contact's first name, or the sender JID when there is none
            name = (messageContactFirstNameJavaLangObjectNull) ? (messageFromJID) : (messageContactFirstName);
        }
        // A non-private message always shows ic_play_video; a private one uses the drawable picked
        // from isUnlocked above.
        if ((dirtyFlags & 0x19L) != 0) {
            // read message.getIsprivate() ? isUnlocked drawable : @drawable/ic_play_video
            messageIsprivateIsUnlockedDrawableMboundView4AndroidDrawableIcPlayVideo = messageIsprivate ? isUnlockedMboundView4AndroidDrawableIcPlayVideoMboundView4AndroidDrawableIcChatLocked : AppCompatResources.getDrawable(mboundView4.getContext(), R.drawable.ic_play_video);
        }
        // batch finished

        if ((dirtyFlags & 0x18L) != 0) {
                // These writes run only when the message changed, so a change to isUnlocked or
                // needToShowTime alone leaves the text and colours as they were.
                this.mboundView1.setVisibility(mboundView1VISIBLEViewGONE);
                this.mboundView4.setVisibility(mboundView4GONEViewVISIBLE);
                this.mboundView5.setVisibility(mboundView5VISIBLEViewGONE);
                TextViewBindingAdapter.setText(this.mboundView6, messageFormattedDate);
                this.mboundView6.setTextColor(messageUserColor);
                TextViewBindingAdapter.setText(this.mboundView7, name);
                this.mboundView7.setTextColor(messageUserColor);
                this.mboundView7.setVisibility(nameVISIBLEViewGONE);
                this.replyView.setVisibility(replyViewVISIBLEViewGONE);
                com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
        }
        // Listeners and the caps setting do not depend on any variable, so only a full invalidate
        // applies them.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView2.setOnLongClickListener(mCallback2);
            this.mboundView4.setOnClickListener(mCallback3);
            DataBindingUtilKt.setCaps(this.mboundView7, true);
        }
        // The icon is set again whenever isUnlocked or the message changes.
        if ((dirtyFlags & 0x19L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.mboundView4, messageIsprivateIsUnlockedDrawableMboundView4AndroidDrawableIcPlayVideo);
        }
        // Time visibility is the only view write tied to needToShowTime.
        if ((dirtyFlags & 0x12L) != 0) {
            this.mboundView6.setVisibility(needToShowTimeViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // Copying the fields into locals gives the null check and the call the same values, even
        // if a setter runs at the same time.
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {





            // The callback's result decides whether the long click is consumed; the message passed
            // may be null.
            return callback.onLongClick(message);
        }
        // Without a callback the long click is reported as not handled.
        return false;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // isUnlocked
        java.lang.Boolean isUnlocked = mIsUnlocked;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message != null
        boolean messageJavaLangObjectNull = false;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;



        // A null message makes the click do nothing, even when a callback is set.
        messageJavaLangObjectNull = (message) != (null);
        if (messageJavaLangObjectNull) {




                // A private message plays only when unlocked, and asks to unlock when isUnlocked
                // is false or null; a non-private message always plays, and each branch does
                // nothing without a callback.
                if (message.getIsprivate()) {

                    if (ViewDataBinding.safeUnbox(isUnlocked)) {
                        if (callback != null) {
                            callback.onClickPlay(message);
                        }
                    }
                    else if (callback != null) {
                        callback.onClickUnlock(message);
                    }
                } else if (callback != null) {
                    callback.onClickPlay(message);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
