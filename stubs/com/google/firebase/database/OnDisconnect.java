// Stands in for Firebase's onDisconnect: the write is kept and applied when the connection goes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class OnDisconnect {
    private final FirebaseDatabase db;
    private final String path;

    OnDisconnect(FirebaseDatabase db, String path) {
        this.db = db;
        this.path = path;
    }

    public Task<Void> setValue(Object value) {
        db.keepOnDisconnect(path, DatabaseReference.tree(value));
        return Tasks.forResult(null);
    }
}
