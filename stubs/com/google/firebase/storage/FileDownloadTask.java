// Stands in for Firebase's download task: copies the object's file out; a missing object fails it.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;

public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    private final StorageReference ref;

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(StorageReference storage, long transferred, long total) {
            super(storage, transferred, total);
        }
    }

    FileDownloadTask(StorageReference ref, File destination) {
        super(() -> new FileInputStream(ref.file), destination, ref.file.length());
        this.ref = ref;
    }

    @Override
    TaskSnapshot snapshot(long transferred, long total) {
        return new TaskSnapshot(ref, transferred, total);
    }
}
