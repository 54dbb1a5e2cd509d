// Stands in for Firebase's upload task: copies the bytes or file into the object's file.
package com.google.firebase.storage;

public class UploadTask extends StorageTask<UploadTask.TaskSnapshot> {
    private final StorageReference ref;

    public static class TaskSnapshot extends StorageTask.SnapshotBase {
        TaskSnapshot(StorageReference storage, long transferred, long total) {
            super(storage, transferred, total);
        }
    }

    UploadTask(StorageReference ref, Source in, long total) {
        super(in, ref.file, total);
        this.ref = ref;
    }

    @Override
    TaskSnapshot snapshot(long transferred, long total) {
        return new TaskSnapshot(ref, transferred, total);
    }
}
