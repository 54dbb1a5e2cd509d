/*
 * Supplies the concrete Room database for the app: createOpenHelper wires a RoomOpenHelper whose
 * delegate creates, drops and checks nine tables at schema version 9, then hands that callback to
 * the configured SQLite open-helper factory. When a connection opens, the delegate stores it and
 * starts the invalidation tracker. createInvalidationTracker fixes the tracker's table list to the
 * same nine tables, so the schema and the tracker must change together. clearAllTables empties
 * every table in one transaction and then compacts the file. Each DAO getter builds its
 * implementation once per database instance and passes this object in, so all DAOs share one
 * connection and tracker.
 */
package com.dornevan.android.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dornevan.android.db.dao.ContactDAO;
import com.dornevan.android.db.dao.ContactDAO_Impl;
import com.dornevan.android.db.dao.CountryDAO;
import com.dornevan.android.db.dao.CountryDAO_Impl;
import com.dornevan.android.db.dao.DialogDAO;
import com.dornevan.android.db.dao.DialogDAO_Impl;
import com.dornevan.android.db.dao.GroupStatusDAO;
import com.dornevan.android.db.dao.GroupStatusDAO_Impl;
import com.dornevan.android.db.dao.HitoryDAO;
import com.dornevan.android.db.dao.HitoryDAO_Impl;
import com.dornevan.android.db.dao.LanguageDAO;
import com.dornevan.android.db.dao.LanguageDAO_Impl;
import com.dornevan.android.db.dao.MessageDAO;
import com.dornevan.android.db.dao.MessageDAO_Impl;
import com.dornevan.android.db.dao.RosterDAO;
import com.dornevan.android.db.dao.RosterDAO_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Concrete DornevanDb whose schema text, validation maps and table lists must all agree. A column
 * added to a CREATE statement also needs its entry in validateMigration, or opening an upgraded
 * file fails.
 */
public final class DornevanDb_Impl extends DornevanDb {
  /**
   * Cached DAO instances stay null until first requested. They are volatile so that a thread
   * reading a non-null value outside the lock sees a fully constructed object, which the
   * double-checked getters below rely on.
   */
  private volatile MessageDAO _messageDAO;

  private volatile ContactDAO _contactDAO;

  private volatile DialogDAO _dialogDAO;

  private volatile CountryDAO _countryDAO;

  private volatile LanguageDAO _languageDAO;

  private volatile RosterDAO _rosterDAO;

  /**
   * Backs historyDAO(). The field and type use the spelling Hitory while the getter uses history,
   * so a search by either name alone misses half the uses.
   */
  private volatile HitoryDAO _hitoryDAO;

  private volatile GroupStatusDAO _groupStatusDAO;

  /**
   * Room calls this while it sets up the database. The helper returned here is the one
   * getOpenHelper() hands back, including in clearAllTables.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 9 passed to the delegate is the schema version. The two strings after the delegate are
    // an identity hash and a legacy hash. RoomOpenHelper compares the hash stored in
    // room_master_table with them when it opens an existing file, so the first string must stay
    // identical to the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(9) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column order and types here must match the 41 entries in validateMigration. id uses
        // AUTOINCREMENT, so SQLite never hands out the id of a deleted message again. `to` is
        // quoted because it is an SQL keyword. Flag and count fields are NOT NULL INTEGERs, while
        // text, coordinates and keys may be NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `messages` (`encryptionKey` TEXT, `isEncrypted` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `messageID` TEXT NOT NULL, `uniqueID` TEXT NOT NULL, `time` INTEGER NOT NULL, `type` TEXT, `message` TEXT, `fromJID` TEXT, `userId` TEXT, `to` TEXT, `isGroup` INTEGER NOT NULL, `isFailed` INTEGER NOT NULL, `isFavorite` INTEGER NOT NULL, `url` TEXT, `fileName` TEXT, `localFileName` TEXT, `duration` INTEGER NOT NULL, `fileSize` INTEGER NOT NULL, `metadata` TEXT, `status` TEXT, `retryCount` INTEGER NOT NULL, `progress` INTEGER NOT NULL, `thumbnail` TEXT, `translatedMessage` TEXT, `translatedFrom` TEXT, `translatedTo` TEXT, `translationLanguage` TEXT, `needToShwTranslatedText` INTEGER NOT NULL, `isReadByMe` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `isSent` INTEGER NOT NULL, `isDelivered` INTEGER NOT NULL, `isReadAcknowledged` INTEGER NOT NULL, `imageWidth` INTEGER NOT NULL, `imageHeight` INTEGER NOT NULL, `latitude` REAL, `longitude` REAL, `advancedType` INTEGER NOT NULL, `originalMessageID` TEXT, `isprivate` INTEGER NOT NULL)");
        // Unique index on messageID. Inserting a second row with the same messageID conflicts, and
        // the outcome depends on the conflict strategy of the DAO's insert. validateMigration
        // expects exactly this index name.
        _db.execSQL("CREATE UNIQUE INDEX `index_messages_messageID` ON `messages` (`messageID`)");
        // 15 columns. Here unreadMessageCount is TEXT, unlike in dialogs, and the validation map
        // below repeats that choice.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT, `user_name` TEXT, `last_name` TEXT, `mobile` TEXT, `ejabberd_id` TEXT, `avatar_url` TEXT, `email` TEXT, `status` TEXT, `has_account` INTEGER NOT NULL, `is_blocked` INTEGER NOT NULL, `ejabberd_name` TEXT, `lastMessage` TEXT, `unreadMessageCount` TEXT, `isTyping` INTEGER NOT NULL)");
        // mobile is nullable. SQLite treats NULLs as distinct in a unique index, so any number of
        // contacts without a mobile can coexist, but two with the same number cannot.
        _db.execSQL("CREATE UNIQUE INDEX `index_contacts_mobile` ON `contacts` (`mobile`)");
        // 13 columns. unreadMessageCount and lastMessageTime are nullable INTEGERs here, so
        // readers must allow NULL even though other counters in the schema are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `dialogs` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `mobile` TEXT, `ejabberd_id` TEXT, `avatar_url` TEXT, `lastMessage` TEXT, `unreadMessageCount` INTEGER, `lastMessageTime` INTEGER, `isTyping` INTEGER NOT NULL, `isGroup` INTEGER NOT NULL, `isMember` INTEGER NOT NULL, `subject` TEXT, `isprivate` INTEGER NOT NULL)");
        // At most one dialog per ejabberd_id. As with contacts.mobile, rows whose ejabberd_id is
        // NULL do not collide with each other.
        _db.execSQL("CREATE UNIQUE INDEX `index_dialogs_ejabberd_id` ON `dialogs` (`ejabberd_id`)");
        // language and country declare id through a PRIMARY KEY clause with no AUTOINCREMENT.
        // Unlike messages, SQLite may reuse the id of a deleted row here.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `language` (`id` INTEGER NOT NULL, `languageCode` TEXT, `languageName` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `country` (`id` INTEGER NOT NULL, `name` TEXT, `shortName` TEXT, `countryCode` TEXT, PRIMARY KEY(`id`))");
        // Roster ids also lack AUTOINCREMENT. lastSeen and the two flags are NOT NULL, so every
        // row needs them.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `roster` (`id` INTEGER NOT NULL, `ejabberdId` TEXT, `isOnline` INTEGER NOT NULL, `status` TEXT, `lastSeen` INTEGER NOT NULL, `isBlocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One roster row per non-null ejabberdId. A second row with the same id string conflicts
        // on insert.
        _db.execSQL("CREATE UNIQUE INDEX `index_roster_ejabberdId` ON `roster` (`ejabberdId`)");
        // member has no index beyond its primary key, so nothing in the schema stops two rows with
        // the same groupId and userId.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `member` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `groupId` TEXT, `userId` TEXT, `isAdmin` INTEGER NOT NULL, `isMember` INTEGER NOT NULL)");
        // callId is a NOT NULL INTEGER separate from the autoincrement id, and it has no
        // uniqueness constraint, so repeated callIds are stored as separate rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `call_history` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `callId` INTEGER NOT NULL, `user` TEXT, `isVideo` INTEGER NOT NULL, `isMissedCall` INTEGER NOT NULL, `isOutGoing` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `time` INTEGER NOT NULL)");
        // groupStatus has no unique index either. A (groupId, userId, messageId) combination can
        // occur more than once unless callers prevent it.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `groupStatus` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupId` TEXT, `userId` TEXT, `messageId` TEXT, `isRead` INTEGER NOT NULL, `isDelivered` INTEGER NOT NULL)");
        // Room's bookkeeping table, which is not listed in dropAllTables, clearAllTables or the
        // invalidation tracker.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // A fixed id with INSERT OR REPLACE keeps exactly one row, so running creation again
        // overwrites the stored hash instead of adding a second one.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"7046d441b96d7df38829a5caa2f175b5\")");
      }

      // Room calls this on a destructive fallback, after which createAllTables runs again.
      // Dropping a table also drops its indices, which is why the unique indices need no separate
      // statements. The tables are dropped in the same order they are created.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `messages`");
        _db.execSQL("DROP TABLE IF EXISTS `contacts`");
        _db.execSQL("DROP TABLE IF EXISTS `dialogs`");
        _db.execSQL("DROP TABLE IF EXISTS `language`");
        _db.execSQL("DROP TABLE IF EXISTS `country`");
        _db.execSQL("DROP TABLE IF EXISTS `roster`");
        _db.execSQL("DROP TABLE IF EXISTS `member`");
        _db.execSQL("DROP TABLE IF EXISTS `call_history`");
        _db.execSQL("DROP TABLE IF EXISTS `groupStatus`");
      }

      // Runs only when the file is brand new, after createAllTables. It forwards to each
      // registered callback in registration order, and a null list means no callbacks were added
      // on the builder.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, fresh or existing.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the tracker is initialised, because the tracker sets up its
        // change-tracking state on this connection. User callbacks run last so they see a fully
        // prepared database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called after migrations have run. For each table it builds the expected shape and compares
      // it with what TableInfo.read finds in the file, in the same order as createAllTables. The
      // first mismatch throws IllegalStateException with both descriptions, so an upgrade that
      // misses a column, changes a type or renames an index stops the open rather than leaving a
      // schema that differs from what the DAOs expect.
      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Capacity 41 equals the number of columns put below. The map is keyed by name, so put
        // order does not matter, but each entry must agree with the CREATE statement on type, NOT
        // NULL flag and primary-key position.
        final HashMap<String, TableInfo.Column> _columnsMessages = new HashMap<String, TableInfo.Column>(41);
        _columnsMessages.put("encryptionKey", new TableInfo.Column("encryptionKey", "TEXT", false, 0));
        _columnsMessages.put("isEncrypted", new TableInfo.Column("isEncrypted", "INTEGER", true, 0));
        // The last argument is the primary-key position. A 1 makes id the first and only key
        // column, and 0 means the column is not part of the key.
        _columnsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMessages.put("messageID", new TableInfo.Column("messageID", "TEXT", true, 0));
        _columnsMessages.put("uniqueID", new TableInfo.Column("uniqueID", "TEXT", true, 0));
        _columnsMessages.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        _columnsMessages.put("type", new TableInfo.Column("type", "TEXT", false, 0));
        _columnsMessages.put("message", new TableInfo.Column("message", "TEXT", false, 0));
        _columnsMessages.put("fromJID", new TableInfo.Column("fromJID", "TEXT", false, 0));
        _columnsMessages.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsMessages.put("to", new TableInfo.Column("to", "TEXT", false, 0));
        _columnsMessages.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        _columnsMessages.put("isFailed", new TableInfo.Column("isFailed", "INTEGER", true, 0));
        _columnsMessages.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", true, 0));
        _columnsMessages.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        _columnsMessages.put("fileName", new TableInfo.Column("fileName", "TEXT", false, 0));
        _columnsMessages.put("localFileName", new TableInfo.Column("localFileName", "TEXT", false, 0));
        _columnsMessages.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsMessages.put("fileSize", new TableInfo.Column("fileSize", "INTEGER", true, 0));
        _columnsMessages.put("metadata", new TableInfo.Column("metadata", "TEXT", false, 0));
        _columnsMessages.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsMessages.put("retryCount", new TableInfo.Column("retryCount", "INTEGER", true, 0));
        _columnsMessages.put("progress", new TableInfo.Column("progress", "INTEGER", true, 0));
        _columnsMessages.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0));
        _columnsMessages.put("translatedMessage", new TableInfo.Column("translatedMessage", "TEXT", false, 0));
        _columnsMessages.put("translatedFrom", new TableInfo.Column("translatedFrom", "TEXT", false, 0));
        _columnsMessages.put("translatedTo", new TableInfo.Column("translatedTo", "TEXT", false, 0));
        _columnsMessages.put("translationLanguage", new TableInfo.Column("translationLanguage", "TEXT", false, 0));
        _columnsMessages.put("needToShwTranslatedText", new TableInfo.Column("needToShwTranslatedText", "INTEGER", true, 0));
        _columnsMessages.put("isReadByMe", new TableInfo.Column("isReadByMe", "INTEGER", true, 0));
        _columnsMessages.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsMessages.put("isSent", new TableInfo.Column("isSent", "INTEGER", true, 0));
        _columnsMessages.put("isDelivered", new TableInfo.Column("isDelivered", "INTEGER", true, 0));
        _columnsMessages.put("isReadAcknowledged", new TableInfo.Column("isReadAcknowledged", "INTEGER", true, 0));
        _columnsMessages.put("imageWidth", new TableInfo.Column("imageWidth", "INTEGER", true, 0));
        _columnsMessages.put("imageHeight", new TableInfo.Column("imageHeight", "INTEGER", true, 0));
        _columnsMessages.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0));
        _columnsMessages.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0));
        _columnsMessages.put("advancedType", new TableInfo.Column("advancedType", "INTEGER", true, 0));
        _columnsMessages.put("originalMessageID", new TableInfo.Column("originalMessageID", "TEXT", false, 0));
        _columnsMessages.put("isprivate", new TableInfo.Column("isprivate", "INTEGER", true, 0));
        // No foreign keys are declared, so the expected set is empty and the table on disk must
        // have none either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMessages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMessages = new HashSet<TableInfo.Index>(1);
        // Expects a unique index with exactly this name over the single column messageID. A
        // migration that creates it under another name or as non-unique fails the comparison.
        _indicesMessages.add(new TableInfo.Index("index_messages_messageID", true, Arrays.asList("messageID")));
        final TableInfo _infoMessages = new TableInfo("messages", _columnsMessages, _foreignKeysMessages, _indicesMessages);
        final TableInfo _existingMessages = TableInfo.read(_db, "messages");
        if (! _infoMessages.equals(_existingMessages)) {
          throw new IllegalStateException("Migration didn't properly handle messages(com.dornevan.android.db.model.Message).\n"
                  + " Expected:\n" + _infoMessages + "\n"
                  + " Found:\n" + _existingMessages);
        }
        // Same pattern for contacts with 15 columns. unreadMessageCount is expected as nullable
        // TEXT, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsContacts = new HashMap<String, TableInfo.Column>(15);
        _columnsContacts.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsContacts.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0));
        _columnsContacts.put("user_name", new TableInfo.Column("user_name", "TEXT", false, 0));
        _columnsContacts.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0));
        _columnsContacts.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsContacts.put("ejabberd_id", new TableInfo.Column("ejabberd_id", "TEXT", false, 0));
        _columnsContacts.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsContacts.put("email", new TableInfo.Column("email", "TEXT", false, 0));
        _columnsContacts.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsContacts.put("has_account", new TableInfo.Column("has_account", "INTEGER", true, 0));
        _columnsContacts.put("is_blocked", new TableInfo.Column("is_blocked", "INTEGER", true, 0));
        _columnsContacts.put("ejabberd_name", new TableInfo.Column("ejabberd_name", "TEXT", false, 0));
        _columnsContacts.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
        _columnsContacts.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "TEXT", false, 0));
        _columnsContacts.put("isTyping", new TableInfo.Column("isTyping", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContacts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContacts = new HashSet<TableInfo.Index>(1);
        _indicesContacts.add(new TableInfo.Index("index_contacts_mobile", true, Arrays.asList("mobile")));
        final TableInfo _infoContacts = new TableInfo("contacts", _columnsContacts, _foreignKeysContacts, _indicesContacts);
        final TableInfo _existingContacts = TableInfo.read(_db, "contacts");
        if (! _infoContacts.equals(_existingContacts)) {
          throw new IllegalStateException("Migration didn't properly handle contacts(com.dornevan.android.db.model.Contact).\n"
                  + " Expected:\n" + _infoContacts + "\n"
                  + " Found:\n" + _existingContacts);
        }
        // dialogs expects 13 columns, with unreadMessageCount and lastMessageTime as nullable
        // INTEGERs, plus the unique ejabberd_id index.
        final HashMap<String, TableInfo.Column> _columnsDialogs = new HashMap<String, TableInfo.Column>(13);
        _columnsDialogs.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsDialogs.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsDialogs.put("mobile", new TableInfo.Column("mobile", "TEXT", false, 0));
        _columnsDialogs.put("ejabberd_id", new TableInfo.Column("ejabberd_id", "TEXT", false, 0));
        _columnsDialogs.put("avatar_url", new TableInfo.Column("avatar_url", "TEXT", false, 0));
        _columnsDialogs.put("lastMessage", new TableInfo.Column("lastMessage", "TEXT", false, 0));
        _columnsDialogs.put("unreadMessageCount", new TableInfo.Column("unreadMessageCount", "INTEGER", false, 0));
        _columnsDialogs.put("lastMessageTime", new TableInfo.Column("lastMessageTime", "INTEGER", false, 0));
        _columnsDialogs.put("isTyping", new TableInfo.Column("isTyping", "INTEGER", true, 0));
        _columnsDialogs.put("isGroup", new TableInfo.Column("isGroup", "INTEGER", true, 0));
        _columnsDialogs.put("isMember", new TableInfo.Column("isMember", "INTEGER", true, 0));
        _columnsDialogs.put("subject", new TableInfo.Column("subject", "TEXT", false, 0));
        _columnsDialogs.put("isprivate", new TableInfo.Column("isprivate", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDialogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDialogs = new HashSet<TableInfo.Index>(1);
        _indicesDialogs.add(new TableInfo.Index("index_dialogs_ejabberd_id", true, Arrays.asList("ejabberd_id")));
        final TableInfo _infoDialogs = new TableInfo("dialogs", _columnsDialogs, _foreignKeysDialogs, _indicesDialogs);
        final TableInfo _existingDialogs = TableInfo.read(_db, "dialogs");
        if (! _infoDialogs.equals(_existingDialogs)) {
          throw new IllegalStateException("Migration didn't properly handle dialogs(com.dornevan.android.db.model.MessageDialog).\n"
                  + " Expected:\n" + _infoDialogs + "\n"
                  + " Found:\n" + _existingDialogs);
        }
        // language has three columns and no indices, so the expected index set is empty.
        final HashMap<String, TableInfo.Column> _columnsLanguage = new HashMap<String, TableInfo.Column>(3);
        _columnsLanguage.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsLanguage.put("languageCode", new TableInfo.Column("languageCode", "TEXT", false, 0));
        _columnsLanguage.put("languageName", new TableInfo.Column("languageName", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLanguage = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLanguage = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLanguage = new TableInfo("language", _columnsLanguage, _foreignKeysLanguage, _indicesLanguage);
        final TableInfo _existingLanguage = TableInfo.read(_db, "language");
        if (! _infoLanguage.equals(_existingLanguage)) {
          throw new IllegalStateException("Migration didn't properly handle language(com.dornevan.android.db.model.Language).\n"
                  + " Expected:\n" + _infoLanguage + "\n"
                  + " Found:\n" + _existingLanguage);
        }
        // country mirrors language: four columns, id as the only key column, and no indices.
        final HashMap<String, TableInfo.Column> _columnsCountry = new HashMap<String, TableInfo.Column>(4);
        _columnsCountry.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCountry.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsCountry.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0));
        _columnsCountry.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountry = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountry = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountry = new TableInfo("country", _columnsCountry, _foreignKeysCountry, _indicesCountry);
        final TableInfo _existingCountry = TableInfo.read(_db, "country");
        if (! _infoCountry.equals(_existingCountry)) {
          throw new IllegalStateException("Migration didn't properly handle country(com.dornevan.android.db.model.Country).\n"
                  + " Expected:\n" + _infoCountry + "\n"
                  + " Found:\n" + _existingCountry);
        }
        // roster expects six columns and the unique index on ejabberdId.
        final HashMap<String, TableInfo.Column> _columnsRoster = new HashMap<String, TableInfo.Column>(6);
        _columnsRoster.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsRoster.put("ejabberdId", new TableInfo.Column("ejabberdId", "TEXT", false, 0));
        _columnsRoster.put("isOnline", new TableInfo.Column("isOnline", "INTEGER", true, 0));
        _columnsRoster.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsRoster.put("lastSeen", new TableInfo.Column("lastSeen", "INTEGER", true, 0));
        _columnsRoster.put("isBlocked", new TableInfo.Column("isBlocked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRoster = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRoster = new HashSet<TableInfo.Index>(1);
        _indicesRoster.add(new TableInfo.Index("index_roster_ejabberdId", true, Arrays.asList("ejabberdId")));
        final TableInfo _infoRoster = new TableInfo("roster", _columnsRoster, _foreignKeysRoster, _indicesRoster);
        final TableInfo _existingRoster = TableInfo.read(_db, "roster");
        if (! _infoRoster.equals(_existingRoster)) {
          throw new IllegalStateException("Migration didn't properly handle roster(com.dornevan.android.db.model.DornevanRoster).\n"
                  + " Expected:\n" + _infoRoster + "\n"
                  + " Found:\n" + _existingRoster);
        }
        // member has six columns and neither indices nor foreign keys.
        final HashMap<String, TableInfo.Column> _columnsMember = new HashMap<String, TableInfo.Column>(6);
        _columnsMember.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsMember.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsMember.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsMember.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsMember.put("isAdmin", new TableInfo.Column("isAdmin", "INTEGER", true, 0));
        _columnsMember.put("isMember", new TableInfo.Column("isMember", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMember = new TableInfo("member", _columnsMember, _foreignKeysMember, _indicesMember);
        final TableInfo _existingMember = TableInfo.read(_db, "member");
        if (! _infoMember.equals(_existingMember)) {
          throw new IllegalStateException("Migration didn't properly handle member(com.dornevan.android.db.model.GroupMember).\n"
                  + " Expected:\n" + _infoMember + "\n"
                  + " Found:\n" + _existingMember);
        }
        // call_history expects eight columns, every one NOT NULL except user.
        final HashMap<String, TableInfo.Column> _columnsCallHistory = new HashMap<String, TableInfo.Column>(8);
        _columnsCallHistory.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsCallHistory.put("callId", new TableInfo.Column("callId", "INTEGER", true, 0));
        _columnsCallHistory.put("user", new TableInfo.Column("user", "TEXT", false, 0));
        _columnsCallHistory.put("isVideo", new TableInfo.Column("isVideo", "INTEGER", true, 0));
        _columnsCallHistory.put("isMissedCall", new TableInfo.Column("isMissedCall", "INTEGER", true, 0));
        _columnsCallHistory.put("isOutGoing", new TableInfo.Column("isOutGoing", "INTEGER", true, 0));
        _columnsCallHistory.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0));
        _columnsCallHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCallHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCallHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCallHistory = new TableInfo("call_history", _columnsCallHistory, _foreignKeysCallHistory, _indicesCallHistory);
        final TableInfo _existingCallHistory = TableInfo.read(_db, "call_history");
        if (! _infoCallHistory.equals(_existingCallHistory)) {
          throw new IllegalStateException("Migration didn't properly handle call_history(com.dornevan.android.db.model.CallHistory).\n"
                  + " Expected:\n" + _infoCallHistory + "\n"
                  + " Found:\n" + _existingCallHistory);
        }
        // groupStatus is the last table checked. Returning normally from this method means every
        // table matched.
        final HashMap<String, TableInfo.Column> _columnsGroupStatus = new HashMap<String, TableInfo.Column>(6);
        _columnsGroupStatus.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupStatus.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsGroupStatus.put("userId", new TableInfo.Column("userId", "TEXT", false, 0));
        _columnsGroupStatus.put("messageId", new TableInfo.Column("messageId", "TEXT", false, 0));
        _columnsGroupStatus.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0));
        _columnsGroupStatus.put("isDelivered", new TableInfo.Column("isDelivered", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupStatus = new TableInfo("groupStatus", _columnsGroupStatus, _foreignKeysGroupStatus, _indicesGroupStatus);
        final TableInfo _existingGroupStatus = TableInfo.read(_db, "groupStatus");
        if (! _infoGroupStatus.equals(_existingGroupStatus)) {
          throw new IllegalStateException("Migration didn't properly handle groupStatus(com.dornevan.android.db.model.GroupStatus).\n"
                  + " Expected:\n" + _infoGroupStatus + "\n"
                  + " Found:\n" + _existingGroupStatus);
        }
      }
    }, "7046d441b96d7df38829a5caa2f175b5", "d44e21f0967e9ef5632aa9a1223a5e4f");
    // The file name comes from the configuration. The callback is the RoomOpenHelper built above,
    // which routes create, upgrade and open events to the delegate's methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // Delegating to the configured factory lets the builder substitute another SQLite
    // implementation without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Change notifications for observed queries are kept only for the tables named here. A new
    // table must be added here as well as in createAllTables, dropAllTables, clearAllTables and
    // validateMigration.
    return new InvalidationTracker(this, "messages","contacts","dialogs","language","country","roster","member","call_history","groupStatus");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries, since
    // deleting every row and running VACUUM can block for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All nine DELETEs share one transaction. If any statement throws, setTransactionSuccessful
      // is never reached and endTransaction rolls back, leaving every table as it was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `messages`");
      _db.execSQL("DELETE FROM `contacts`");
      _db.execSQL("DELETE FROM `dialogs`");
      _db.execSQL("DELETE FROM `language`");
      _db.execSQL("DELETE FROM `country`");
      _db.execSQL("DELETE FROM `roster`");
      _db.execSQL("DELETE FROM `member`");
      _db.execSQL("DELETE FROM `call_history`");
      _db.execSQL("DELETE FROM `groupStatus`");
      super.setTransactionSuccessful();
    } finally {
      // Ending in finally closes the transaction even after an exception. Ending it through the
      // base class also lets the invalidation tracker notice the cleared tables.
      super.endTransaction();
      // A full WAL checkpoint copies committed changes back into the main file before it is
      // compacted. The cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. When the caller still holds an outer
      // transaction, the rows are deleted but the file is not shrunk.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Lazy, thread-shared access to the message DAO. The instance lives as long as this database
   * object.
   */
  @Override
  public MessageDAO messageDAO() {
    // Fast path without locking once the DAO exists. Because the field is volatile, a non-null
    // read is a fully built instance.
    if (_messageDAO != null) {
      return _messageDAO;
    } else {
      // Two threads can both miss the fast path. The second null check under the lock means only
      // the first one to enter creates the DAO, so every caller gets the same instance.
      synchronized(this) {
        if(_messageDAO == null) {
          _messageDAO = new MessageDAO_Impl(this);
        }
        return _messageDAO;
      }
    }
  }

  /**
   * Same double-checked lazy creation as messageDAO(), for contacts.
   */
  @Override
  public ContactDAO contactDAO() {
    if (_contactDAO != null) {
      return _contactDAO;
    } else {
      synchronized(this) {
        if(_contactDAO == null) {
          _contactDAO = new ContactDAO_Impl(this);
        }
        return _contactDAO;
      }
    }
  }

  /**
   * Same pattern for dialogs. The DAO receives this database, so its queries use the connection
   * opened in createOpenHelper.
   */
  @Override
  public DialogDAO dialogDAO() {
    if (_dialogDAO != null) {
      return _dialogDAO;
    } else {
      synchronized(this) {
        if(_dialogDAO == null) {
          _dialogDAO = new DialogDAO_Impl(this);
        }
        return _dialogDAO;
      }
    }
  }

  /**
   * Same pattern for countries.
   */
  @Override
  public CountryDAO countryDAO() {
    if (_countryDAO != null) {
      return _countryDAO;
    } else {
      synchronized(this) {
        if(_countryDAO == null) {
          _countryDAO = new CountryDAO_Impl(this);
        }
        return _countryDAO;
      }
    }
  }

  /**
   * Same pattern for languages.
   */
  @Override
  public LanguageDAO languageDAO() {
    if (_languageDAO != null) {
      return _languageDAO;
    } else {
      synchronized(this) {
        if(_languageDAO == null) {
          _languageDAO = new LanguageDAO_Impl(this);
        }
        return _languageDAO;
      }
    }
  }

  /**
   * Same pattern for the roster.
   */
  @Override
  public RosterDAO rosterDAO() {
    if (_rosterDAO != null) {
      return _rosterDAO;
    } else {
      synchronized(this) {
        if(_rosterDAO == null) {
          _rosterDAO = new RosterDAO_Impl(this);
        }
        return _rosterDAO;
      }
    }
  }

  /**
   * Same pattern. It fills _hitoryDAO even though the method is named historyDAO.
   */
  @Override
  public HitoryDAO historyDAO() {
    if (_hitoryDAO != null) {
      return _hitoryDAO;
    } else {
      synchronized(this) {
        if(_hitoryDAO == null) {
          _hitoryDAO = new HitoryDAO_Impl(this);
        }
        return _hitoryDAO;
      }
    }
  }

  /**
   * Same pattern for group statuses. The lock is this database object, shared with every other DAO
   * getter, so first-time creation of different DAOs is serialised.
   */
  @Override
  public GroupStatusDAO groupStatusDAO() {
    if (_groupStatusDAO != null) {
      return _groupStatusDAO;
    } else {
      synchronized(this) {
        if(_groupStatusDAO == null) {
          _groupStatusDAO = new GroupStatusDAO_Impl(this);
        }
        return _groupStatusDAO;
      }
    }
  }
}
