// Stands in for Firebase's cloud storage: objects are files in a folder per bucket, under the
// folder named by the system property dornevan.storage.dir (default: the app's cache folder).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.firebase.FirebaseApp;

import java.io.File;

public class FirebaseStorage {
    private final File dir;

    private FirebaseStorage(File dir) {
        this.dir = dir;
    }

    private static File root() {
        String dir = System.getProperty("dornevan.storage.dir");
        return dir != null ? new File(dir) : FirebaseApp.getInstance().getApplicationContext().getCacheDir();
    }

    public static FirebaseStorage getInstance() {
        return new FirebaseStorage(root());
    }

    public static FirebaseStorage getInstance(FirebaseApp app) {
        return getInstance();
    }

    public static FirebaseStorage getInstance(String bucketUrl) {
        return new FirebaseStorage(new File(root(), Uri.parse(bucketUrl).getAuthority()));
    }

    public StorageReference getReference() {
        return new StorageReference(dir);
    }

    /** Takes a gs://bucket/path address or a download URL that StorageReference.getDownloadUrl gave. */
    public StorageReference getReferenceFromUrl(String url) {
        Uri u = Uri.parse(url);
        return new StorageReference("gs".equals(u.getScheme()) ? new File(new File(root(), u.getAuthority()), u.getPath()) : new File(u.getPath()));
    }
}
