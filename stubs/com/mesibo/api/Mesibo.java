// Stands in for the Mesibo messaging client: connection state, listeners, user profiles; what is sent
// goes to the in-process MesiboRelay, which plays the server and the other party.
package com.mesibo.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public class Mesibo {
    private static final Mesibo instance = new Mesibo();
    private static final List<Object> listeners = new ArrayList<>();
    private static final Map<String, UserProfile> profiles = new HashMap<>();
    private static volatile String token;
    private static volatile int status = 2;

    public interface MessageListener {
        boolean Mesibo_onMessage(MessageParams p, byte[] data);
        void Mesibo_onMessageStatus(MessageParams p);
        void Mesibo_onActivity(MessageParams p, int activity);
        void Mesibo_onLocation(MessageParams p, Location l);
        void Mesibo_onFile(MessageParams p, FileInfo f);
    }

    public interface ConnectionListener {
        void Mesibo_onConnectionStatus(int status);
    }

    public static class MessageParams {
        public String peer;
        public long mid, ts, groupid;
        public int status, duration;
        public boolean isCall, isMissedCall, isVideoCall, isOutgoing, isIncoming;
        public UserProfile groupProfile;

        public void setPeer(String peer) {
            this.peer = peer;
        }
    }

    public static class UserProfile {
        public String name, address, picturePath;
    }

    public static class Location {
    }

    public static class FileInfo {
    }

    public static Mesibo getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public static void setDatabase(String name, int version) {
    }

    public static synchronized void addListener(Object l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public static synchronized void removeListener(Object l) {
        listeners.remove(l);
    }

    public static void setAccessToken(String t) {
        token = t;
    }

    /** Online (1) with an access token, auth failure (4) without one. */
    public static void start() {
        // Real Mesibo connects to its server and reports the status once it is known; this stub
        // sets the status at once from the token alone, so any non-empty token, valid or not,
        // reads as online (1).
        setStatus(token == null || token.isEmpty() ? 4 : 1);
    }

    public static void stop(boolean wait) {
        setStatus(2);
    }

    public static void reset() {
        token = null;
    }

    public static int getConnectionStatus() {
        return status;
    }

    private static void setStatus(int s) {
        status = s;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object l : listeners()) if (l instanceof ConnectionListener) ((ConnectionListener) l).Mesibo_onConnectionStatus(s);
        });
    }

    public static long random() {
        return ThreadLocalRandom.current().nextLong(1, Long.MAX_VALUE);
    }

    public static int sendMessage(MessageParams p, long mid, String body) {
        // Nothing leaves the process in this stub: the message is only recorded with MesiboRelay,
        // a sent status (1) is posted back to the listeners straight away, and the return value is
        // always 0.
        sent(p, MesiboRelay.record(new MesiboRelay.Sent("message", p.peer, p.groupid, mid, body.getBytes(), 0, false)));
        return 0;
    }

    public static void sendActivity(MessageParams p, long ignored, long mid, int activity, int interval) {
        sent(p, MesiboRelay.record(new MesiboRelay.Sent("activity", p.peer, p.groupid, mid, null, activity, false)));
    }

    public static int sendReadReceipt(long ignored, String peer, long groupid, long mid) {
        MesiboRelay.record(new MesiboRelay.Sent("read", peer, groupid, mid, null, 0, false));
        return 0;
    }

    private static void sent(MessageParams p, MesiboRelay.Sent kept) {
        MessageParams s = new MessageParams();
        s.peer = p.peer;
        s.groupid = p.groupid;
        s.mid = kept.mid;
        s.status = 1;
        s.ts = kept.ts;
        s.isOutgoing = true;
        deliver(s, null, 0);
    }

    /** Hands p to the message listeners: data → a message, else activity != 0 → an activity, else a status. */
    static void deliver(MessageParams p, byte[] data, int activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (Object o : listeners()) {
                if (!(o instanceof MessageListener)) continue;
                MessageListener l = (MessageListener) o;
                if (data != null) l.Mesibo_onMessage(p, data);
                else if (activity != 0) l.Mesibo_onActivity(p, activity);
                else l.Mesibo_onMessageStatus(p);
            }
        });
    }

    private static synchronized List<Object> listeners() {
        return new ArrayList<>(listeners);
    }

    public static UserProfile createUserProfile(String address, long groupId, String name) {
        UserProfile p = new UserProfile();
        p.address = address;
        p.name = name;
        return p;
    }

    public static synchronized void setUserProfile(UserProfile p, boolean refresh) {
        profiles.put(p.address, p);
    }

    public static synchronized UserProfile getUserProfile(String address) {
        return profiles.computeIfAbsent(address, a -> createUserProfile(a, 0, null));
    }
}
