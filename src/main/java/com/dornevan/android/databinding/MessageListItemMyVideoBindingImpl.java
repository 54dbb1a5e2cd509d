/*
 * Binds one outgoing video message row. Setters store a message, a click callback and three
 * Boolean flags, OR a bit into mDirtyFlags and ask for a rebind. Later, executeBindings snapshots
 * and clears those bits and pushes only the affected visibilities, texts, icon and tint onto the
 * cached views. Bits 0x1 to 0x10 mark the five variables and 0x20 means rebind everything; each
 * mask that tests a variable bit also tests 0x20. Higher bits record which branch a value took, so
 * later values such as the status text are computed only when they can matter. Eight listener
 * objects forward clicks by a numeric source id to the two _internalCallback methods, which read
 * the current callback and message at click time.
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
 * Implements both Listener interfaces so each listener object built in the constructor can call
 * back into this binding with its own source id.
 */
public class MessageListItemMyVideoBindingImpl extends MessageListItemMyVideoBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener, com.dornevan.android.generated.callback.OnLongClickListener.Listener {

    /**
     * Both stay null, so mapBindings is given no included layouts and no extra id-only views to
     * collect.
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
    private final com.facebook.drawee.view.SimpleDraweeView mboundView5;
    @NonNull
    private final android.widget.ImageView mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * The number in each listener field name differs from the source id it is built with
     * (mCallback46 uses id 3); the ids passed in the constructor are what the switch statements
     * below match.
     */
    @Nullable
    private final android.view.View.OnLongClickListener mCallback46;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback48;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback49;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and returns 13 slots, indexes 0 to 12, one per bound view, which
     * the private constructor casts by index.
     */
    public MessageListItemMyVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Index 4 is the ReplyView handed to the superclass and the other twelve indexes fill the
     * private fields; the 0 given to super means no observable fields are tracked, which matches
     * onFieldChange always returning false.
     */
    private MessageListItemMyVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dornevan.android.widgets.ReplyView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.replyView.setTag(null);
        // Each bound view's tag is cleared after it is cached, and the root is tagged with this
        // binding so a later bind call on the same root can find it.
        setRootTag(root);
        // listeners
        mCallback47 = new com.dornevan.android.generated.callback.OnClickListener(this, 4);
        // Click ids and long-click ids share one numbering from 1 to 8, and both callback methods
        // switch on these values.
        mCallback50 = new com.dornevan.android.generated.callback.OnClickListener(this, 7);
        mCallback48 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 5);
        mCallback44 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.dornevan.android.generated.callback.OnClickListener(this, 8);
        mCallback49 = new com.dornevan.android.generated.callback.OnClickListener(this, 6);
        mCallback45 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        mCallback46 = new com.dornevan.android.generated.callback.OnLongClickListener(this, 3);
        // Starts with everything pending, so the first executeBindings pushes every value and
        // attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; the single bit 0x20 is enough because every
                // variable mask also includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from any setter or invalidateAll until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches the variable ids 7, 9, 1, 8 and 5 to the typed setters; an unknown id returns
        // false and changes nothing, while a value of the wrong type throws ClassCastException at
        // the cast.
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

    /**
     * Each setter stores the value, ORs its own bit under the lock, notifies observers of its
     * variable id and schedules a rebind; the views change only when executeBindings runs.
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
     * Bit 0x4 is set, but no block in executeBindings tests it: listeners read mCallback when
     * clicked, so a new callback takes effect without touching any view.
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
    public void setInfoVisibility(@Nullable Boolean InfoVisibility) {
        this.mInfoVisibility = InfoVisibility;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step, so a setter called during this pass
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read into a local once; a setter that races with this pass only affects
        // the next one.
        java.lang.Boolean isUnlocked = mIsUnlocked;
        java.lang.Boolean needToShowTime = mNeedToShowTime;
        MessageClickCallback callback = mCallback;
        Messages message = mMessage;
        java.lang.Boolean infoVisibility = mInfoVisibility;
        // Defaults are used only when their block is skipped, and the final view writes are
        // guarded by the same masks, so a skipped value is never written to a view.
        int timeVisibility = 0;
        java.lang.String formattedDate = null;
        java.lang.String originalMessageID = null;
        int readTintColor = 0;
        int replyVisibility = 0;
        int advancedIconVisibility = 0;
        int progressVisibility = 0;
        int playVisibility = 0;
        int retryVisibility = 0;
        int statusTextVisibility = 0;
        boolean isprivate = false;
        boolean messageIsRead = false;
        boolean messageIsDelivered = false;
        int infoButtonVisibility = 0;
        int unlockedLockVisibility = 0;
        int lockVisibility = 0;
        Drawable statusDrawable = null;
        java.lang.String sentStatus = null;
        java.lang.String deliveryStatus = null;
        java.lang.String statusText = null;

        // needToShowTime ? View.VISIBLE : View.GONE
        if ((dirtyFlags & 0x22L) != 0) {
            // safeUnbox turns a null Boolean into false, so a null needToShowTime hides the time.
            boolean showTime = ViewDataBinding.safeUnbox(needToShowTime);
            if ((dirtyFlags & 0x22L) != 0) {
                if (showTime) {
                        dirtyFlags |= 0x8000000L;
                } else {
                        dirtyFlags |= 0x4000000L;
                }
            }
            timeVisibility = showTime ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x29L) != 0) {

            // 0x29 covers message, isUnlocked and a full rebind because the lock icon depends on
            // both; this inner 0x28 block recomputes only the message-derived values.
            if ((dirtyFlags & 0x28L) != 0) {
                long messageTime = 0;
                boolean messageIsFailed = false;
                boolean messageIsGroup = false;
                int messageAdvancedType = 0;
                java.lang.String messageStatus = null;

                // With a null message every field keeps its default: time 0, not failed, not
                // group, unread, undelivered, status null and no original id. That shows the play
                // icon, hides retry and produces the text "(sending) ".
                if (message != null) {
                    messageTime = message.getTime();
                    messageIsFailed = message.isFailed();
                    messageIsGroup = message.isGroup();
                    messageIsRead = message.isRead();
                    messageAdvancedType = message.getAdvancedType();
                    messageStatus = message.getStatus();
                    messageIsDelivered = message.isDelivered();
                    originalMessageID = message.getOriginalMessageID();
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (messageIsFailed) {
                            dirtyFlags |= 0x80000L;
                    } else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (messageIsGroup) {
                            dirtyFlags |= 0x200L;
                    } else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    // The unread branch sets 0x1000000, the only gate for checking delivery next
                    // and for building deliveryStatus later.
                    if (messageIsRead) {
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x2000000L;
                    } else {
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // 0x100000000 means unread and undelivered, the only case where the sent or
                // sending text is needed.
                if ((dirtyFlags & 0x1000000L) != 0) {
                    if (messageIsDelivered) {
                            dirtyFlags |= 0x200000000L;
                    } else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                // 0x400000000 means undelivered whatever the read state, and it selects the sent
                // or sending icon below.
                if ((dirtyFlags & 0x28L) != 0) {
                    if (messageIsDelivered) {
                            dirtyFlags |= 0x800000000L;
                    } else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                // read DateUtilsKt.getFormattedDate(message.getTime())
                formattedDate = DateUtilsKt.getFormattedDate(messageTime);
                retryVisibility = messageIsFailed ? View.VISIBLE : View.GONE;
                statusTextVisibility = messageIsGroup ? View.GONE : View.VISIBLE;
                // Read messages tint the status icon with the app's primary dark colour and others
                // with the platform's darker grey; the tint is applied only on SDK 21 and above.
                readTintColor = getColorFromResource(mboundView11,
                        messageIsRead ? R.color.colorPrimaryDark : android.R.color.darker_gray);

                // Advanced type 2 shows the reply preview and type 1 shows mboundView1; any other
                // value hides both.
                boolean advancedTypeIsTwo = messageAdvancedType == 2;
                boolean advancedTypeIsOne = messageAdvancedType == 1;
                if ((dirtyFlags & 0x28L) != 0) {
                    if (advancedTypeIsTwo) {
                            dirtyFlags |= 0x800000L;
                    } else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (advancedTypeIsOne) {
                            dirtyFlags |= 0x800L;
                    } else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read message.getStatus().equals("downloading")
                boolean messageStatusDownloading = false;
                // A null status counts as not downloading, and the comparison is exact and
                // case-sensitive, so only "downloading" swaps the play icon for the progress bar.
                if (messageStatus != null) {
                    messageStatusDownloading = messageStatus.equals("downloading");
                }
                if ((dirtyFlags & 0x28L) != 0) {
                    if (messageStatusDownloading) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000000000L;
                    } else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                replyVisibility = advancedTypeIsTwo ? View.VISIBLE : View.GONE;
                advancedIconVisibility = advancedTypeIsOne ? View.VISIBLE : View.GONE;
                progressVisibility = messageStatusDownloading ? View.VISIBLE : View.GONE;
                playVisibility = messageStatusDownloading ? View.GONE : View.VISIBLE;
            }

            // read message.getIsprivate()
            isprivate = (message != null) ? message.getIsprivate() : false;
            if ((dirtyFlags & 0x29L) != 0) {
                if (isprivate) {
                        // 0x2000 marks a private message, and only then is isUnlocked unboxed,
                        // since the lock icon is hidden for non-private messages whatever the flag
                        // says.
                        dirtyFlags |= 0x2000L;
                } else {
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x30L) != 0) {
            // A null infoVisibility unboxes to false and hides the info button mboundView2.
            boolean showInfo = ViewDataBinding.safeUnbox(infoVisibility);
            if ((dirtyFlags & 0x30L) != 0) {
                if (showInfo) {
                        dirtyFlags |= 0x20000L;
                } else {
                        dirtyFlags |= 0x10000L;
                }
            }
            infoButtonVisibility = showInfo ? View.VISIBLE : View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x2000L) != 0) {
            boolean unlocked = ViewDataBinding.safeUnbox(isUnlocked);
            if ((dirtyFlags & 0x2000L) != 0) {
                if (unlocked) {
                        dirtyFlags |= 0x80000000L;
                } else {
                        dirtyFlags |= 0x40000000L;
                }
            }
            // Inverted: the lock icon shows while the message is still locked, including when
            // isUnlocked is null, and disappears once it is unlocked.
            unlockedLockVisibility = unlocked ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x500000000L) != 0) {

            // read message.isSent()
            boolean messageIsSent = (message != null) ? message.isSent() : false;
            if ((dirtyFlags & 0x400000000L) != 0) {
                if (messageIsSent) {
                        dirtyFlags |= 0x8000L;
                } else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                if (messageIsSent) {
                        dirtyFlags |= 0x20000000L;
                } else {
                        dirtyFlags |= 0x10000000L;
                }
            }
            if ((dirtyFlags & 0x400000000L) != 0) {
                // For an undelivered message, a true isSent picks the sent icon and false picks
                // the sending icon.
                statusDrawable = AppCompatResources.getDrawable(mboundView11.getContext(),
                        messageIsSent ? R.drawable.ic_message_stat_sent : R.drawable.ic_message_stat_sending);
            }
            if ((dirtyFlags & 0x100000000L) != 0) {
                sentStatus = messageIsSent ? "(sent) " : "(sending) ";
            }
        }
        // batch finished
        // message.getIsprivate() ? (isUnlocked ? View.GONE : View.VISIBLE) : View.GONE
        if ((dirtyFlags & 0x29L) != 0) {
            // Example: a private message with isUnlocked null gives VISIBLE, so the lock shows; a
            // non-private message gives GONE, and unlockedLockVisibility is never computed.
            lockVisibility = isprivate ? unlockedLockVisibility : View.GONE;
        }
        if ((dirtyFlags & 0x1000000L) != 0) {
            // Delivered wins over sent; an unread, undelivered but sent message yields "(sent) ".
            deliveryStatus = messageIsDelivered ? "(delivered) " : sentStatus;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // A delivered message replaces any icon chosen above with the delivered icon, whether
            // it is read or not.
            if (messageIsDelivered) {
                statusDrawable = AppCompatResources.getDrawable(mboundView11.getContext(),
                        R.drawable.ic_message_stat_delivered);
            }
            // message.isRead() ? "(read) " : (message.isDelivered() ? "(delivered) " : (message.isSent() ? "(sent) " : "(sending) "))
            statusText = messageIsRead ? "(read) " : deliveryStatus;
        }
        // batch finished
        if ((dirtyFlags & 0x28L) != 0) {
            // All message-derived writes share the 0x28 mask, so a change to only the Boolean
            // flags leaves these views untouched.
            this.mboundView1.setVisibility(advancedIconVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, formattedDate);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, statusDrawable);
            this.mboundView12.setVisibility(retryVisibility);
            DataBindingUtilKt.setMessageImageUrl(this.mboundView5, message);
            this.mboundView6.setVisibility(playVisibility);
            this.mboundView7.setVisibility(progressVisibility);
            TextViewBindingAdapter.setText(this.mboundView9, statusText);
            this.mboundView9.setVisibility(statusTextVisibility);
            this.replyView.setVisibility(replyVisibility);
            DataBindingUtilKt.setReplyMessage(this.replyView, originalMessageID);
            // setImageTintList exists only from API 21, so older devices keep the icon untinted.
            if (getBuildSdkInt() >= 21) {
                this.mboundView11.setImageTintList(Converters.convertColorToColorStateList(readTintColor));
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.mboundView10.setVisibility(timeVisibility);
        }
        // Listener Stub Implementations
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on a full rebind such as the first pass after
            // construction; they never need replacing because they resolve the callback and the
            // message at click time.
            this.mboundView12.setOnClickListener(mCallback51);
            this.mboundView2.setOnClickListener(mCallback44);
            this.mboundView3.setOnClickListener(mCallback45);
            this.mboundView3.setOnLongClickListener(mCallback46);
            this.mboundView5.setOnClickListener(mCallback47);
            this.mboundView5.setOnLongClickListener(mCallback48);
            this.mboundView6.setOnClickListener(mCallback49);
            this.mboundView8.setOnClickListener(mCallback50);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView2.setVisibility(infoButtonVisibility);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // mboundView8 is the view whose click sends onClickUnlock with source id 7, so it is
            // shown only for locked private messages.
            this.mboundView8.setVisibility(lockVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids map to callbacks as follows: 1 is info on mboundView2; 2, 4 and 6 are play on
        // mboundView3, mboundView5 and mboundView6; 7 is unlock on mboundView8; 8 is retry on
        // mboundView12.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                // With no callback set the click is ignored; the message handed over may be null.
                if (callback != null) {
                    callback.onClickInfo(message);
                }
                break;
            }
            case 2:
            case 4:
            case 6: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                if (callback != null) {
                    callback.onClickPlay(message);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                if (callback != null) {
                    callback.onClickUnlock(message);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                if (callback != null) {
                    callback.onClickRetry(message);
                }
                break;
            }
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 3 and 5 are long presses on mboundView3 and mboundView5, and the callback's result
        // decides whether the press is consumed; false is returned when no callback is set and for
        // any other id.
        switch(sourceId) {
            case 3:
            case 5: {
                // localize variables for thread safety
                MessageClickCallback callback = mCallback;
                Messages message = mMessage;
                if (callback != null) {
                    return callback.onLongClick(message);
                }
                return false;
            }
        }
        return false;
    }
}
