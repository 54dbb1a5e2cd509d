/*
 * Binds one call-history row. setHistory and setCallback store their values and set dirty bits.
 * executeBindings then turns the CallHistories record into the row's display name, avatar, date,
 * duration, call-kind icon and call-type icon with its tint. The record is read only when bit 0x1
 * or the invalidate bit 0x4 is set. Extra bits then record which branch of each choice was taken,
 * so outGoing and user are read only in the branches that need them. Three click listeners tagged
 * 1–3 call back into _internalCallbackOnClick, which forwards the current record to the callback
 * for profile, call and video-call taps.
 */
package com.dornevan.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class HistoryListItemBindingImpl extends HistoryListItemBinding implements com.dornevan.android.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    @NonNull
    private final com.facebook.drawee.view.SimpleDraweeView avatarView;
    @NonNull
    private final android.widget.TextView nameView;
    @NonNull
    private final android.widget.ImageView callTypeIcon;
    @NonNull
    private final android.widget.ImageView callKindIcon;
    @NonNull
    private final android.widget.TextView dateView;
    @NonNull
    private final android.widget.TextView durationView;
    /**
     * Slots 7 and 8 of the bindings array. executeBindings gives them listeners 2 and 3.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public HistoryListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns a 9-slot array in the order the private constructor reads it: 0 container, 1
        // avatar, 2 name, 3 type icon, 4 kind icon, 5 date, 6 duration, 7 and 8 the two image
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HistoryListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.avatarView = (com.facebook.drawee.view.SimpleDraweeView) bindings[1];
        this.avatarView.setTag(null);
        this.nameView = (android.widget.TextView) bindings[2];
        this.nameView.setTag(null);
        this.callTypeIcon = (android.widget.ImageView) bindings[3];
        this.callTypeIcon.setTag(null);
        this.callKindIcon = (android.widget.ImageView) bindings[4];
        this.callKindIcon.setTag(null);
        this.dateView = (android.widget.TextView) bindings[5];
        this.dateView.setTag(null);
        this.durationView = (android.widget.TextView) bindings[6];
        this.durationView.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dornevan.android.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dornevan.android.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dornevan.android.generated.callback.OnClickListener(this, 2);
        // Sets bit 0x4 so that the first pass attaches the three listeners and caps.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. Because 0x4 lies inside the 0x5 mask, one invalidate also
                // recomputes every view derived from the history record.
                mDirtyFlags = 0x4L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes id 4 to setHistory and id 1 to setCallback, and returns false for any other id. A
        // value of the wrong type fails at the cast.
        if (4 == variableId) {
            setHistory((com.dornevan.android.db.model.CallHistories) variable);
        }
        else if (1 == variableId) {
            setCallback((com.dornevan.android.ui.adapters.HistoryClickCallback) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistory(@Nullable com.dornevan.android.db.model.CallHistories History) {
        this.mHistory = History;
        synchronized(this) {
            // Bit 0x1 makes the next pass read every history field again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setCallback(@Nullable com.dornevan.android.ui.adapters.HistoryClickCallback callback) {
        this.mCallback = callback;
        synchronized(this) {
            // executeBindings tests no mask that contains bit 0x2. Taps read mCallback directly,
            // so a new callback needs no view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock keeps bits set during a pass for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dornevan.android.db.model.CallHistories history = mHistory;
        com.dornevan.android.ui.adapters.HistoryClickCallback callback = mCallback;
        java.lang.String historyContactFirstName = null;
        java.lang.String value2 = null;
        java.lang.String historyTimeConvertedGetFormattedDate = null;
        boolean historyProfilePicIsNull = false;
        boolean historyIsVideo = false;
        boolean historyOutGoing = false;
        boolean historyContactFirstNameLengthInt0 = false;
        long historyTime = 0;
        boolean historyMissedCall = false;
        java.lang.String historyProfilePic = null;
        java.lang.String historyCallDuration = null;
        java.lang.String historyUser = null;
        java.lang.String displayName = null;
        android.graphics.drawable.Drawable callKindDrawable = null;
        android.graphics.drawable.Drawable callDirectionDrawable = null;
        android.graphics.drawable.Drawable callTypeDrawable = null;
        int callDirectionColor = 0;
        int callTypeColor = 0;

        // Every history-derived value is computed only when the history changed (0x1) or the
        // binding was invalidated (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null history the reads keep their defaults: time 0, every boolean false
                // and every string null. The date text is then getFormattedDate(0).
                if (history != null) {
                    // read history.contactFirstName
                    historyContactFirstName = history.getContactFirstName();
                    // read history.time
                    historyTime = history.getTime();
                    // read history.isMissedCall
                    historyMissedCall = history.isMissedCall();
                    // read history.profilePic
                    historyProfilePic = history.getProfilePic();
                    // read history.isVideo
                    historyIsVideo = history.isVideo();
                    // read history.callDuration
                    historyCallDuration = history.getCallDuration();
                }
            // A missed call sets 0x10 and 0x1000. Any other call sets 0x8 and 0x800, and only
            // those two bits let the outGoing block below run.
            if((dirtyFlags & 0x5L) != 0) {
                if(historyMissedCall) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Records the isVideo branch. The kind icon itself is picked from isVideo just below.
            if((dirtyFlags & 0x5L) != 0) {
                if(historyIsVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read getFormattedDate(history.time)
                historyTimeConvertedGetFormattedDate = com.dornevan.android.utils.DateUtilsKt.getFormattedDate(historyTime);
            // read history.profilePic == null
            historyProfilePicIsNull = historyProfilePic == null;

                // read AppCompatResources.getDrawable(callKindIcon.context, history.isVideo ? R.drawable.ic_action_video_call : R.drawable.ic_action_audio_call)
                callKindDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.callKindIcon.getContext(), ((historyIsVideo) ? (com.dornevan.android.R.drawable.ic_action_video_call) : (com.dornevan.android.R.drawable.ic_action_audio_call)));
            // A null profile picture sets 0x4000 and becomes "" in value2. Otherwise 0x2000 is set
            // and the URL passes through.
            if((dirtyFlags & 0x5L) != 0) {
                if(historyProfilePicIsNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read ((contactFirstName != null) ? (contactFirstName.length()) : (0)) == (0)
            historyContactFirstNameLengthInt0 = ((historyContactFirstName != null) ? (historyContactFirstName.length()) : (0)) == (0);
            // The test is true for a null first name and for "". Bit 0x10000 then makes the next
            // block read history.user.
            if((dirtyFlags & 0x5L) != 0) {
                if(historyContactFirstNameLengthInt0) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        }
        // Reads user only when it will be shown. For example, an empty first name gives
        // displayName = user, while a non-empty first name skips this read and shows the first
        // name.
        if ((dirtyFlags & 0x10000L) != 0) {

                if (history != null) {
                    // read history.user
                    historyUser = history.getUser();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

                // read history.profilePic == null ? "" : history.profilePic
                value2 = ((historyProfilePicIsNull) ? ("") : (historyProfilePic));
        }
        // 0x808 is 0x800 | 0x8, and both bits are set only for a call that was not missed. A
        // missed call therefore never reads outGoing, and it leaves callDirectionColor 0 and
        // callDirectionDrawable null, values the missed branch does not use.
        if ((dirtyFlags & 0x808L) != 0) {

                if (history != null) {
                    // read history.outGoing
                    historyOutGoing = history.isOutGoing();
                }
            // Bits 0x40/0x20 record the tint branch and 0x100/0x80 the drawable branch. Each pair
            // is set only when its parent bit, 0x800 or 0x8, is set.
            if((dirtyFlags & 0x800L) != 0) {
                if(historyOutGoing) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x8L) != 0) {
                if(historyOutGoing) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0) {

                    // read history.outGoing ? green : blue
                    callDirectionColor = ((historyOutGoing) ? (0xff00ff00) : (0xff0000ff));
            }
            if ((dirtyFlags & 0x8L) != 0) {

                    // read AppCompatResources.getDrawable(callTypeIcon.context, history.outGoing ? R.drawable.ic_call_outgoung : R.drawable.ic_call_incoming)
                    callDirectionDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.callTypeIcon.getContext(), ((historyOutGoing) ? (com.dornevan.android.R.drawable.ic_call_outgoung) : (com.dornevan.android.R.drawable.ic_call_incoming)));
            }
        }
        // Traced cases: a missed call gets the ic_call_missed drawable with 0xffff0000; an
        // outgoing call that was not missed gets ic_call_outgoung with 0xff00ff00; an incoming
        // call that was not missed gets ic_call_incoming with 0xff0000ff.
        if ((dirtyFlags & 0x5L) != 0) {

                // read history.isMissedCall ? AppCompatResources.getDrawable(callTypeIcon.context, R.drawable.ic_call_missed) : callDirectionDrawable
                callTypeDrawable = ((historyMissedCall) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.callTypeIcon.getContext(), com.dornevan.android.R.drawable.ic_call_missed)) : (callDirectionDrawable));
                // read history.isMissedCall ? red : callDirectionColor
                callTypeColor = ((historyMissedCall) ? (0xffff0000) : (callDirectionColor));
                // read contactFirstName is empty ? history.user : history.contactFirstName
                displayName = ((historyContactFirstNameLengthInt0) ? (historyUser) : (historyContactFirstName));
        }
        // These listeners and caps do not depend on the record, so they are attached only when 0x4
        // is set.
        if ((dirtyFlags & 0x4L) != 0) {

            this.avatarView.setOnClickListener(mCallback1);
            com.dornevan.android.utils.DataBindingUtilKt.setCaps(this.nameView, true);
            this.mboundView7.setOnClickListener(mCallback2);
            this.mboundView8.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Both the avatar and the name view receive displayName rather than the first name, so
            // an empty first name shows user in both places.
            com.dornevan.android.utils.DataBindingUtilKt.setImageUrl(this.avatarView, value2, displayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, displayName);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.callTypeIcon, callTypeDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.callKindIcon, callKindDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, historyTimeConvertedGetFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationView, historyCallDuration);
            // setImageTintList is available from API 21, so on older builds the type icon keeps
            // its untinted drawable.
            if (getBuildSdkInt() >= 21) {
                this.callTypeIcon.setImageTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(callTypeColor));
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId matches the number given to each listener in the constructor: 1 on the avatar,
        // 2 and 3 on the two image views in slots 7 and 8.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.dornevan.android.db.model.CallHistories history = mHistory;
                // Locals keep the null check and the call consistent if a setter runs on another
                // thread. A null callback drops the tap, while a null history is still passed.
                com.dornevan.android.ui.adapters.HistoryClickCallback callback = mCallback;
                // callback != null
                boolean callbackNotNull = (callback) != (null);
                if (callbackNotNull) {
                    // callback.onClickProfile(history)
                    callback.onClickProfile(history);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.dornevan.android.db.model.CallHistories history = mHistory;
                // Same pattern as case 1, forwarding to onClickCall.
                com.dornevan.android.ui.adapters.HistoryClickCallback callback = mCallback;
                // callback != null
                boolean callbackNotNull = (callback) != (null);
                if (callbackNotNull) {
                    // callback.onClickCall(history)
                    callback.onClickCall(history);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.dornevan.android.db.model.CallHistories history = mHistory;
                // Same pattern, forwarding to onClickVideoCall.
                com.dornevan.android.ui.adapters.HistoryClickCallback callback = mCallback;
                // callback != null
                boolean callbackNotNull = (callback) != (null);
                if (callbackNotNull) {
                    // callback.onClickVideoCall(history)
                    callback.onClickVideoCall(history);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): history
        flag 1 (0x2L): callback
        flag 2 (0x4L): null
        flag 3 (0x8L): history.isMissedCall false (call direction drawable)
        flag 4 (0x10L): history.isMissedCall true (missed call drawable)
        flag 5 (0x20L): history.outGoing false (blue tint)
        flag 6 (0x40L): history.outGoing true (green tint)
        flag 7 (0x80L): history.outGoing false (incoming drawable)
        flag 8 (0x100L): history.outGoing true (outgoing drawable)
        flag 9 (0x200L): history.isVideo false
        flag 10 (0x400L): history.isVideo true
        flag 11 (0x800L): history.isMissedCall false (call direction tint)
        flag 12 (0x1000L): history.isMissedCall true (red tint)
        flag 13 (0x2000L): history.profilePic != null
        flag 14 (0x4000L): history.profilePic == null
        flag 15 (0x8000L): history.contactFirstName not empty
        flag 16 (0x10000L): history.contactFirstName empty (history.user shown)
    flag mapping end*/
}
