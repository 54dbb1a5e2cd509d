// Stand-in for Monarchy (com.zhuinden.monarchy): Realm access for one configuration, on top of the
// io.realm stand-in.
package com.zhuinden.monarchy;

import android.content.Context;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class Monarchy {

    public interface RealmBlock {
        void doWithRealm(Realm realm);
    }

    private final RealmConfiguration realmConfiguration;
    // one writer thread at a time, which ends when idle
    private final Executor writeScheduler = new ThreadPoolExecutor(0, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
        Thread thread = new Thread(r, "monarchy-write");
        thread.setDaemon(true);
        return thread;
    });

    private Monarchy(RealmConfiguration realmConfiguration) {
        this.realmConfiguration = realmConfiguration;
    }

    public static void init(Context context) {
        Realm.init(context);
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        Realm.setDefaultConfiguration(configuration);
    }

    /** Runs the transaction on this Monarchy's writer thread. */
    public void writeAsync(Realm.Transaction transaction) {
        writeScheduler.execute(() -> {
            try (Realm realm = Realm.getInstance(realmConfiguration)) {
                realm.executeTransaction(transaction);
            }
        });
    }

    /** Runs the block on the calling thread with a Realm that is closed afterwards. */
    public void doWithRealm(RealmBlock block) {
        try (Realm realm = Realm.getInstance(realmConfiguration)) {
            block.doWithRealm(realm);
        }
    }

    /** Nothing is held open between calls here, so there is nothing to close. */
    public void closeManually() {
    }

    public static class Builder {
        private RealmConfiguration realmConfiguration;

        public Builder setRealmConfiguration(RealmConfiguration realmConfiguration) {
            this.realmConfiguration = realmConfiguration;
            return this;
        }

        public Monarchy build() {
            return new Monarchy(realmConfiguration);
        }
    }
}
