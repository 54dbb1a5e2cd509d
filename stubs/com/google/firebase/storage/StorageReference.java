// Stands in for Firebase's storage reference: one object, kept as a file (see FirebaseStorage).
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class StorageReference {
    final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    public UploadTask putBytes(byte[] bytes) {
        return new UploadTask(this, () -> new ByteArrayInputStream(bytes), bytes.length);
    }

    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, () -> new FileInputStream(uri.getPath()), new File(uri.getPath()).length());
    }

    /**
     * Drops the metadata, which Firebase stores with the object.
     */
    public UploadTask putFile(Uri uri, StorageMetadata metadata) {
        return putFile(uri);
    }

    public FileDownloadTask getFile(File destination) {
        return new FileDownloadTask(this, destination);
    }

    /** The object's file URI; the query keeps the form of a download URL. */
    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + file));
        // A file URI, where Firebase gives an https download URL with a token.
        return Tasks.forResult(Uri.fromFile(file).buildUpon().appendQueryParameter("alt", "media").build());
    }
}
