/*
 * Syncs chat state with the Firebase Realtime Database: it writes and watches presence under
 * "UserStatus", records forward targets under "ForwardMessages", mirrors block flags under
 * "BlockList" and watches results under "Transcription". Each kind of watch keeps one reference
 * and listener pair, and the old listener is removed before a new one is attached, so only the
 * latest target of each kind is observed. The four block writes go through blockReference, which
 * only listenForBlockedUsers sets. Until it has run, those writes are skipped by the safe calls.
 * The constructor is private, and the companion is handed it to build instances.
 */
package com.dornevan.android.xmpp

import android.content.Context
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.IgnoreExtraProperties
import com.google.firebase.database.ServerValue
import com.google.firebase.database.ValueEventListener
import com.dornevan.android.DornevanChat
import com.dornevan.android.core.UserPreference
import com.dornevan.android.crypto.DornevanEncrypter
import com.dornevan.android.db.model.ShareListItem
import com.dornevan.android.db.repo.ContactsRepo
import com.dornevan.android.db.repo.RosterRepo
import com.dornevan.android.ui.TranscribeActivity
import com.dornevan.android.utils.PrintUtil
import com.dornevan.android.utils.SingletonHolder

class FireDB private constructor(context: Context){

    /**
     * Kept so blockUser and unblockUser can reach the DornevanChat instance after a write
     * succeeds.
     */
    var context:Context = context
    private val fireDB: FirebaseDatabase
    /**
     * Holds the presence node and listener from the latest listenFor call, so the next call can
     * detach them.
     */
    var reference: DatabaseReference? = null
    var presenseListener: ValueEventListener? = null

    /**
     * Points at the signed-in user's own block node and is shared by the listener and all four
     * block writes.
     */
    var blockReference: DatabaseReference? = null
    var blockListener: ValueEventListener? = null

    var transcriptionReference: DatabaseReference? = null
    var transcriptionListener: ValueEventListener? = null

    init {
        fireDB = FirebaseDatabase.getInstance()

        if(FirebaseAuth.getInstance().currentUser != null){
            // Firebase requires this call before any other use of the database instance, so it
            // must stay ahead of the reference built below; it is skipped when nobody is signed
            // in.
            FirebaseDatabase.getInstance().setPersistenceEnabled(true)
        }
        val ref = fireDB.reference.child("UserStatus").child(UserPreference.getInstance().userName)
        // Registers a server-side write that runs when the client connection drops, replacing the
        // status with online false and the server's time.
        ref.onDisconnect().setValue(UserStatusDisconnect())
    }

    fun setOnlineStatus(isOnline: Boolean){
        // Writes only when a user is signed in and an access token is stored; the time comes from
        // the device clock, unlike the disconnect write.
        if(FirebaseAuth.getInstance().currentUser != null && UserPreference.getInstance().accessToken.isNotEmpty())
            fireDB.reference.child("UserStatus").child(UserPreference.getInstance().userName)
                    .setValue(UserStatus(online = isOnline, time = System.currentTimeMillis()))
                .addOnCompleteListener{ task ->
                    if (task.isSuccessful) {
                        PrintUtil.println("Firebase write success : $isOnline")
                    }else{
                        // Failures are only logged, and nothing retries the write.
                        task.exception?.printStackTrace()
                        PrintUtil.println("Firebase write failed : $isOnline   :   ${FirebaseAuth.getInstance().currentUser?.uid}")
                    }
                }
    }

    fun listenFor(userId: String){
        if(FirebaseAuth.getInstance().currentUser != null) {

            // Detaching first means a second call moves the watch to the new user instead of
            // adding a second watch.
            presenseListener?.let { reference?.removeEventListener(it) }

            reference = fireDB.reference.child("UserStatus").child(userId)
            presenseListener = reference?.addValueEventListener(
                object : ValueEventListener {
                    override fun onDataChange(snapshot: DataSnapshot) {
                        PrintUtil.println("firebase Update : $snapshot")
                        try {
                            // When the node does not exist, u is null, so the roster gets time 0
                            // and offline; mapping errors are swallowed.
                            val u = snapshot.getValue(UserStatus::class.java)
                            RosterRepo.getInstance().updateRoster(u?.time ?: 0L, u?.online ?: false, userId)
                        }catch (e: Exception){

                        }
                    }

                    // Cancellation is ignored, and the listener stays in the field.
                    override fun onCancelled(error: DatabaseError) {
                    }
                }
            )
        }
    }

    fun forwardMessage(messageID: String, users: List<ShareListItem>){
        val data = HashMap<String, Any>()
        val time = System.currentTimeMillis()

        // For example, at time 1000 with three targets, the keys become "1000", "1001" and "1002".
        users.forEachIndexed{ index, it ->
            val groupId = if(!it.isGroup){
                it.mesiboId ?: ""
            }else{
                "${it.groupId}"
            }
            // Each target is stored under the current time in milliseconds plus its index in the
            // list. Groups store their groupId; others store mesiboId, or "" when it is null.
            data["${time + index}"] = groupId
        }

        // The path is messageID, then the encrypted uid, "--DORNEVAN--" and uniqueId.
        // updateChildren merges with any targets already there.
        fireDB.reference.child("ForwardMessages").child("$messageID/${DornevanEncrypter().encryptText(FirebaseAuth.getInstance().currentUser?.uid ?: "")}--DORNEVAN--${UserPreference.getInstance().uniqueId}")
                .updateChildren(data)
                .addOnCompleteListener{ task ->
                    if (task.isSuccessful) {
                        PrintUtil.println("Firebase write success 11")
                    }else{
                        PrintUtil.println("Firebase write failed 11 : ${FirebaseAuth.getInstance().currentUser?.uid}")
                    }
                }
    }

    fun listenForBlockedUsers(){
        if(FirebaseAuth.getInstance().currentUser != null) {

            blockListener?.let { blockReference?.removeEventListener(it) }

            // keepSynced keeps this node cached and updated locally even when no listener is
            // active.
            blockReference = fireDB.reference.child("BlockList").child(FirebaseAuth.getInstance().currentUser?.uid ?: "")
            blockReference?.keepSynced(true)
            blockListener = blockReference?.addValueEventListener(
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            // Every change delivers the whole node, so every child is applied to
                            // ContactsRepo again, not just the one that changed.
                            PrintUtil.println("*** Block List")

                            // Each child is keyed by the encrypted user id and holds the "i_blocked" flag
                            snapshot.children.forEach{ itt ->
                                val userId = DornevanEncrypter().decryptText(itt.key ?: "")
                                // A missing flag becomes the text "null" and reads as false; only
                                // "true", in any letter case, gives true. The "blocked_me" flag is
                                // not read here.
                                val iBlocked = itt.child("i_blocked").value.toString().toBoolean()

                                ContactsRepo.getInstance().blockContact(userId, iBlocked)
                            }

                            PrintUtil.println("*** Block List")
                        }

                        override fun onCancelled(error: DatabaseError) {
                        }
                    }
            )
        }
    }

    /**
     * updateChildren merges, so a "blocked_me" flag on the same child is kept. The local block and
     * chat notice happen only after the server accepts the write, and the block listener will then
     * report the same value again.
     */
    fun blockUser(userId: String){
        val data = HashMap<String, Any>()
        data["i_blocked"] = true
        if(FirebaseAuth.getInstance().currentUser != null) {
            blockReference?.child(DornevanEncrypter().encryptText(userId))?.updateChildren(data)?.addOnSuccessListener {
                PrintUtil.println("***block Success")
                ContactsRepo.getInstance().blockContact(userId, true)
                DornevanChat.getInstance(context).sendBlockActivity(userId)
            }?.addOnFailureListener {
                PrintUtil.println("***block Failed")
            }
        }
    }

    /**
     * Mirrors blockUser with the flag set to false, followed by the unblock notice.
     */
    fun unblockUser(userId: String){
        val data = HashMap<String, Any>()
        data["i_blocked"] = false
        if(FirebaseAuth.getInstance().currentUser != null) {
            blockReference?.child(DornevanEncrypter().encryptText(userId))?.updateChildren(data)?.addOnSuccessListener {
                PrintUtil.println("***Unblock Success")
                ContactsRepo.getInstance().blockContact(userId, false)
                DornevanChat.getInstance(context).sendUnblockActivity(userId)
            }?.addOnFailureListener {
                PrintUtil.println("***Unblock Failed")
            }
        }
    }

    /**
     * Only the server copy changes here. Nothing local is updated, and the block listener ignores
     * this field.
     */
    fun userBlockedMe(userId: String){
        val data = HashMap<String, Any>()
        data["blocked_me"] = true
        if(FirebaseAuth.getInstance().currentUser != null) {
            blockReference?.child(DornevanEncrypter().encryptText(userId))?.updateChildren(data)?.addOnSuccessListener {
                PrintUtil.println("***user blocked me Success")
            }?.addOnFailureListener {
                PrintUtil.println("***user blocked me Failed")
            }
        }
    }

    fun userUnblockedMe(userId: String){
        val data = HashMap<String, Any>()
        data["blocked_me"] = false
        if(FirebaseAuth.getInstance().currentUser != null) {
            blockReference?.child(DornevanEncrypter().encryptText(userId))?.updateChildren(data)?.addOnSuccessListener {
                PrintUtil.println("***user unblocked me Success")
            }?.addOnFailureListener {
                PrintUtil.println("***user unblocked me Failed")
            }
        }
    }

    /**
     * The reference and listener fields stay set, so a later listenForTranscription detaches this
     * listener again before attaching its own.
     */
    fun unRegisterTranscriptionListener(){
        transcriptionListener?.let { transcriptionReference?.removeEventListener(it) }
    }

    /**
     * The parameter shares the field's name, so the field is reached through this.
     */
    fun listenForTranscription(fileName: String, transcriptionListener: TranscribeActivity.TranscriptionListener){
        if(FirebaseAuth.getInstance().currentUser != null) {

            this.transcriptionListener?.let { transcriptionReference?.removeEventListener(it) }

            transcriptionReference = fireDB.reference.child("Transcription").child(fileName)
            this.transcriptionListener = transcriptionReference?.addValueEventListener(
                    object : ValueEventListener {
                        override fun onDataChange(snapshot: DataSnapshot) {
                            PrintUtil.println("firebase Update : $snapshot")
                            try {
                                var transcriptionResult = TranscribeActivity.TranscriptionResult()
                                if(snapshot.hasChild("text")) {
                                    transcriptionResult.text = "${snapshot.child("text").value}"
                                }
                                if(snapshot.hasChild("fileName")) {
                                    transcriptionResult.fileName = "${snapshot.child("fileName").value}"
                                }
                                // Success depends only on non-empty text. A node that has only a
                                // fileName gives false, and language does not count.
                                transcriptionResult.isSuccess = transcriptionResult.text != null && transcriptionResult.text?.length ?: 0 > 0
                                if(snapshot.hasChild("language")) {
                                    transcriptionResult.language = "${snapshot.child("language").value}"
                                }
                                // This is also called while the node is still absent, giving a
                                // result with isSuccess false until text arrives.
                                transcriptionListener.onTranscriptionCompleted(transcriptionResult)
                            }catch (e: Exception){

                            }
                        }

                        override fun onCancelled(error: DatabaseError) {
                            // Cancellation is only logged, so the caller's callback is never told.
                            PrintUtil.println("firebase Update : $error")
                        }
                    }
            )
        }
    }


    /**
     * Default values give the no-argument constructor that Firebase's mapper needs. Unknown keys,
     * such as others written later, are skipped on read, and uid defaults to the current user when
     * the object is built.
     */
    @IgnoreExtraProperties
    data class UserStatus(
        var uid: String = FirebaseAuth.getInstance().currentUser?.uid ?: "",
        var online: Boolean? = false,
        var time: Long = 0L
    )

    /**
     * time holds the server timestamp placeholder, so the server stores a number that later reads
     * back into UserStatus.time.
     */
    @IgnoreExtraProperties
    data class UserStatusDisconnect(
         var online: Boolean = false,
         var time: Map<String, String> = ServerValue.TIMESTAMP
    )

    companion object: SingletonHolder<FireDB, Context>(::FireDB)
}
