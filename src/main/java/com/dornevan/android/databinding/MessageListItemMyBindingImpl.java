/*
 * Binds one Messages object to a sent-message row and routes taps on that row to a
 * MessageClickCallback. Setters store a variable, OR a bit into mDirtyFlags under the object lock
 * and request a rebind. executeBindings later takes and clears those bits, reads the message, and
 * derives visibilities, status text, the status drawable and its tint. It then writes only to the
 * views whose inputs changed. Listener objects built in the constructor are attached on the first
 * full bind and forward taps, with a numeric source id, to the two dispatch methods, which read
 * mMessage and mCallback at tap time.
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
import com.dornevan.android.utils.DateUtilsKt;

/**
 * Implements both listener interfaces so the listener objects built in the constructor can forward
 * each event here together with their source id.
 */
public class MessageListItemMyBindingImpl extends MessageListItemMyBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits of pending change: 0x1 isUnlocked, 0x4 callback, 0x8 message, 0x20 infoVisibility and
     * 0x40 full rebind. Higher bits are set only on executeBindings' local copy, to record which
     * side of each condition was taken. The field starts with every bit set, and the constructor's
     * invalidateAll then replaces it with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * This and the following view fields hold the views at the matching indices of the mapped
     * bindings array.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    /**
     * Maps the 11 bound views of root into an array indexed 0 to 10 and hands it to the private
     * constructor.
     */
    public MessageListItemMyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private MessageListItemMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices 4, 3 and 6 go up to become the inherited replyView, richLinkView and textContent
        // fields. The 0 is the count of observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            , (com.dornevan.android.widgets.LinkView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is captured; setRootTag then ties the root view
        // to this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.FrameLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        this.richLinkView.setTag(null);
        this.textContent.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        mCallback9 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 4);
        mCallback7 = new com.dornevan.android.generated.callback.OnClickListener(this, 5);
        mCallback4 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback5 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind, which also attaches the listeners because it carries the 0x40
        // bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough because 0x40 is part of every input mask
                // executeBindings tests (0x49, 0x48, 0x60, 0x40), so this one bit forces every
                // view write.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter's bit until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so a caller setting variables
        // generically can tell the value was ignored. A value of the wrong type for a known id
        // fails at the cast.
        boolean variableSet = true;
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
        else if (11 == variableId) {
            setTranslateVisible((java.lang.Boolean) variable);
        }
        else if (5 == variableId) {
            setInfoVisibility((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsUnlocked(@Nullable java.lang.Boolean IsUnlocked) {
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            // 0x1 feeds only the 0x49 path, and isUnlocked affects the text only when the message
            // is private.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setNeedToShowTime(@Nullable java.lang.Boolean NeedToShowTime) {
        // Only stores the value: it sets no bit, sends no notification and requests no rebind, and
        // executeBindings never reads it, so no view changes.
        this.mNeedToShowTime = NeedToShowTime;
    }
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // 0x4 is in none of the masks executeBindings tests, so this rebind writes no view.
            // The click handlers pick up the new callback by reading mCallback at tap time.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setMessage(@Nullable com.dornevan.android.db.model.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            // 0x8 drives both the 0x48 and 0x49 paths, so a new message refreshes its text, date,
            // status, visibilities, reply id and link preview.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTranslateVisible(@Nullable java.lang.Boolean TranslateVisible) {
        // Like setNeedToShowTime, this only stores the value and triggers no rebind.
        this.mTranslateVisible = TranslateVisible;
    }
    public void setInfoVisibility(@Nullable java.lang.Boolean InfoVisibility) {
        this.mInfoVisibility = InfoVisibility;
        synchronized(this) {
            // 0x20 reaches only the 0x60 path, which sets mboundView2's visibility.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable local fields registered, no field callback ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock, so a setter that runs during the rest of this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUnlocked = mIsUnlocked;
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;
        java.lang.String messageGetFormattedDateMessageTime = null;
        java.lang.String messageGetMessage = null;
        java.lang.String messageOriginalMessageID = null;
        int messageIsFailedViewVISIBLEViewGONE = 0;
        int messageAdvancedTypeIntVALUE2ViewVISIBLEViewGONE = 0;
        int messageAdvancedTypeIntVALUE1ViewVISIBLEViewGONE = 0;
        int messageIsReadColorPrimaryDarkColorDarkerGray = 0;
        int infoVisibilityViewVISIBLEViewGONE = 0;
        int isUnlockedViewVISIBLEViewINVISIBLE = 0;
        int messageIsprivateIsUnlockedViewVISIBLEViewINVISIBLE = 0;
        boolean messageIsprivate = false;
        boolean messageIsDelivered = false;
        boolean messageIsRead = false;
        boolean messageIsFailed = false;
        boolean messageIsSent = false;
        long messageTime = 0;
        int messageAdvancedType = 0;
        Drawable messageStatusDrawable = null;
        java.lang.String messageStatusText = null;
        java.lang.String messageIsReadStatusText = null;

        // 0x49 means message, isUnlocked or a full rebind. The inner 0x48 leaves out the
        // isUnlocked-only case, which needs no message field except isprivate.
        if ((dirtyFlags & 0x49L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                // With a null message every local keeps its default (false, 0, null). The text is
                // then empty, the failed and type views are hidden, and the date is formatted from
                // time 0.
                if (message != null) {
                    // read message.time
                    messageTime = message.getTime();
                    // read message.isFailed()
                    messageIsFailed = message.isFailed();
                    // read message.message
                    messageGetMessage = message.getMessage();
                    // read message.isRead()
                    messageIsRead = message.isRead();
                    // read message.advancedType
                    messageAdvancedType = message.getAdvancedType();
                    // read message.isDelivered()
                    messageIsDelivered = message.isDelivered();
                    // read message.originalMessageID
                    messageOriginalMessageID = message.getOriginalMessageID();
                }
                // These branch bits let later steps test the local flags instead of reading the
                // message again.
                if (messageIsFailed) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if (messageIsRead) {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x2000000L;
                }
                // 0x200000 means not read. Only then does delivery choose between "(delivered) "
                // (0x10000000) and the sent/sending text (0x8000000).
                if ((dirtyFlags & 0x200000L) != 0) {
                    if (messageIsDelivered) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // 0x20000000 (not delivered) later selects the sent or sending drawable whatever
                // the read state; the tint computed below is colorPrimaryDark when read and the
                // platform darker gray otherwise.
                if (messageIsDelivered) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }

                // read DateUtils.getFormattedDate(message.time)
                messageGetFormattedDateMessageTime = DateUtilsKt.getFormattedDate(messageTime);
                // read message.isFailed() ? View.VISIBLE : View.GONE
                messageIsFailedViewVISIBLEViewGONE = ((messageIsFailed) ? View.VISIBLE : View.GONE);
                // read message.isRead() ? @color/colorPrimaryDark : @android:color/darker_gray
                messageIsReadColorPrimaryDarkColorDarkerGray = getColorFromResource(mboundView9,
                        (messageIsRead) ? R.color.colorPrimaryDark : android.R.color.darker_gray);

                // Type 1 shows mboundView1 and type 2 shows replyView. Any other value, including
                // 0 for a null message, hides both.
                if (messageAdvancedType == 2) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
                if (messageAdvancedType == 1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // read message.advancedType == 2 ? View.VISIBLE : View.GONE
                messageAdvancedTypeIntVALUE2ViewVISIBLEViewGONE = ((messageAdvancedType == 2) ? View.VISIBLE : View.GONE);
                // read message.advancedType == 1 ? View.VISIBLE : View.GONE
                messageAdvancedTypeIntVALUE1ViewVISIBLEViewGONE = ((messageAdvancedType == 1) ? View.VISIBLE : View.GONE);
            }

            // isprivate is read on every 0x49 pass, including an isUnlocked-only change, because
            // it decides whether isUnlocked matters at all.
            if (message != null) {
                // read message.isprivate
                messageIsprivate = message.getIsprivate();
            }
            // The private bit 0x40000 is the only trigger for unboxing isUnlocked. For a
            // non-private message that value stays unused.
            if (messageIsprivate) {
                    dirtyFlags |= 0x40000L;
            }
            else {
                    dirtyFlags |= 0x20000L;
            }
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // safeUnbox turns a null Boolean into false, so an unset infoVisibility hides
            // mboundView2.
            boolean infoVisibilityUnboxed = ViewDataBinding.safeUnbox(infoVisibility);
            if (infoVisibilityUnboxed) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // read safeUnbox(infoVisibility) ? View.VISIBLE : View.GONE
            infoVisibilityViewVISIBLEViewGONE = ((infoVisibilityUnboxed) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            // For a private message, unlocked shows the text; otherwise it is INVISIBLE, which
            // unlike GONE keeps its space in the row.
            boolean isUnlockedUnboxed = ViewDataBinding.safeUnbox(isUnlocked);
            if (isUnlockedUnboxed) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // read safeUnbox(isUnlocked) ? View.VISIBLE : View.INVISIBLE
            isUnlockedViewVISIBLEViewINVISIBLE = ((isUnlockedUnboxed) ? View.VISIBLE : View.INVISIBLE);
        }
        // The mask covers not delivered (0x20000000) and not read with not delivered (0x8000000).
        // isSent is read only in those cases.
        if ((dirtyFlags & 0x28000000L) != 0) {
            if (message != null) {
                // read message.isSent()
                messageIsSent = message.isSent();
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                if (messageIsSent) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                if (messageIsSent) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x20000000L) != 0) {
                // read message.isSent() ? @drawable/ic_message_stat_sent : @drawable/ic_message_stat_sending
                messageStatusDrawable = AppCompatResources.getDrawable(mboundView9.getContext(),
                        (messageIsSent) ? R.drawable.ic_message_stat_sent : R.drawable.ic_message_stat_sending);
            }
            if ((dirtyFlags & 0x8000000L) != 0) {
                // read message.isSent() ? "(sent) " : "(sending) "
                messageStatusText = ((messageIsSent) ? "(sent) " : "(sending) ");
            }
        }

        if ((dirtyFlags & 0x49L) != 0) {
            // read message.isprivate ? isUnlockedVisibility : View.VISIBLE
            messageIsprivateIsUnlockedViewVISIBLEViewINVISIBLE = ((messageIsprivate) ? isUnlockedViewVISIBLEViewINVISIBLE : View.VISIBLE);
        }
        // Example: not read, not delivered and sent gives "(sent) "; not read but delivered gives
        // "(delivered) ". A read message skips this block, the text is nulled, and the next step
        // replaces it with "(read) ".
        if ((dirtyFlags & 0x200000L) != 0) {
            // read message.isDelivered() ? "(delivered) " : sent/sending text
            if (messageIsDelivered) {
                messageStatusText = "(delivered) ";
            }
        }
        else {
            messageStatusText = null;
        }
        // The delivered drawable overrides the sent/sending one. A read message that is not
        // delivered keeps the sent or sending icon, tinted with the read color.
        if ((dirtyFlags & 0x48L) != 0) {
            // read message.isDelivered() ? @drawable/ic_message_stat_delivered : sent/sending drawable
            if (messageIsDelivered) {
                messageStatusDrawable = AppCompatResources.getDrawable(mboundView9.getContext(),
                        R.drawable.ic_message_stat_delivered);
            }
            // read message.isRead() ? "(read) " : status text
            messageIsReadStatusText = ((messageIsRead) ? "(read) " : messageStatusText);
        }
        else {
            // Reached only when no message-driven change is pending; the drawable is written only
            // under 0x48, so this null never reaches the view.
            messageStatusDrawable = null;
        }

        // batch finished
        if ((dirtyFlags & 0x48L) != 0) {
            // All message-driven views are written together. setLinkPreview receives the whole
            // message, which may be null.
            this.mboundView1.setVisibility(messageAdvancedTypeIntVALUE1ViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(messageIsFailedViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView7, messageIsReadStatusText);
            TextViewBindingAdapter.setText(this.mboundView8, messageGetFormattedDateMessageTime);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, messageStatusDrawable);
            this.replyView.setVisibility(messageAdvancedTypeIntVALUE2ViewVISIBLEViewGONE);
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            com.dornevan.android.utils.DataBindingUtilKt.setLinkPreview(this.richLinkView, message);
            TextViewBindingAdapter.setText(this.textContent, messageGetMessage);
            // setImageTintList exists only from API 21, so older devices show the drawable's own
            // colors without the read/unread tint.
            if (getBuildSdkInt() >= 21) {
                this.mboundView9.setImageTintList(Converters.convertColorToColorStateList(messageIsReadColorPrimaryDarkColorDarkerGray));
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Listeners are set only on a full rebind (0x40), which the constructor schedules.
            // Later passes leave them in place.
            this.mboundView10.setOnClickListener(mCallback7);
            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback8);
            this.replyView.setOnClickListener(mCallback5);
            this.textContent.setOnLongClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            this.mboundView2.setVisibility(infoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            // A non-private message is VISIBLE regardless of isUnlocked.
            this.textContent.setVisibility(messageIsprivateIsUnlockedViewVISIBLEViewINVISIBLE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 1 (mboundView2) calls onClickInfo, 2 (replyView) calls onCllickReply, 3
        // (mboundView5) calls onClickUnlock and 5 (mboundView10) calls onClickRetry. Id 4 is the
        // long click, and any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // message
                com.dornevan.android.db.model.Messages message = mMessage;
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    // The message is passed as is, null included.
                    callback.onClickInfo(message);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;
                // callback != null
                boolean callbackJavaLangObjectNull = false;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onCllickReply(message);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickUnlock(message);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;



                callbackJavaLangObjectNull = (callback) != (null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickRetry(message);
                }
                break;
            }
        }
    }
    /**
     * Only textContent gets a long-click listener, so sourceId is not checked.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // message
        com.dornevan.android.db.model.Messages message = mMessage;
        // callback != null
        boolean callbackJavaLangObjectNull = false;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // callback.onLongClick(message)
        boolean callbackOnLongClickMessageInt1 = false;



        callbackJavaLangObjectNull = (callback) != (null);
        if (callbackJavaLangObjectNull) {




            callbackOnLongClickMessageInt1 = callback.onLongClick(message);
        }
        // Returns false when no callback is set, so the long press is not consumed and other
        // handling of it can go on.
        return callbackOnLongClickMessageInt1;
    }
}
