/*
 * Defines the app's Room database over ten entity tables at schema version 9, with one DAO
 * accessor per query group, and builds a single shared instance through the companion
 * SingletonHolder from a Context. The builder registers step migrations from 4 through 9. When an
 * older file is opened, Room chains them in version order, so a version 4 database runs the 4 to
 * 5, 5 to 6, 6 to 7, 7 to 8 and 8 to 9 steps in sequence. A creation callback marks first-time
 * creation by posting true into a private LiveData flag.
 */
package com.dornevan.android.db

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.dornevan.android.db.dao.ContactDAO
import com.dornevan.android.db.dao.CountryDAO
import com.dornevan.android.db.dao.DialogDAO
import com.dornevan.android.db.dao.GroupStatusDAO
import com.dornevan.android.db.dao.HitoryDAO
import com.dornevan.android.db.dao.LanguageDAO
import com.dornevan.android.db.dao.MessageDAO
import com.dornevan.android.db.dao.RosterDAO
import com.dornevan.android.db.model.BlockedContact
import com.dornevan.android.db.model.CallHistory
import com.dornevan.android.db.model.Contact
import com.dornevan.android.db.model.Country
import com.dornevan.android.db.model.GroupMember
import com.dornevan.android.db.model.GroupStatus
import com.dornevan.android.db.model.Language
import com.dornevan.android.db.model.Message
import com.dornevan.android.db.model.MessageDialog
import com.dornevan.android.db.model.DornevanRoster
import com.dornevan.android.utils.AppExecutors
import com.dornevan.android.utils.SingletonHolder

/**
 * With exportSchema = false Room writes no schema JSON, so the migrations below are the only
 * record of how each version's tables were built. After any migration Room checks the resulting
 * tables against these entities and refuses to open on a mismatch.
 */
@Database(
        entities = [

            Message::class,
            MessageDialog::class,
            DornevanRoster::class,
            CallHistory::class,
            Country::class,
            Language::class,
            Contact::class,
            GroupStatus::class,
            GroupMember::class,
            BlockedContact::class
        ], version = 9, exportSchema = false)
@SuppressWarnings("VisibleForTests")
abstract class DornevanDb : RoomDatabase() {

    /**
     * Written only through setDatabaseCreated; postValue lets that write come from a background
     * thread.
     */
    private val mIsDatabaseCreated = MutableLiveData<Boolean>()

    abstract fun messageDAO(): MessageDAO

    abstract fun dialogDAO(): DialogDAO

    abstract fun rosterDAO(): RosterDAO

    abstract fun historyDAO(): HitoryDAO

    abstract fun countryDAO(): CountryDAO

    abstract fun contactDAO(): ContactDAO

    abstract fun languageDAO(): LanguageDAO

    abstract fun groupStatusDAO(): GroupStatusDAO

    /**
     * The lambda receives the Context, and building from applicationContext keeps the database
     * from holding on to an Activity. No migration starts below version 4 and no destructive
     * fallback is set, so Room throws when it opens such a file.
     */
    companion object : SingletonHolder<DornevanDb, Context>({
        Room.databaseBuilder(it.applicationContext,
                DornevanDb::class.java, "dornevan.db")
                .addMigrations(object : Migration(8, 9) {
                    // SQLite requires a non-null default when ALTER TABLE adds a NOT NULL column,
                    // hence DEFAULT 0 on the flag columns. Existing rows get 0 there and NULL in
                    // the new TEXT columns.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                                "ALTER TABLE 'messages' ADD COLUMN 'originalMessageID' TEXT")
                        database.execSQL(
                                "ALTER TABLE 'messages' ADD COLUMN 'uniqueID' TEXT")
                        database.execSQL(
                                "ALTER TABLE 'contacts' ADD COLUMN 'is_blocked' INTEGER NOT NULL DEFAULT 0")
                        database.execSQL(
                                "ALTER TABLE 'roster' ADD COLUMN 'isBlocked' INTEGER NOT NULL DEFAULT 0")
                        database.execSQL("CREATE TABLE IF NOT EXISTS 'blocked_contacts' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'user' TEXT, 'isBlocked' INTEGER NOT NULL DEFAULT 0, 'isBlockedByMe' INTEGER NOT NULL DEFAULT 0)")
                    }
                })
                .addMigrations(object:Migration(7,8){
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE 'messages' ADD COLUMN 'advancedType' INTEGER NOT NULL DEFAULT 0")
                    }
                })
                .addMigrations(object : Migration(6, 7) {
                    // isRead and isDelivered in groupStatus have no default, so every insert into
                    // that table must supply both.
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                                "ALTER TABLE 'messages' ADD COLUMN 'encryptionKey' TEXT ")
                        database.execSQL(
                                "ALTER TABLE 'messages' ADD COLUMN 'isEncrypted' INTEGER NOT NULL DEFAULT 0")
                        database.execSQL(
                                "CREATE TABLE IF NOT EXISTS 'groupStatus' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'groupId' TEXT, 'userId' TEXT, 'messageId' TEXT, 'isRead' INTEGER NOT NULL, 'isDelivered' INTEGER NOT NULL )")
                    }

                })
                .addMigrations(object : Migration(5, 6) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // callId is UNIQUE, so a second row with the same callId breaks the
                        // constraint; HitoryDAO.insert uses REPLACE, which then drops the older
                        // row.
                        database.execSQL(
                                "CREATE TABLE IF NOT EXISTS 'call_history' ('id' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, 'callId' INTEGER UNIQUE NOT NULL, 'user' TEXT, 'isVideo' INTEGER NOT NULL, 'isMissedCall' INTEGER NOT NULL, 'isOutGoing' INTEGER NOT NULL, 'duration' INTEGER NOT NULL, 'time' INTEGER NOT NULL)")
                    }

                })
                .addMigrations(object : Migration(4, 5) {

                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL(
                                "ALTER TABLE 'messages' ADD COLUMN 'isGroup' INTEGER NOT NULL DEFAULT 0")
                    }
                })
                .addCallback(object : Callback() {
                    // Room calls this only when the file is first created, not on later opens or
                    // after a migration.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        super.onCreate(db)

                        // Handed to the disk executor instead of running inline; the instance is
                        // looked up again with the Context captured by the builder lambda.
                        AppExecutors.getInstance().diskIO().execute {
                            DornevanDb.getInstance(it).setDatabaseCreated()
                        }
                    }
                })
                .build()
    })

    private fun setDatabaseCreated() {
        mIsDatabaseCreated.postValue(true)
    }
}
