/*
 * Binds one location-message row of a message list to its variables. Each setter stores its value,
 * sets its own bit in mDirtyFlags and asks for a rebind. executeBindings then takes and clears
 * those bits, reads the message fields once, and updates only the views whose inputs changed.
 * Extra bits in the local copy record which branch each derived case (read, delivered, sent,
 * private, advanced type) took, so that later steps compute only what they need. Five listeners
 * built in the constructor send taps and the long press through _internalCallbackOnClick and
 * _internalCallbackOnLongClick to the current MessageClickCallback, along with the current
 * message.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dornevan.android.R;

public class MessageListItemMyLocationBindingImpl extends MessageListItemMyLocationBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings that this layout has no included layouts and no id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final com.dornevan.android.widgets.ShapeOfView mboundView3;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnLongClickListener mCallback63;
    @Nullable
    private final android.view.View.OnClickListener mCallback62;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;
    @Nullable
    private final android.view.View.OnClickListener mCallback64;
    @Nullable
    private final android.view.View.OnClickListener mCallback66;

    public MessageListItemMyLocationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array, indexes 0 to 11, with the tagged views of the layout.
        // Slot 4 goes to the superclass as replyView, and the other slots become the mboundView
        // fields below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MessageListItemMyLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the layout used to mark this view for mapping, so the view's tag is free
        // again after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.dornevan.android.widgets.ShapeOfView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.facebook.drawee.view.SimpleDraweeView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback62 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback63 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 2);
        mCallback65 = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        mCallback64 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        mCallback66 = new com.dornevan.android.generated.callback.OnClickListener(this, 5);
        // Forces the first executeBindings pass to run every branch, including the one-time
        // listener attachment.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings that reads a variable includes 0x20, and
                // the listener step tests 0x20 alone. Setting only this bit therefore reruns all
                // the work, and it also replaces any bits still pending.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether a variable bit or the 0x20 all bit, means a rebind is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 7, 9, 1, 8 and 5 map to the five setters. Any other id returns false, telling the
        // caller that this layout has no such variable. A value of the wrong type fails at the
        // cast with a ClassCastException.
        boolean variableSet = true;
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
        else if (5 == variableId) {
            setInfoVisibility((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsUnlocked(@Nullable Boolean IsUnlocked) {
        this.mIsUnlocked = IsUnlocked;
        synchronized(this) {
            // Bit 0x1 feeds only the mask 0x29 in executeBindings. An unlock change therefore
            // rereads isPrivate and redoes only the mboundView7 visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setNeedToShowTime(@Nullable Boolean NeedToShowTime) {
        this.mNeedToShowTime = NeedToShowTime;
        synchronized(this) {
            // Bit 0x2 feeds mask 0x22, which redoes only the time visibility on mboundView9.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.MessageClickCallback Callback) {
        this.mCallback = Callback;
        synchronized(this) {
            // The click handlers read mCallback when the tap happens, so a new callback takes
            // effect on the next tap without any view being updated.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setMessage(@Nullable com.dornevan.android.db.model.Messages Message) {
        this.mMessage = Message;
        synchronized(this) {
            // Bit 0x8 falls in both masks 0x28 and 0x29, so a new message redoes every
            // message-derived view, plus the private and unlock visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setInfoVisibility(@Nullable Boolean InfoVisibility) {
        this.mInfoVisibility = InfoVisibility;
        synchronized(this) {
            // Bit 0x10 feeds mask 0x30, which redoes only the mboundView2 visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means that a setter called during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the fields once so that the whole pass works from one consistent set of values.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        com.dornevan.android.db.model.Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;

        // These defaults stand when message is null. Time 0 is formatted as a date, the retry view
        // and both advanced-type views are hidden, mboundView8 is shown, and the status text
        // traces through the not-read, not-delivered and not-sent branches to "(sending) ".
        long messageTime = 0L;
        boolean messageIsFailed = false;
        java.lang.String messageMessage = null;
        boolean messageIsGroup = false;
        boolean messageIsRead = false;
        int messageAdvancedType = 0;
        boolean messageIsDelivered = false;
        java.lang.String messageOriginalMessageID = null;
        boolean messageIsPrivate = false;
        boolean messageIsSent = false;
        java.lang.String messageFormattedDate = null;
        int messageIsFailedViewVISIBLEViewGONE = 0;
        int messageIsGroupViewGONEViewVISIBLE = 0;
        int messageIsReadColor = 0;
        boolean messageAdvancedTypeInt2 = false;
        boolean messageAdvancedTypeInt1 = false;
        int messageAdvancedTypeInt2ViewVISIBLEViewGONE = 0;
        int messageAdvancedTypeInt1ViewVISIBLEViewGONE = 0;
        int needToShowTimeViewVISIBLEViewGONE = 0;
        int infoVisibilityViewVISIBLEViewGONE = 0;
        int isUnlockedViewGONEViewVISIBLE = 0;
        int messageIsPrivateIsUnlockedViewGONE = 0;
        java.lang.String messageIsSentText = null;
        java.lang.String messageIsDeliveredText = null;
        java.lang.String messageStatusText = null;
        android.graphics.drawable.Drawable messageIsSentDrawable = null;
        android.graphics.drawable.Drawable messageStatusDrawable = null;
        boolean needToShowTimeBooleanSafeUnbox = false;
        boolean infoVisibilityBooleanSafeUnbox = false;
        boolean isUnlockedBooleanSafeUnbox = false;

        if ((dirtyFlags & 0x22L) != 0) {
                // safeUnbox turns null into false, so an unset needToShowTime hides mboundView9.
                needToShowTimeBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(needToShowTime);
            if((dirtyFlags & 0x22L) != 0) {
                if(needToShowTimeBooleanSafeUnbox) {
                        dirtyFlags |= 0x800000L;
                } else {
                        dirtyFlags |= 0x400000L;
                }
            }
                // read needToShowTime ? View.VISIBLE : View.GONE
                needToShowTimeViewVISIBLEViewGONE = ((needToShowTimeBooleanSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        // The outer mask 0x29 covers an unlock change, a message change or a full rebind. The
        // inner 0x28 skips rereading the message fields when only isUnlocked changed.
        if ((dirtyFlags & 0x29L) != 0) {
            if ((dirtyFlags & 0x28L) != 0) {
                if (message != null) {
                    messageTime = message.getTime();
                    messageIsFailed = message.isFailed();
                    messageMessage = message.getMessage();
                    messageIsGroup = message.isGroup();
                    messageIsRead = message.isRead();
                    messageAdvancedType = message.getAdvancedType();
                    messageIsDelivered = message.isDelivered();
                    messageOriginalMessageID = message.getOriginalMessageID();
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsFailed) {
                            dirtyFlags |= 0x20000L;
                    } else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageIsGroup) {
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    // An unread message sets 0x100000. That bit gates the delivered check below
                    // and the delivered text at the end, so a read message never needs its
                    // delivered or sent state for the text.
                    if(messageIsRead) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x80000000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    // An undelivered message sets 0x1000, which later makes the sent or sending
                    // drawable get loaded.
                    if(messageIsDelivered) {
                            dirtyFlags |= 0x2000L;
                    } else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // Only reached with meaningful input when the message is unread. There, an
                // undelivered message sets 0x10000000, which makes the sent or sending text get
                // built.
                if((dirtyFlags & 0x100000L) != 0) {
                    if(messageIsDelivered) {
                            dirtyFlags |= 0x20000000L;
                    } else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                // With a null message, messageTime is still 0, so the date of time 0 is formatted.
                messageFormattedDate = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(messageTime);
                messageIsFailedViewVISIBLEViewGONE = ((messageIsFailed) ? (View.VISIBLE) : (View.GONE));
                messageIsGroupViewGONEViewVISIBLE = ((messageIsGroup) ? (View.GONE) : (View.VISIBLE));
                // Reads both colors through the context of mboundView10. The chosen color becomes
                // that view's tint at the end, only on API 21 and above.
                messageIsReadColor = ((messageIsRead) ? (getColorFromResource(mboundView10, R.color.colorPrimaryDark)) : (getColorFromResource(mboundView10, android.R.color.darker_gray)));
                // Advanced type 1 shows mboundView1 and type 2 shows replyView. Any other value,
                // such as the default 0, hides both.
                messageAdvancedTypeInt2 = (messageAdvancedType) == (2);
                messageAdvancedTypeInt1 = (messageAdvancedType) == (1);
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageAdvancedTypeInt2) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0x28L) != 0) {
                    if(messageAdvancedTypeInt1) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                messageAdvancedTypeInt2ViewVISIBLEViewGONE = ((messageAdvancedTypeInt2) ? (View.VISIBLE) : (View.GONE));
                messageAdvancedTypeInt1ViewVISIBLEViewGONE = ((messageAdvancedTypeInt1) ? (View.VISIBLE) : (View.GONE));
            }
                // isPrivate is read outside the 0x28 block because the mboundView7 visibility also
                // depends on isUnlocked, so an unlock change alone must still know whether the
                // message is private.
                if (message != null) {
                    // read message.isPrivate
                    messageIsPrivate = message.getIsprivate();
                }
            if((dirtyFlags & 0x29L) != 0) {
                // Bit 0x800 is set only for a private message, and it alone gates unboxing
                // isUnlocked below.
                if(messageIsPrivate) {
                        dirtyFlags |= 0x800L;
                } else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        if ((dirtyFlags & 0x30L) != 0) {
                infoVisibilityBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(infoVisibility);
            if((dirtyFlags & 0x30L) != 0) {
                if(infoVisibilityBooleanSafeUnbox) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
                // read infoVisibility ? View.VISIBLE : View.GONE
                infoVisibilityViewVISIBLEViewGONE = ((infoVisibilityBooleanSafeUnbox) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // When the message is not private this block is skipped and
                // isUnlockedViewGONEViewVISIBLE stays 0. The value is not used in that case,
                // because the private check picks GONE.
                isUnlockedBooleanSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isUnlocked);
            if((dirtyFlags & 0x800L) != 0) {
                if(isUnlockedBooleanSafeUnbox) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // read isUnlocked ? View.GONE : View.VISIBLE
                isUnlockedViewGONEViewVISIBLE = ((isUnlockedBooleanSafeUnbox) ? (View.GONE) : (View.VISIBLE));
        }
        // sent state is only needed when the message is neither delivered nor read
        if ((dirtyFlags & 0x10001000L) != 0) {
                // A null message leaves messageIsSent false, which yields "(sending) " and the
                // sending drawable.
                if (message != null) {
                    // read message.isSent
                    messageIsSent = message.isSent();
                }
            if((dirtyFlags & 0x10000000L) != 0) {
                if(messageIsSent) {
                        dirtyFlags |= 0x2000000L;
                } else {
                        dirtyFlags |= 0x1000000L;
                }
            }
            if((dirtyFlags & 0x1000L) != 0) {
                if(messageIsSent) {
                        dirtyFlags |= 0x200000000L;
                } else {
                        dirtyFlags |= 0x100000000L;
                }
            }
            if((dirtyFlags & 0x10000000L) != 0) {
                messageIsSentText = ((messageIsSent) ? ("(sent) ") : ("(sending) "));
            }
            if((dirtyFlags & 0x1000L) != 0) {
                // Needed only when the message is undelivered, because a delivered message takes
                // the delivered drawable instead.
                messageIsSentDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), ((messageIsSent) ? (R.drawable.ic_message_stat_sent) : (R.drawable.ic_message_stat_sending)));
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
                // read isPrivate ? (isUnlocked ? View.GONE : View.VISIBLE) : View.GONE
                messageIsPrivateIsUnlockedViewGONE = ((messageIsPrivate) ? (isUnlockedViewGONEViewVISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // Read state does not change the drawable; it only changes the tint applied below.
                messageStatusDrawable = ((messageIsDelivered) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView10.getContext(), R.drawable.ic_message_stat_delivered)) : (messageIsSentDrawable));
        }
        if ((dirtyFlags & 0x100000L) != 0) {
                messageIsDeliveredText = ((messageIsDelivered) ? ("(delivered) ") : (messageIsSentText));
        }
        if ((dirtyFlags & 0x28L) != 0) {
                // The status text is picked by a priority chain. Read gives "(read) ", otherwise
                // delivered gives "(delivered) ", otherwise sent gives "(sent) ", and if none hold
                // the text is "(sending) ". For example, unread and delivered gives "(delivered)
                // ".
                messageStatusText = ((messageIsRead) ? ("(read) ") : (messageIsDeliveredText));
        }

        // The listeners are attached only on a full rebind because they never change; they look up
        // the current callback and message when fired.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView11.setOnClickListener(mCallback66);
            this.mboundView2.setOnClickListener(mCallback62);
            this.mboundView3.setOnLongClickListener(mCallback63);
            this.mboundView3.setOnClickListener(mCallback64);
            this.mboundView7.setOnClickListener(mCallback65);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setVisibility(infoVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            this.mboundView7.setVisibility(messageIsPrivateIsUnlockedViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView9.setVisibility(needToShowTimeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setVisibility(messageAdvancedTypeInt1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView10, messageStatusDrawable);
            this.mboundView11.setVisibility(messageIsFailedViewVISIBLEViewGONE);
            // The message is passed as is, including null, and setMessageLocationImage decides
            // what mboundView5 shows.
            com.dornevan.android.utils.DataBindingUtilKt.setMessageLocationImage(this.mboundView5, message);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, messageMessage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, messageStatusText);
            this.mboundView8.setVisibility(messageIsGroupViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, messageFormattedDate);
            this.replyView.setVisibility(messageAdvancedTypeInt2ViewVISIBLEViewGONE);
            // Passes the original message id, or null when the message is null, so setReplyMessage
            // decides what replyView shows.
            com.dornevan.android.utils.DataBindingUtilKt.setReplyMessage(this.replyView, messageOriginalMessageID);
            // setImageTintList needs API 21, so on older devices mboundView10 keeps its untinted
            // drawable.
            if(getBuildSdkInt() >= 21) {
                this.mboundView10.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(messageIsReadColor));
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source id 2 is absent because it is the long press, which goes to
        // _internalCallbackOnLongClick. Each case reads mCallback and mMessage at tap time and
        // does nothing when the callback is null.
        switch(sourceId) {
            case 1: {
                {
                    com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                    com.dornevan.android.db.model.Messages message = mMessage;
                    boolean callbackNotJavaLangObjectNull = false;
                    // is callback != null
                    callbackNotJavaLangObjectNull = (callback) != (null);
                    if (callbackNotJavaLangObjectNull) {
                        // callback.onClickInfo(message)
                        callback.onClickInfo(message);
                    }
                }
                break;
            }
            case 3: {
                {
                    com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                    com.dornevan.android.db.model.Messages message = mMessage;
                    boolean callbackNotJavaLangObjectNull = false;
                    // is callback != null
                    callbackNotJavaLangObjectNull = (callback) != (null);
                    if (callbackNotJavaLangObjectNull) {
                        // callback.onClick(message)
                        callback.onClick(message);
                    }
                }
                break;
            }
            case 4: {
                {
                    com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                    com.dornevan.android.db.model.Messages message = mMessage;
                    boolean callbackNotJavaLangObjectNull = false;
                    // is callback != null
                    callbackNotJavaLangObjectNull = (callback) != (null);
                    if (callbackNotJavaLangObjectNull) {
                        // callback.onClickUnlock(message)
                        callback.onClickUnlock(message);
                    }
                }
                break;
            }
            case 5: {
                {
                    com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
                    com.dornevan.android.db.model.Messages message = mMessage;
                    boolean callbackNotJavaLangObjectNull = false;
                    // is callback != null
                    callbackNotJavaLangObjectNull = (callback) != (null);
                    if (callbackNotJavaLangObjectNull) {
                        // callback.onClickRetry(message)
                        callback.onClickRetry(message);
                    }
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callback != null
        boolean callbackNotJavaLangObjectNull = false;
        // callback != null ? onLongClick(message) : false
        boolean callbackJavaLangObjectNullOnLongClickMessa = false;
        // callback
        com.dornevan.android.ui.adapters.MessageClickCallback callback = mCallback;
        // message
        com.dornevan.android.db.model.Messages message = mMessage;

        // callback != null
        callbackNotJavaLangObjectNull = (callback) != (null);
        // callback != null ? onLongClick(message) : false
        callbackJavaLangObjectNullOnLongClickMessa = ((callbackNotJavaLangObjectNull) ? (callback.onLongClick(message)) : (false));
        // With no callback this returns false, so the long press is not reported as consumed.
        return callbackJavaLangObjectNullOnLongClickMessa;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so there is never a field change to react to.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
