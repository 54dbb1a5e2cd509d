// Stands in for Firebase's sign-in service: anonymous sign-in gives a user with a fresh uid, kept
// until signOut.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();
    private FirebaseUser user;

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public static FirebaseAuth getInstance(FirebaseApp app) {
        return instance;
    }

    public synchronized FirebaseUser getCurrentUser() {
        return user;
    }

    public synchronized Task<AuthResult> signInAnonymously() {
        if (user == null) user = new FirebaseUser(UUID.randomUUID().toString().replace("-", ""));
        return Tasks.forResult(new AuthResult());
    }

    public synchronized void signOut() {
        user = null;
    }
}
