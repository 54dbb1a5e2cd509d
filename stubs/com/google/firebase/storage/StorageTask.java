// Stands in for Firebase's storage task: the copy runs on the main thread once the caller has chained
// its listeners; progress listeners are called per block, then the success or failure listeners.
package com.google.firebase.storage;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class StorageTask<T extends StorageTask.SnapshotBase> {
    private final TaskCompletionSource<T> done = new TaskCompletionSource<>();
    private final List<OnProgressListener<? super T>> progress = new ArrayList<>();

    public static class SnapshotBase {
        private final StorageReference storage;
        private final long transferred, total;

        SnapshotBase(StorageReference storage, long transferred, long total) {
            this.storage = storage;
            this.transferred = transferred;
            this.total = total;
        }

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return total;
        }

        public StorageReference getStorage() {
            return storage;
        }
    }

    interface Source {
        InputStream open() throws Exception;
    }

    StorageTask(Source in, File out, long total) {
        // The whole copy runs as one main-thread message and blocks the UI until it ends, with no
        // pause, resume or cancel; Firebase runs transfers on worker threads, calls the listeners
        // on the main thread, and lets a task be paused or cancelled.
        new Handler(Looper.getMainLooper()).post(() -> {
            try (InputStream i = in.open()) {
                out.getParentFile().mkdirs();
                try (OutputStream o = new FileOutputStream(out)) {
                    byte[] buf = new byte[65536];
                    long n = 0;
                    for (int r; (r = i.read(buf)) > 0; ) {
                        o.write(buf, 0, r);
                        n += r;
                        for (OnProgressListener<? super T> l : new ArrayList<>(progress)) l.onProgress(snapshot(n, total));
                    }
                    done.setResult(snapshot(n, total));
                }
            } catch (Exception e) {
                done.setException(e);
            }
        });
    }

    abstract T snapshot(long transferred, long total);

    public StorageTask<T> addOnSuccessListener(OnSuccessListener<? super T> l) {
        done.getTask().addOnSuccessListener(l);
        return this;
    }

    public StorageTask<T> addOnProgressListener(OnProgressListener<? super T> l) {
        progress.add(l);
        return this;
    }

    public StorageTask<T> addOnFailureListener(OnFailureListener l) {
        done.getTask().addOnFailureListener(l);
        return this;
    }
}
