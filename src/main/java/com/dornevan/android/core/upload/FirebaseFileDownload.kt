/*
 * Downloads a Firebase Storage object, given by its full URL, into a folder on external storage
 * named after the type. When no user is signed in, it first signs in anonymously and then calls
 * itself again, which now takes the download branch; a failed sign-in goes to the failure listener
 * instead. The caller's success, progress and failure listeners are attached directly to the
 * storage task.
 */
package com.dornevan.android.core.upload

import android.content.Context
import android.os.Environment
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.storage.FileDownloadTask
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.OnProgressListener
import com.dornevan.android.utils.PrintUtil
import java.io.File
import java.net.URL
import java.net.URLDecoder

class FirebaseFileDownload(context: Context) {

    fun download(file: String,
                 onSuccessListener: OnSuccessListener<FileDownloadTask.TaskSnapshot>,
                 onProgressListener: OnProgressListener<FileDownloadTask.TaskSnapshot>,
                 onFailureListener: OnFailureListener,
                 type: String? = "OTHER") {

        val app = FirebaseApp.getInstance()
        val mAuth = FirebaseAuth.getInstance(app)

        if (mAuth.currentUser == null) {
            mAuth.signInAnonymously()
                .addOnCompleteListener(OnCompleteListener<AuthResult> { task ->
                    if (task.isSuccessful) {
                        download(file, onSuccessListener, onProgressListener, onFailureListener,type)
                    } else onFailureListener.onFailure(Exception("Auth Failed"))
                })
        } else {

            val firebaseStorage = FirebaseStorage.getInstance()
            val storageRef = firebaseStorage.getReferenceFromUrl(file)
            // A type of "image" gives the folder suffix /IMAGE, and a null type gives /null.
            val path = "/"+type?.toUpperCase()
            val androidDir = File(Environment.getExternalStorageDirectory(), "Dornevan$path")
            if (!androidDir.exists()) {
                androidDir.mkdirs()
            }
            // The local name is the text between the last slash and the query, so a decoded URL
            // ending in /photos/cat.jpg?alt=media gives cat.jpg. Decoding first turns %2F into a
            // slash, so folder parts of the object path are dropped from the name.
            val cleanedPath = URLDecoder.decode(file,"UTF-8")
            val fileName = URL(cleanedPath).toString()
                    .substring(
                    URL(cleanedPath).toString().lastIndexOf("/")+1,
                    URL(cleanedPath).toString().lastIndexOf("?"))
            val localFile = File(androidDir,fileName)
            PrintUtil.println(localFile.absolutePath)
            storageRef.getFile(localFile)
                .addOnSuccessListener(onSuccessListener)
                .addOnProgressListener(onProgressListener)
                .addOnFailureListener(onFailureListener)

        }

    }
}
