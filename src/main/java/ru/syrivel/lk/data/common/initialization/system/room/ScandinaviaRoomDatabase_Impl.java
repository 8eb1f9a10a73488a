/*
 * Implements the Room database behind ScandinaviaRoomDatabase, with five tables: auth, push,
 * storage_state, chat_messages and boolean_flags. The open helper from createOpenHelper drives the
 * schema lifecycle through a RoomOpenHelper delegate at schema version 5. On a fresh file it runs
 * createAllTables, and on every open it stores the connection and starts the invalidation tracker.
 * Before opening is finished, onValidateSchema checks each table against the expected layout. The
 * DAO getters each create their DAO lazily once per database instance and share this object as the
 * DAO's database.
 */
package ru.syrivel.lk.data.common.initialization.system.room;

import android.content.Context;

import androidx.room.RoomDatabase;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AuthDao;
import unnamed.AuthDaoImpl;
import unnamed.BaseFlatMapMaybeSource;
import unnamed.BaseRxUseCase;
import unnamed.BooleanFlagsMigration;
import unnamed.BoundedHandler;
import unnamed.ChatMessageDaoImpl;
import androidx.room.util.DBUtil;
import androidx.room.DatabaseConfiguration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.InvalidationTracker;
import unnamed.Marker7;
import unnamed.MessageRepository;
import unnamed.PushTokenDao;
import unnamed.PushTokenDaoImpl;
import unnamed.SchemaMigration1;
import unnamed.SchemaMigration2;
import unnamed.StorageStateDaoImpl;
import androidx.room.util.TableInfo;
public final class ScandinaviaRoomDatabase_Impl extends ScandinaviaRoomDatabase {
  /**
   * Each DAO field is volatile so a thread taking the unlocked fast path in its getter sees a
   * fully constructed DAO once another thread has published it.
   */
  public volatile AuthDaoImpl authDao;

  public volatile PushTokenDaoImpl pushTokenDao;

  public volatile StorageStateDaoImpl storageStateDao;

  public volatile ChatMessageDaoImpl chatMessageDao;

  /**
   * Cache used only by getFileDao; it holds a PushTokenDao instance.
   */
  public volatile PushTokenDao booleanFlagDao;

  // Builds the invalidation tracker over all tables of this database.
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views; the tracker
    // watches exactly the five named tables, which must match the tables created in
    // createAllTables for change notifications to fire.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "auth","push","storage_state","chat_messages","boolean_flags");
  }

  // Builds the open helper that creates, validates and drops the schema.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 5 passed to Delegate is the schema version; the two strings after the delegate are the
    // identity hash, which must equal the value written into room_master_table, and a legacy hash
    // that RoomOpenHelper also accepts when it checks an existing file.
    final androidx.room.RoomOpenHelper _openCallback = new androidx.room.RoomOpenHelper(config, new androidx.room.RoomOpenHelper.Delegate(5) {
      // Creates all tables and indices and stores the identity hash.
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // The auth row is keyed by an INTEGER primaryKey column, and both tokens are NOT NULL, so
        // a row cannot be stored without both.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth` (`accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `push` (`pushToken` TEXT NOT NULL, `primaryKey` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `storage_state` (`encryptionKeysAreLost` INTEGER NOT NULL, `primaryKey` INTEGER NOT NULL, PRIMARY KEY(`primaryKey`))");
        // message_id is the primary key; the columns from is_last onward allow NULL, and
        // validation below declares exactly these six as not-null false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_messages` (`chat_id` INTEGER NOT NULL, `message_id` INTEGER NOT NULL, `text` TEXT NOT NULL, `created_at` TEXT NOT NULL, `author_type` TEXT NOT NULL, `is_last` INTEGER, `appointment_datetime` TEXT, `companion_message_status` TEXT, `patient_message_status` TEXT, `patient_message_uuid` TEXT, `companion_message_actions` TEXT, PRIMARY KEY(`message_id`))");
        // The unique index on message_id is listed in onValidateSchema too, so removing it here
        // would make every later open fail validation.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_chat_messages_message_id` ON `chat_messages` (`message_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_chat_id` ON `chat_messages` (`chat_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_chat_messages_created_at` ON `chat_messages` (`created_at`)");
        // The key is the four-column tuple, so the same ehr_id can hold many flags as long as
        // group, element or sub type differ; each key column also gets its own index below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `boolean_flags` (`ehr_id` INTEGER NOT NULL, `group_id` TEXT NOT NULL, `element_id` TEXT NOT NULL, `element_sub_type` TEXT NOT NULL, `value` INTEGER NOT NULL, PRIMARY KEY(`ehr_id`, `group_id`, `element_id`, `element_sub_type`))");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boolean_flags_ehr_id` ON `boolean_flags` (`ehr_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boolean_flags_group_id` ON `boolean_flags` (`group_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boolean_flags_element_id` ON `boolean_flags` (`element_id`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_boolean_flags_element_sub_type` ON `boolean_flags` (`element_sub_type`)");
        // room_master_table records the identity hash under a fixed row id; INSERT OR REPLACE lets
        // a repeated create overwrite the row instead of failing on the existing key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '24446138089e6525e19849558029491f')");
      }

      // Drops all tables.
      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the five data tables are dropped; room_master_table is left in place.
        _db.execSQL("DROP TABLE IF EXISTS `auth`");
        _db.execSQL("DROP TABLE IF EXISTS `push`");
        _db.execSQL("DROP TABLE IF EXISTS `storage_state`");
        _db.execSQL("DROP TABLE IF EXISTS `chat_messages`");
        _db.execSQL("DROP TABLE IF EXISTS `boolean_flags`");
        final List<? extends RoomDatabase.Callback> _callbacks = ScandinaviaRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks have no work here; each entry is only checked.
            _callback.getClass();
          }
        }
      }

      // Runs once after createAllTables on a newly created file, before onOpen.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        final List<? extends RoomDatabase.Callback> _callbacks = ScandinaviaRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Registered callbacks have no work here; each entry is only checked.
            _callback.getClass();
          }
        }
      }

      // Stores the opened database and notifies the registered callbacks.
      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so the database object has a live connection before the tracker
        // and the open callbacks use it.
        ScandinaviaRoomDatabase_Impl.this.mDatabase = _db;
        // Sets up the tracker on this connection so writes to the five watched tables are recorded
        // from the first query.
        ScandinaviaRoomDatabase_Impl.this.internalInitInvalidationTracker(_db);
        final List<? extends RoomDatabase.Callback> _callbacks = ScandinaviaRoomDatabase_Impl.this.mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      // Called before migrations run; it removes FTS sync triggers, which this schema's five
      // tables never create.
      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is needed after migrations; onValidateSchema still runs afterwards and catches a
      // migration that left a table in the wrong shape.
      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected schema with the one found in the database.
      @Override
      public final androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Column arguments are name, type affinity, not-null flag, 1-based position in the primary
        // key (0 means not part of the key), default value and creation source; primaryKey is key
        // column 1 here.
        final HashMap<String, TableInfo.Column> _columnsAuth = new HashMap<String, TableInfo.Column>(3);
        _columnsAuth.put("accessToken", new TableInfo.Column("accessToken", "TEXT", true, 0, null, 1));
        _columnsAuth.put("refreshToken", new TableInfo.Column("refreshToken", "TEXT", true, 0, null, 1));
        _columnsAuth.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysAuth = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesAuth = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuth = new TableInfo("auth", _columnsAuth, _foreignKeysAuth, _indicesAuth);
        // TableInfo.read inspects the live table, and equals compares its columns, foreign keys
        // and indices with the expected set; the first mismatch returns false with both
        // descriptions, which RoomOpenHelper treats as a failed open or migration.
        final TableInfo _existingAuth = TableInfo.read(_db, "auth");
        if (! _infoAuth.equals(_existingAuth)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "auth(ru.syrivel.lk.data.auth.login.storage.model.UserAuthDbDto).\n"
                  + " Expected:\n" + _infoAuth + "\n"
                  + " Found:\n" + _existingAuth);
        }
        // push follows the same single-column-key layout as auth, with one NOT NULL token column.
        final HashMap<String, TableInfo.Column> _columnsPush = new HashMap<String, TableInfo.Column>(2);
        _columnsPush.put("pushToken", new TableInfo.Column("pushToken", "TEXT", true, 0, null, 1));
        _columnsPush.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysPush = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesPush = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPush = new TableInfo("push", _columnsPush, _foreignKeysPush, _indicesPush);
        final TableInfo _existingPush = TableInfo.read(_db, "push");
        if (! _infoPush.equals(_existingPush)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "push(ru.syrivel.lk.data.push.model.token.PushTokenDbDto).\n"
                  + " Expected:\n" + _infoPush + "\n"
                  + " Found:\n" + _existingPush);
        }
        // encryptionKeysAreLost is stored as INTEGER and declared not null, so the flag always
        // holds a number, never NULL.
        final HashMap<String, TableInfo.Column> _columnsStorageState = new HashMap<String, TableInfo.Column>(2);
        _columnsStorageState.put("encryptionKeysAreLost", new TableInfo.Column("encryptionKeysAreLost", "INTEGER", true, 0, null, 1));
        _columnsStorageState.put("primaryKey", new TableInfo.Column("primaryKey", "INTEGER", true, 1, null, 1));
        final HashSet _foreignKeysStorageState = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesStorageState = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStorageState = new TableInfo("storage_state", _columnsStorageState, _foreignKeysStorageState, _indicesStorageState);
        final TableInfo _existingStorageState = TableInfo.read(_db, "storage_state");
        if (! _infoStorageState.equals(_existingStorageState)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "storage_state(ru.syrivel.lk.data.common.initialization.storage.InitializationStateDbDto).\n"
                  + " Expected:\n" + _infoStorageState + "\n"
                  + " Found:\n" + _existingStorageState);
        }
        // Eleven columns; only message_id has a primary key position (1), and the not-null flags
        // mirror the CREATE statement column by column.
        final HashMap<String, TableInfo.Column> _columnsChatMessages = new HashMap<String, TableInfo.Column>(11);
        _columnsChatMessages.put("chat_id", new TableInfo.Column("chat_id", "INTEGER", true, 0, null, 1));
        _columnsChatMessages.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, 1));
        _columnsChatMessages.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("created_at", new TableInfo.Column("created_at", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("author_type", new TableInfo.Column("author_type", "TEXT", true, 0, null, 1));
        _columnsChatMessages.put("is_last", new TableInfo.Column("is_last", "INTEGER", false, 0, null, 1));
        _columnsChatMessages.put("appointment_datetime", new TableInfo.Column("appointment_datetime", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("companion_message_status", new TableInfo.Column("companion_message_status", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("patient_message_status", new TableInfo.Column("patient_message_status", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("patient_message_uuid", new TableInfo.Column("patient_message_uuid", "TEXT", false, 0, null, 1));
        _columnsChatMessages.put("companion_message_actions", new TableInfo.Column("companion_message_actions", "TEXT", false, 0, null, 1));
        final HashSet _foreignKeysChatMessages = new HashSet(0);
        // Indices must match by name, uniqueness and column list, so renaming one here without
        // changing the CREATE statement breaks validation.
        final HashSet<TableInfo.Index> _indicesChatMessages = new HashSet<TableInfo.Index>(3);
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_message_id", true, Arrays.asList("message_id")));
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_chat_id", false, Arrays.asList("chat_id")));
        _indicesChatMessages.add(new TableInfo.Index("index_chat_messages_created_at", false, Arrays.asList("created_at")));
        final TableInfo _infoChatMessages = new TableInfo("chat_messages", _columnsChatMessages, _foreignKeysChatMessages, _indicesChatMessages);
        final TableInfo _existingChatMessages = TableInfo.read(_db, "chat_messages");
        if (! _infoChatMessages.equals(_existingChatMessages)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "chat_messages(ru.syrivel.lk.data.chat.conversation.storage.entity.ChatMessageEntity).\n"
                  + " Expected:\n" + _infoChatMessages + "\n"
                  + " Found:\n" + _existingChatMessages);
        }
        final HashMap<String, TableInfo.Column> _columnsBooleanFlags = new HashMap<String, TableInfo.Column>(5);
        // The positions 1 to 4 follow PRIMARY KEY(ehr_id, group_id, element_id, element_sub_type),
        // so for example group_id is key column 2; value has 0 because it is not part of the key.
        _columnsBooleanFlags.put("ehr_id", new TableInfo.Column("ehr_id", "INTEGER", true, 1, null, 1));
        _columnsBooleanFlags.put("group_id", new TableInfo.Column("group_id", "TEXT", true, 2, null, 1));
        _columnsBooleanFlags.put("element_id", new TableInfo.Column("element_id", "TEXT", true, 3, null, 1));
        _columnsBooleanFlags.put("element_sub_type", new TableInfo.Column("element_sub_type", "TEXT", true, 4, null, 1));
        _columnsBooleanFlags.put("value", new TableInfo.Column("value", "INTEGER", true, 0, null, 1));
        final HashSet _foreignKeysBooleanFlags = new HashSet(0);
        final HashSet<TableInfo.Index> _indicesBooleanFlags = new HashSet<TableInfo.Index>(4);
        _indicesBooleanFlags.add(new TableInfo.Index("index_boolean_flags_ehr_id", false, Arrays.asList("ehr_id")));
        _indicesBooleanFlags.add(new TableInfo.Index("index_boolean_flags_group_id", false, Arrays.asList("group_id")));
        _indicesBooleanFlags.add(new TableInfo.Index("index_boolean_flags_element_id", false, Arrays.asList("element_id")));
        _indicesBooleanFlags.add(new TableInfo.Index("index_boolean_flags_element_sub_type", false, Arrays.asList("element_sub_type")));
        final TableInfo _infoBooleanFlags = new TableInfo("boolean_flags", _columnsBooleanFlags, _foreignKeysBooleanFlags, _indicesBooleanFlags);
        final TableInfo _existingBooleanFlags = TableInfo.read(_db, "boolean_flags");
        if (! _infoBooleanFlags.equals(_existingBooleanFlags)) {
          return new androidx.room.RoomOpenHelper.ValidationResult(false, "boolean_flags(ru.syrivel.lk.data.storage.bool.BooleanEntity).\n"
                  + " Expected:\n" + _infoBooleanFlags + "\n"
                  + " Found:\n" + _existingBooleanFlags);
        }
        // Reached only when all five tables matched their expected definitions.
        return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
      }
    }, "24446138089e6525e19849558029491f", "fb2b2f4de40aa3db40ebbdb57ffd3dd6");
    // The context is checked only after the delegate is built, but before any helper exists, so a
    // missing context fails before any file is opened.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The file name comes from the configuration, and noBackupDirectory(false) keeps the file in
    // the normal databases directory.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context)
        .name(config.name).callback(_openCallback).noBackupDirectory(false).build();
    // The factory's helper opens lazily; the delegate callbacks above run on the first request for
    // a readable or writable database.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  // Empties the five data tables in one transaction.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // None of the tables declares a foreign key, so the deletion order does not matter.
      for (String _table : new String[]{"auth", "push", "storage_state", "chat_messages", "boolean_flags"}) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally so a failed DELETE rolls the whole batch back instead of
      // leaving some tables emptied.
      super.endTransaction();
      // The checkpoint writes WAL contents back to the main file before VACUUM, so the freed space
      // can actually be reclaimed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller had an outer transaction open,
      // endTransaction leaves it active and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Type converters required by each DAO.
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Every DAO type listed maps to an empty list, so none of them needs a type converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MessageRepository.class, Collections.emptyList());
    _typeConvertersMap.put(BaseRxUseCase.class, Collections.emptyList());
    _typeConvertersMap.put(BaseFlatMapMaybeSource.class, Collections.emptyList());
    _typeConvertersMap.put(PushTokenDao.class, Collections.emptyList());
    _typeConvertersMap.put(AuthDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * Returns an empty set, so the database requires no auto-migration spec classes.
   */
  public final Set<Class<? extends Marker7>> getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  /**
   * The four migration objects are handed to Room in this order; it picks from them by start and
   * end version when opening an older file.
   */
  public final List getAutoMigrations() {
    return Arrays.asList(new BoundedHandler[]{new SchemaMigration1(), new SchemaMigration2(), new BooleanFlagsMigration(), new DropBoolFlagsMigration()});
  }

  /**
   * Double-checked locking: the volatile read avoids locking once the DAO exists, and the second
   * check under the lock keeps two concurrent first calls from creating two AuthDaoImpl objects.
   */
  @Override
  public final AuthDao getSettingsDao() {
    if (authDao != null) {
      return authDao;
    }
    synchronized (this) {
      if (authDao == null) {
        authDao = new AuthDaoImpl(this);
      }
      return authDao;
    }
  }

  @Override
  public final PushTokenDaoImpl getCacheDao() {
    if (pushTokenDao != null) {
      return pushTokenDao;
    }
    synchronized (this) {
      if (pushTokenDao == null) {
        pushTokenDao = new PushTokenDaoImpl(this);
      }
      return pushTokenDao;
    }
  }

  @Override
  public final StorageStateDaoImpl getDecisionDao() {
    if (storageStateDao != null) {
      return storageStateDao;
    }
    synchronized (this) {
      if (storageStateDao == null) {
        storageStateDao = new StorageStateDaoImpl(this);
      }
      return storageStateDao;
    }
  }

  @Override
  public final MessageRepository getChatDao() {
    if (chatMessageDao != null) {
      return chatMessageDao;
    }
    synchronized (this) {
      if (chatMessageDao == null) {
        chatMessageDao = new ChatMessageDaoImpl(this);
      }
      return chatMessageDao;
    }
  }

  @Override
  public final BaseRxUseCase getFileDao() {
    if (booleanFlagDao != null) {
      return booleanFlagDao;
    }
    synchronized (this) {
      // Same double-checked pattern: one PushTokenDao per database, returned as
      // BaseRxUseCase.
      if (booleanFlagDao == null) {
        booleanFlagDao = new PushTokenDao(this);
      }
      return booleanFlagDao;
    }
  }
}
