/*
 * Wraps the dialog DAO behind one lazily created singleton, and each call fetches the database
 * through DornevanDb.getInstance with the application context. Leaving a group, deleting dialogs
 * and renaming a group run inside doAsync and return at once. Reads and the other writes run on
 * the calling thread. Deletion first gathers the dialogs' ejabberd ids so that their messages are
 * removed before the dialog rows are.
 */
package com.dornevan.android.db.repo

import android.content.Context

import androidx.paging.DataSource

import com.dornevan.android.db.DornevanDb
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.model.MessageDialogs
import com.dornevan.android.lifecycle.ApplicationWrapper
import com.dornevan.android.utils.PrintUtil

import org.jetbrains.anko.doAsync

class DialogsRepo private constructor() {

    companion object {
        /**
         * The lazy delegate creates this on first access, and the private constructor keeps it the
         * only instance.
         */
        val instance: DialogsRepo by lazy { DialogsRepo() }
        @JvmName("instance") fun getInstance() = instance
    }

    fun setGroupLeft(groupId: String) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context)
                    .dialogDAO().leaveGroup(groupId)
        }
    }

    fun getDialog(ejabberdId: String): MessageDialog? {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context)
                .dialogDAO().getDialog(ejabberdId)
    }

    fun loadDialogs(): DataSource.Factory<Int, MessageDialogs> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO()
                .loadAllDornevanChats()
    }

    private fun createDialog(dialog: MessageDialog) {
        DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO().insert(dialog)
    }

    fun deleteDialogs(ids: Array<String>) {
        doAsync {
            val dialogs = DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO().getDialogs(ids)
            // The array starts filled with index strings, such as "0" and "1" for two dialogs, and
            // the loop then overwrites each slot with that dialog's ejabberdId.
            val items = Array(dialogs.size) { i -> i.toString() }
            for ((i, dialog) in dialogs.withIndex()) {
                items[i] = dialog.ejabberdId.toString()
            }
            // Remove the messages of the dialogs before the dialogs themselves
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).messageDAO().deleteAll(items)
            // The dialogs are deleted by the ids passed in, after their messages were removed by
            // ejabberdId.
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO().delete(ids)
        }
    }

    fun getGroups(): List<MessageDialog> {
        return DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO()
                .getGroupDialog()
    }

    /**
     * Marks the dialog as a group. If a dialog with its ejabberdId already exists, only the name
     * and avatar URL are updated; otherwise the whole dialog is inserted. A null ejabberdId is
     * looked up and updated as "". Runs on the calling thread.
     */
    fun updateDialogFromWeb(dialog: MessageDialog) {
        dialog.isGroup = true;
        if (getDialog(dialog.ejabberdId ?: "") != null)
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO()
                    .update(dialog.ejabberdId ?: "", dialog.name, dialog.avatarURL)
        else
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO().insert(dialog);

    }

    fun updateDialog(dialog: MessageDialog) {
        DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO()
                .update(dialog)
    }


    /**
     * Only inserts through createDialog, so the DAO's insert decides what happens to an existing
     * row.
     */
    fun createOrUpdateDialog(dialog: MessageDialog) {
        PrintUtil.println("")
        createDialog(dialog)
    }

    fun updateGroupName(name: String, groupId: String) {
        doAsync {
            DornevanDb.getInstance(ApplicationWrapper.instance as Context).dialogDAO()
                    .updateGroupName(name, groupId)
        }
    }
}
