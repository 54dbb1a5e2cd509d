// Stands in for Mesibo's call module: the call screen, audio and video belong to a device, so call()
// only records the call with MesiboRelay; call logs reach the app as messages through the relay.
package com.mesibo.calls;

import android.content.Context;

import com.mesibo.api.Mesibo;
import com.mesibo.api.MesiboRelay;

public class MesiboCall {
    private static final MesiboCall instance = new MesiboCall();

    public interface MesiboCallListener {
        boolean MesiboCall_onNotify(int type, Mesibo.UserProfile profile, boolean video);
    }

    public static MesiboCall getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setListener(MesiboCallListener listener) {
    }

    public void call(Context context, long id, Mesibo.UserProfile profile, boolean video) {
        MesiboRelay.record(new MesiboRelay.Sent("call", profile.address, 0, id, null, 0, video));
    }
}
