/*
 * Uploads data to Firebase Storage in two ways. The byte-array overload initializes the Firebase
 * app from the context and stores the bytes under a fresh name in the root of a fixed bucket,
 * without checking sign-in. The file-path overload needs a signed-in user, signing in anonymously
 * and retrying when there is none. It then stores the file under Backups with the user's id as the
 * name, so each user keeps one backup that later uploads replace. Listeners go straight onto the
 * upload task.
 */
package com.dornevan.android.core.upload

import android.content.Context
import android.net.Uri
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.google.firebase.storage.StorageMetadata
import com.google.firebase.storage.UploadTask
import io.realm.Realm
import java.io.File
import java.util.UUID

class FirebaseFileUpload(var context: Context) {

    fun upload(data: ByteArray,
                 onSuccessListener: OnSuccessListener<UploadTask.TaskSnapshot>,
                 onProgressListener: OnProgressListener<UploadTask.TaskSnapshot>,
                 onFailureListener: OnFailureListener) {

        val app = FirebaseApp.initializeApp(context)!!
        val firebaseStorage = FirebaseStorage.getInstance(app)
        val storageRef = firebaseStorage.getReferenceFromUrl("gs://app-storage.example")
        // The name is the first 8 characters of a random UUID followed by the current epoch
        // milliseconds and .jpg, so concurrent uploads are unlikely to collide.
        val photoRef = storageRef.child("${
        UUID.randomUUID().toString().subSequence(0, 8)}${System.currentTimeMillis()}.jpg")

        photoRef.putBytes(data)
                .addOnSuccessListener(onSuccessListener)
                .addOnProgressListener(onProgressListener)
                .addOnFailureListener(onFailureListener)
    }

    fun upload(file: String,
               onSuccessListener: OnSuccessListener<UploadTask.TaskSnapshot>,
               onProgressListener: OnProgressListener<UploadTask.TaskSnapshot>,
               onFailureListener: OnFailureListener) {

        val app = FirebaseApp.getInstance()
        val mAuth = FirebaseAuth.getInstance(app)

        if (mAuth.currentUser == null) {
            mAuth.signInAnonymously()
                    .addOnCompleteListener(OnCompleteListener<AuthResult> { task ->
                        if (task.isSuccessful) {
                            upload(file, onSuccessListener, onProgressListener, onFailureListener)
                        } else onFailureListener.onFailure(Exception("Auth Failed"))
                    })
        } else {

            val firebaseStorage = FirebaseStorage.getInstance("gs://app-storage.example")
            val storageRef = firebaseStorage.reference
            // The schema version of the default Realm configuration is stored as the custom
            // metadata "version"; with no default configuration it is recorded as "null".
            val metadata = StorageMetadata.Builder()
                    .setCustomMetadata("version",
                            "${Realm.getDefaultConfiguration()?.schemaVersion}")
            val photoRef = storageRef.child("Backups/${FirebaseAuth.getInstance().currentUser?.uid}")

            photoRef.putFile(Uri.fromFile(File(file)),metadata.build())
                    .addOnSuccessListener(onSuccessListener)
                    .addOnProgressListener(onProgressListener)
                    .addOnFailureListener(onFailureListener)
        }

    }
}
