// Stands in for the Mesibo server: keeps, in order, what the app sends (messages, activities, read
// receipts, calls) and plays the other party of a chat through receive().
package com.mesibo.api;

import java.util.ArrayList;
import java.util.List;

public final class MesiboRelay {
    private static final List<Sent> sent = new ArrayList<>();

    /** One thing the app sent; type is "message", "activity", "read" or "call". */
    public static final class Sent {
        public final String type, peer;
        public final long groupid, mid, ts = System.currentTimeMillis();
        public final byte[] data;
        public final int activity;
        public final boolean video;

        public Sent(String type, String peer, long groupid, long mid, byte[] data, int activity, boolean video) {
            this.type = type;
            this.peer = peer;
            this.groupid = groupid;
            this.mid = mid;
            this.data = data;
            this.activity = activity;
            this.video = video;
        }
    }

    public static synchronized Sent record(Sent s) {
        sent.add(s);
        return s;
    }

    /** What the app has sent so far, oldest first. */
    public static synchronized List<Sent> sent() {
        return new ArrayList<>(sent);
    }

    /**
     * The other party: data != null hands p and data to Mesibo_onMessage; otherwise activity != 0
     * goes to Mesibo_onActivity, and else p.status (2 delivered, 3 read) to Mesibo_onMessageStatus.
     * A zero p.ts becomes the current time. Listeners run on the main thread.
     */
    public static void receive(Mesibo.MessageParams p, byte[] data, int activity) {
        if (p.ts == 0) p.ts = System.currentTimeMillis();
        Mesibo.deliver(p, data, activity);
    }
}
