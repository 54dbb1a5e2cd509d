/*
 * Binds one incoming-message list row to its views: four variables (a message, a click callback, a
 * show-time flag and an unlocked flag) are set through setters or setVariable, each setter ORs a
 * bit into mDirtyFlags and requests a rebind, and executeBindings later snapshots those bits to
 * decide which derived values to compute and which views to update. Low bits mark changed inputs
 * (0x1 unlocked, 0x2 show-time, 0x4 callback, 0x8 message, 0x10 full refresh), while higher bits
 * are set during a pass to record which branch of a conditional was taken. Click and long-click
 * listeners are created once in the constructor and read the current callback and message only
 * when the user taps, so swapping the callback never needs a view update.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implements both listener interfaces so that every wrapper listener made in the constructor
 * routes back to this object with its numeric source id.
 */
public class MessageListItemOpponentBindingImpl extends MessageListItemOpponentBinding implements com.dornevan.android.generated.callback.OnLongClickListener.Listener, com.dornevan.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings only collects views that carry binding tags; none are
     * looked up by id and no layouts are included.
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
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // variables
    @Nullable
    private final android.view.View.OnLongClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    /**
     * The 10 passed to mapBindings is the number of bound views, and it fixes the size of the
     * array that the private constructor indexes from 0 to 9.
     */
    public MessageListItemOpponentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Slots 3 and 4 of the array go to the superclass as the link view and the reply view; the
     * remaining slots are kept here as private fields.
     */
    private MessageListItemOpponentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            , (com.dornevan.android.widgets.LinkView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to find the view, so the tag
        // is free for other use afterwards.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        this.richLinkView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 3);
        mCallback5 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        mCallback4 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback7 = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        // Runs last so that the first pass sees every view and listener already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs: bit 0x10 alone makes every input mask in
                // executeBindings match (0x12, 0x18, 0x19 and 0x10 each contain it), so one pass
                // refreshes all views and also attaches the listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id returns false so the caller can tell this layout has no such variable; a
        // value of the wrong type for a known id fails on the cast.
        boolean variableSet = true;
        // variable ids: 7 isUnlocked, 9 needToShowTime, 1 callback, 8 message
        if (7 == variableId) {
            setIsUnlocked((Boolean) variable);
        }
        else if (9 == variableId) {
            setNeedToShowTime((Boolean) variable);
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
     * Setters share one pattern: store the value, mark its bit under the lock, announce the change
     * under the same id that setVariable uses, then schedule a pass; the lock only guards the
     * flags, not the stored field.
     */
    public void setIsUnlocked(@Nullable Boolean IsUnlocked) {
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public void setNeedToShowTime(@Nullable Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is matched by no mask in executeBindings, so a new callback changes no view; the
     * listeners pick it up on the next tap.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given a count of 0), so there is
        // nothing to react to here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together means a setter that runs during this pass marks
        // its bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;
        int needToShowTimeVISIBLEViewGONE = 0;
        long messageTime = 0;
        int messageUserColor = 0;
        boolean messageGroup = false;
        int messageAdvancedType = 0;
        java.lang.String messageOriginalMessageID = null;
        java.lang.String messageContactFirstName = null;
        int messageTextColor = 0;
        boolean messageNeedToShwTranslatedText = false;
        java.lang.String dateUtilsKtGetFormattedDateMessageTime = null;
        int messageGroupVISIBLEViewGONE = 0;
        boolean messageAdvancedTypeInt3 = false;
        boolean messageAdvancedTypeInt2 = false;
        boolean messageAdvancedTypeInt1 = false;
        boolean messageContactFirstNameJavaLangObjectNull = false;
        int messageAdvancedTypeInt2VISIBLEViewGONE = 0;
        int messageAdvancedTypeInt1VISIBLEViewGONE = 0;
        boolean isprivate = false;
        int isUnlockedVISIBLEViewINVISIBLE = 0;
        int isUnlockedGONEViewVISIBLE = 0;
        java.lang.String messageTranslatedMessage = null;
        java.lang.String messageMessage = null;
        java.lang.String messageFromJID = null;
        int isprivateIsUnlockedVISIBLEViewINVISIBLEViewVISIBLE = 0;
        int isprivateIsUnlockedGONEViewVISIBLEViewGONE = 0;
        java.lang.String messageNeedToShwTranslatedTextMessageTranslatedMessageMessageMessage = null;
        java.lang.String messageContactFirstNameJavaLangObjectNullMessageFromJIDMessageContactFirstName = null;

        // Mask 0x12 matches a show-time change or a full refresh. A null flag unboxes to false, so
        // the time view is GONE unless the flag is explicitly true.
        if ((dirtyFlags & 0x12L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime)
                    boolean safeUnboxNeedToShowTime = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x12L) != 0) {
                if(safeUnboxNeedToShowTime) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime) ? View.VISIBLE : View.GONE
                    needToShowTimeVISIBLEViewGONE = ((safeUnboxNeedToShowTime) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            if ((dirtyFlags & 0x18L) != 0) {

                    // When the message is null, every derived value keeps the default declared
                    // above: type 0, not a group, colour 0, time 0 and a null first name.
                    if (message != null) {
                        messageTime = message.getTime();
                        messageUserColor = message.getUserColor();
                        messageGroup = message.isGroup();
                        messageAdvancedType = message.getAdvancedType();
                        messageOriginalMessageID = message.getOriginalMessageID();
                        messageContactFirstName = message.getContactFirstName();
                        messageTextColor = message.getTextColor();
                        messageNeedToShwTranslatedText = message.getNeedToShwTranslatedText();
                    }
                if((dirtyFlags & 0x18L) != 0) {
                    // The high bits set here and below record which branch a condition took; later
                    // blocks test them so that only the field actually shown is read, for example
                    // the translated text only when the translated-text flag is true.
                    if(messageGroup) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x18L) != 0) {
                    if(messageNeedToShwTranslatedText) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                    // read com.dornevan.android.utils.DateUtilsKt.getFormattedDate(message.time)
                    dateUtilsKtGetFormattedDateMessageTime = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageTime);
                    // read message.group ? View.VISIBLE : View.GONE
                    messageGroupVISIBLEViewGONE = ((messageGroup) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read message.advancedType == 3
                    messageAdvancedTypeInt3 = (messageAdvancedType) == (3);
                    // read message.advancedType == 2
                    messageAdvancedTypeInt2 = (messageAdvancedType) == (2);
                    // read message.advancedType == 1
                    messageAdvancedTypeInt1 = (messageAdvancedType) == (1);
                    // read message.contactFirstName == null
                    messageContactFirstNameJavaLangObjectNull = (messageContactFirstName) == (null);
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
                if((dirtyFlags & 0x18L) != 0) {
                    // A null first name sets 0x1000, which triggers the read of fromJID below; a
                    // non-null name sets 0x800 and fromJID is never read.
                    if(messageContactFirstNameJavaLangObjectNull) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read message.advancedType == 2 ? View.VISIBLE : View.GONE
                    messageAdvancedTypeInt2VISIBLEViewGONE = ((messageAdvancedTypeInt2) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read message.advancedType == 1 ? View.VISIBLE : View.GONE
                    messageAdvancedTypeInt1VISIBLEViewGONE = ((messageAdvancedTypeInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

                // Read for an unlocked-only change as well (mask 0x19), because both
                // lock-dependent visibilities need the private flag together with the current
                // unlocked value.
                if (message != null) {
                    // read message.isprivate
                    isprivate = message.getIsprivate();
                }
            if((dirtyFlags & 0x19L) != 0) {
                // A private message sets 0x400 and 0x4000, which are the only bits that enable the
                // unlocked lookups below; a public message skips them and uses fixed visibilities
                // instead.
                if(isprivate) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
        }
        // Runs only for a private message. A null unlocked flag unboxes to false, which is treated
        // as locked.
        if ((dirtyFlags & 0x4400L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked)
                    boolean safeUnboxIsUnlocked = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x4000L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(safeUnboxIsUnlocked) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                    // read isUnlocked ? View.VISIBLE : View.INVISIBLE
                    isUnlockedVISIBLEViewINVISIBLE = ((safeUnboxIsUnlocked) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            if ((dirtyFlags & 0x400L) != 0) {
                    // read isUnlocked ? View.GONE : View.VISIBLE
                    isUnlockedGONEViewVISIBLE = ((safeUnboxIsUnlocked) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x400000L) != 0) {
                // Skipped when the message is null, so the displayed text then stays null.
                if (message != null) {
                    // read message.translatedMessage
                    messageTranslatedMessage = message.getTranslatedMessage();
                }
        }
        if ((dirtyFlags & 0x200000L) != 0) {
                if (message != null) {
                    // read message.message
                    messageMessage = message.getMessage();
                }
        }
        if ((dirtyFlags & 0x1000L) != 0) {
                if (message != null) {
                    // read message.fromJID
                    messageFromJID = message.getFromJID();
                }
        }

        // Worked cases: private and locked gives text INVISIBLE and mboundView6 VISIBLE; private
        // and unlocked gives text VISIBLE and mboundView6 GONE; not private gives text VISIBLE and
        // mboundView6 GONE whatever the unlocked flag says.
        if ((dirtyFlags & 0x19L) != 0) {
                    // read message.isprivate ? (isUnlocked ? View.GONE : View.VISIBLE) : View.GONE
                    isprivateIsUnlockedGONEViewVISIBLEViewGONE = ((isprivate) ? (isUnlockedGONEViewVISIBLE) : (android.view.View.GONE));
                    // read message.isprivate ? (isUnlocked ? View.VISIBLE : View.INVISIBLE) : View.VISIBLE
                    isprivateIsUnlockedVISIBLEViewINVISIBLEViewVISIBLE = ((isprivate) ? (isUnlockedVISIBLEViewINVISIBLE) : (android.view.View.VISIBLE));
        }
        // With a null message both choices take their false branch: the translated-text flag is
        // false, so messageMessage (null) is shown, and the first name is null, so fromJID (also
        // null) is shown.
        if ((dirtyFlags & 0x18L) != 0) {
                    // read message.needToShwTranslatedText ? message.translatedMessage : message.message
                    messageNeedToShwTranslatedTextMessageTranslatedMessageMessageMessage = ((messageNeedToShwTranslatedText) ? (messageTranslatedMessage) : (messageMessage));
                    // read message.contactFirstName == null ? message.fromJID : message.contactFirstName
                    messageContactFirstNameJavaLangObjectNullMessageFromJIDMessageContactFirstName = ((messageContactFirstNameJavaLangObjectNull) ? (messageFromJID) : (messageContactFirstName));
        }

        if ((dirtyFlags & 0x18L) != 0) {

            // The advanced type selects which parts appear: 1 shows mboundView1, 2 shows the reply
            // view, and 3 turns the text italic; any other value, including 0 from a null message,
            // shows neither of the first two and keeps the text upright.
            this.mboundView1.setVisibility(messageAdvancedTypeInt1VISIBLEViewGONE);
            com.dornevan.android.utils.DataBindingUtilKt.setStyleItalics(this.mboundView5, messageAdvancedTypeInt3);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, messageNeedToShwTranslatedTextMessageTranslatedMessageMessageMessage);
            this.mboundView5.setTextColor(messageTextColor);
            // The time label and the sender name both use the message's user colour, while the
            // body text uses its own text colour.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dateUtilsKtGetFormattedDateMessageTime);
            this.mboundView8.setTextColor(messageUserColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, messageContactFirstNameJavaLangObjectNullMessageFromJIDMessageContactFirstName);
            this.mboundView9.setTextColor(messageUserColor);
            // The sender name is shown only for group messages.
            this.mboundView9.setVisibility(messageGroupVISIBLEViewGONE);
            this.replyView.setVisibility(messageAdvancedTypeInt2VISIBLEViewGONE);
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            // Receives the whole message, which may be null, rather than a single field.
            com.dornevan.android.utils.DataBindingUtilKt.setLinkPreview(this.richLinkView, message);
        }
        // Bit 0x10 is set only by invalidateAll, so the listeners and the caps style are applied
        // in the first pass and again on any later full refresh, but not on ordinary variable
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView2.setOnClickListener(mCallback4);
            this.mboundView5.setOnLongClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.mboundView9, true);
            this.replyView.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView5.setVisibility(isprivateIsUnlockedVISIBLEViewINVISIBLEViewVISIBLE);
            this.mboundView6.setVisibility(isprivateIsUnlockedGONEViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // The time label's visibility depends only on the show-time flag and never on the
            // message.
            this.mboundView8.setVisibility(needToShowTimeVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
        public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
            // localize variables for thread safety
            // callback != null
            boolean callbackJavaLangObjectNull = false;
            // callback
            com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
            // message
            com.dornevan.android.db.model.Messages message = mMessage;
            // callback.onLongClick(message)
            boolean callbackOnLongClickBoolean = false;



            callbackJavaLangObjectNull = (callback != null);
            if (callbackJavaLangObjectNull) {


                callbackOnLongClickBoolean = callback.onLongClick(message);
            }
        return callbackOnLongClickBoolean;
    }
    /**
     * Each case reads the current callback and message when the tap happens and passes the
     * message, which may be null, to the matching callback method; with no callback the tap does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;


                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {




                    callback.onCllickReply(message);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;



                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickUnlock(message);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // callback != null
                boolean callbackJavaLangObjectNull = false;
                // message
                com.dornevan.android.db.model.Messages message = mMessage;
                // callback
                com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;


                callbackJavaLangObjectNull = (callback != null);
                if (callbackJavaLangObjectNull) {




                    callback.onClickTranslation(message);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
