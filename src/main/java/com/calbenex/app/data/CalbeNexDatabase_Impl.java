/*
 * Implements the Room database declared by CalbeNexDatabase. It creates, drops and checks the
 * seven tables of schema version 15, and builds each DAO only when it is first requested. Room
 * calls createOpenDelegate when it opens the file. The delegate creates the tables for a new
 * database, drops them for a destructive migration, and on open compares every table with the
 * expected columns before the database is used. The table lists in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables name the same seven tables and
 * must be changed together.
 */
package com.calbenex.app.data;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class CalbeNexDatabase_Impl extends CalbeNexDatabase {
    // One lazy holder per DAO, read only through the matching getter at the end of the class.
    // messageDaoLazy backs smsDao().
    public final Lazy<SmsDao> messageDaoLazy;
    public final Lazy<BlacklistDao> blacklistDaoLazy;
    public final Lazy<ScheduledSmsDao> scheduledSmsDaoLazy;
    public final Lazy<CustomCategoryDao> customCategoryDaoLazy;
    public final Lazy<SenderCategoryOverrideDao> senderOverrideDaoLazy;
    public final Lazy<MmsDao> mmsDaoLazy;

    // Each DAO implementation is given this database instance, so its queries run through this
    // database's connections.
    public CalbeNexDatabase_Impl() {
        // Each DAO is built on first access.
        messageDaoLazy = LazyKt.lazy(() -> new SmsDao_Impl(this));
        blacklistDaoLazy = LazyKt.lazy(() -> new BlacklistDao_Impl(this));
        scheduledSmsDaoLazy = LazyKt.lazy(() -> new ScheduledSmsDao_Impl(this));
        customCategoryDaoLazy = LazyKt.lazy(() -> new CustomCategoryDao_Impl(this));
        senderOverrideDaoLazy = LazyKt.lazy(() -> new SenderCategoryOverrideDao_Impl(this));
        mmsDaoLazy = LazyKt.lazy(() -> new MmsDao_Impl(this));
    }

    @Override
    @NonNull
    protected RoomOpenDelegate createOpenDelegate() {
        // The version 15 here must match the version in the @Database annotation. Room compares
        // the identity string passed here with the one stored in room_master_table. If they
        // differ, opening fails instead of using a database whose schema does not fit these
        // entities.
        final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(15, "e1f278df608c3acce8c818b26f67ccec", "e1f278df608c3acce8c818b26f67ccec") {
            @Override
            public void createAllTables(@NonNull final SQLiteConnection connection) {
                // Boolean flags such as is_incoming, is_read and auto_trashed are stored as NOT
                // NULL INTEGER columns. Only matched_rule and deleted_at may be NULL. Each column
                // here must also appear, with the same type and nullability, in the sms_messages
                // check in onValidateSchema.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sms_messages` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `body` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `is_incoming` INTEGER NOT NULL, `category` TEXT NOT NULL, `matched_rule` TEXT, `is_archived` INTEGER NOT NULL, `is_locked` INTEGER NOT NULL, `is_deleted` INTEGER NOT NULL, `deleted_at` INTEGER, `is_read` INTEGER NOT NULL, `auto_trashed` INTEGER NOT NULL)");
                // Every blacklist entry is a type/value pair with its add time. No uniqueness
                // constraint is declared, so the same pair can be stored twice.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `blacklist_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, `added_at` INTEGER NOT NULL)");
                // The address is the primary key, so each address holds at most one category
                // override. Writing a second override for the same address conflicts with the
                // existing row.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `sender_category_overrides` (`address` TEXT NOT NULL, `category` TEXT NOT NULL, `updated_at` INTEGER NOT NULL, PRIMARY KEY(`address`))");
                // Unlike the other tables, these columns use camelCase names such as scheduledTime
                // and sendAttempts. The validation map below must use exactly the same spelling.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `scheduled_sms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `address` TEXT NOT NULL, `body` TEXT NOT NULL, `scheduledTime` INTEGER NOT NULL, `status` TEXT NOT NULL, `sendAttempts` INTEGER NOT NULL, `lastError` TEXT, `createdAt` INTEGER NOT NULL, `recipients` TEXT NOT NULL, `repeatYearly` INTEGER NOT NULL)");
                // colorArgb holds the color as one INTEGER. keywords is a single TEXT column.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `custom_categories` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `colorArgb` INTEGER NOT NULL, `keywords` TEXT NOT NULL, `createdAt` INTEGER NOT NULL)");
                // message_id is the primary key without autoincrement, so each message has at most
                // one MMS info row. content_location, size_bytes and from_address may be NULL.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mms_info` (`message_id` INTEGER NOT NULL, `transaction_id` TEXT NOT NULL, `content_location` TEXT, `status` TEXT NOT NULL, `size_bytes` INTEGER, `subscription_id` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `from_address` TEXT, PRIMARY KEY(`message_id`))");
                // message_id is neither a key nor a foreign key here, so one message can own many
                // parts, ordered by seq. Deleting a message does not remove its parts through the
                // schema.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `mms_parts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `message_id` INTEGER NOT NULL, `seq` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `file_name` TEXT, `text` TEXT)");
                // Room's bookkeeping table. It is not one of the entity tables, so it is neither
                // dropped nor checked below.
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed primary key keeps exactly one row. Running create
                // again overwrites the stored identity string instead of adding a second row.
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e1f278df608c3acce8c818b26f67ccec')");
            }

            @Override
            public void dropAllTables(@NonNull final SQLiteConnection connection) {
                // None of the tables has a foreign key, so the drop order does not matter.
                // room_master_table is not dropped; createAllTables rewrites its row.
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sms_messages`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `blacklist_entries`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `sender_category_overrides`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `scheduled_sms`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `custom_categories`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mms_info`");
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `mms_parts`");
            }

            // No extra work is done on first creation beyond createAllTables.
            @Override
            public void onCreate(@NonNull final SQLiteConnection connection) {
            }

            @Override
            public void onOpen(@NonNull final SQLiteConnection connection) {
                // Starts change tracking on this connection, so observers of the seven tables
                // learn about writes.
                internalInitInvalidationTracker(connection);
            }

            @Override
            public void onPreMigrate(@NonNull final SQLiteConnection connection) {
                // Runs before any migration step. No table in createAllTables is a full-text
                // table, so there are no such triggers to remove.
                DBUtil.dropFtsSyncTriggers(connection);
            }

            // Nothing runs after migrations.
            @Override
            public void onPostMigrate(@NonNull final SQLiteConnection connection) {
            }

            // Checks the seven tables in a fixed order and returns at the first one whose columns,
            // foreign keys or indices differ from what the entities expect. The failure message
            // names the table and its entity class and prints both the expected and the found
            // description. Only when all seven match is the result valid.
            @Override
            @NonNull
            public RoomOpenDelegate.ValidationResult onValidateSchema(@NonNull final SQLiteConnection connection) {
                // The capacity 13 equals the column count. In each Column, the third argument true
                // means NOT NULL. The fourth argument is the column's position in the primary key:
                // 1 for the key column, 0 for all other columns.
                final Map<String, TableInfo.Column> _columnsSmsMessages = new HashMap<String, TableInfo.Column>(13);
                // id is the only key column (position 1), matching INTEGER PRIMARY KEY
                // AUTOINCREMENT in createAllTables.
                _columnsSmsMessages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("is_incoming", new TableInfo.Column("is_incoming", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Passing false allows NULL, matching the column without NOT NULL in
                // createAllTables. If one side changes without the other, validation fails on
                // open.
                _columnsSmsMessages.put("matched_rule", new TableInfo.Column("matched_rule", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("is_archived", new TableInfo.Column("is_archived", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("is_locked", new TableInfo.Column("is_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("is_deleted", new TableInfo.Column("is_deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Nullable, like deleted_at in the CREATE statement.
                _columnsSmsMessages.put("deleted_at", new TableInfo.Column("deleted_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("is_read", new TableInfo.Column("is_read", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSmsMessages.put("auto_trashed", new TableInfo.Column("auto_trashed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty because the table declares no foreign keys and no indices.
                // Adding an index to the entity means adding it both here and in the CREATE
                // statement.
                final Set<TableInfo.ForeignKey> _foreignKeysSmsMessages = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesSmsMessages = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSmsMessages = new TableInfo("sms_messages", _columnsSmsMessages, _foreignKeysSmsMessages, _indicesSmsMessages);
                // Reads the table as it actually exists in the open database file.
                final TableInfo _existingSmsMessages = TableInfo.read(connection, "sms_messages");
                // TableInfo equality covers the table name, the columns, the foreign keys and the
                // indices.
                if (!_infoSmsMessages.equals(_existingSmsMessages)) {
                    // For example, if is_read were missing in the file, the message would start
                    // with "sms_messages(com.calbenex.app.data.SmsMessageEntity)." followed by the
                    // expected and found descriptions.
                    return new RoomOpenDelegate.ValidationResult(false, "sms_messages(com.calbenex.app.data.SmsMessageEntity).\n"
                            + " Expected:\n" + _infoSmsMessages + "\n"
                            + " Found:\n" + _existingSmsMessages);
                }
                // Four columns, all NOT NULL, with id as the single key column.
                final Map<String, TableInfo.Column> _columnsBlacklistEntries = new HashMap<String, TableInfo.Column>(4);
                _columnsBlacklistEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBlacklistEntries.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBlacklistEntries.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBlacklistEntries.put("added_at", new TableInfo.Column("added_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysBlacklistEntries = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesBlacklistEntries = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBlacklistEntries = new TableInfo("blacklist_entries", _columnsBlacklistEntries, _foreignKeysBlacklistEntries, _indicesBlacklistEntries);
                final TableInfo _existingBlacklistEntries = TableInfo.read(connection, "blacklist_entries");
                if (!_infoBlacklistEntries.equals(_existingBlacklistEntries)) {
                    return new RoomOpenDelegate.ValidationResult(false, "blacklist_entries(com.calbenex.app.data.BlacklistEntry).\n"
                            + " Expected:\n" + _infoBlacklistEntries + "\n"
                            + " Found:\n" + _existingBlacklistEntries);
                }
                // address is key position 1 and is TEXT. This is the one table here whose key is
                // not an autoincrement id.
                final Map<String, TableInfo.Column> _columnsSenderCategoryOverrides = new HashMap<String, TableInfo.Column>(3);
                _columnsSenderCategoryOverrides.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenderCategoryOverrides.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSenderCategoryOverrides.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysSenderCategoryOverrides = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesSenderCategoryOverrides = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSenderCategoryOverrides = new TableInfo("sender_category_overrides", _columnsSenderCategoryOverrides, _foreignKeysSenderCategoryOverrides, _indicesSenderCategoryOverrides);
                final TableInfo _existingSenderCategoryOverrides = TableInfo.read(connection, "sender_category_overrides");
                if (!_infoSenderCategoryOverrides.equals(_existingSenderCategoryOverrides)) {
                    return new RoomOpenDelegate.ValidationResult(false, "sender_category_overrides(com.calbenex.app.data.SenderCategoryOverride).\n"
                            + " Expected:\n" + _infoSenderCategoryOverrides + "\n"
                            + " Found:\n" + _existingSenderCategoryOverrides);
                }
                // Ten columns. The camelCase names must match the CREATE statement exactly.
                final Map<String, TableInfo.Column> _columnsScheduledSms = new HashMap<String, TableInfo.Column>(10);
                _columnsScheduledSms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduledSms.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduledSms.put("body", new TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduledSms.put("scheduledTime", new TableInfo.Column("scheduledTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduledSms.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduledSms.put("sendAttempts", new TableInfo.Column("sendAttempts", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // lastError is the only nullable column in scheduled_sms.
                _columnsScheduledSms.put("lastError", new TableInfo.Column("lastError", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsScheduledSms.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // recipients is a required TEXT column next to the single address column.
                _columnsScheduledSms.put("recipients", new TableInfo.Column("recipients", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // Stored as NOT NULL INTEGER like the other flags.
                _columnsScheduledSms.put("repeatYearly", new TableInfo.Column("repeatYearly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysScheduledSms = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesScheduledSms = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoScheduledSms = new TableInfo("scheduled_sms", _columnsScheduledSms, _foreignKeysScheduledSms, _indicesScheduledSms);
                final TableInfo _existingScheduledSms = TableInfo.read(connection, "scheduled_sms");
                if (!_infoScheduledSms.equals(_existingScheduledSms)) {
                    return new RoomOpenDelegate.ValidationResult(false, "scheduled_sms(com.calbenex.app.data.ScheduledSms).\n"
                            + " Expected:\n" + _infoScheduledSms + "\n"
                            + " Found:\n" + _existingScheduledSms);
                }
                // Five columns, all NOT NULL.
                final Map<String, TableInfo.Column> _columnsCustomCategories = new HashMap<String, TableInfo.Column>(5);
                _columnsCustomCategories.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategories.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The color is checked as INTEGER, the type used in the CREATE statement.
                _columnsCustomCategories.put("colorArgb", new TableInfo.Column("colorArgb", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategories.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCustomCategories.put("createdAt", new TableInfo.Column("createdAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysCustomCategories = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesCustomCategories = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCustomCategories = new TableInfo("custom_categories", _columnsCustomCategories, _foreignKeysCustomCategories, _indicesCustomCategories);
                final TableInfo _existingCustomCategories = TableInfo.read(connection, "custom_categories");
                if (!_infoCustomCategories.equals(_existingCustomCategories)) {
                    return new RoomOpenDelegate.ValidationResult(false, "custom_categories(com.calbenex.app.data.CustomCategory).\n"
                            + " Expected:\n" + _infoCustomCategories + "\n"
                            + " Found:\n" + _existingCustomCategories);
                }
                // Eight columns. message_id is key position 1 with no autoincrement.
                final Map<String, TableInfo.Column> _columnsMmsInfo = new HashMap<String, TableInfo.Column>(8);
                _columnsMmsInfo.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsInfo.put("transaction_id", new TableInfo.Column("transaction_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // content_location, size_bytes and from_address are the three nullable columns of
                // mms_info.
                _columnsMmsInfo.put("content_location", new TableInfo.Column("content_location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsInfo.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsInfo.put("size_bytes", new TableInfo.Column("size_bytes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // subscription_id is required, while size_bytes may be NULL.
                _columnsMmsInfo.put("subscription_id", new TableInfo.Column("subscription_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsInfo.put("updated_at", new TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsInfo.put("from_address", new TableInfo.Column("from_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMmsInfo = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesMmsInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMmsInfo = new TableInfo("mms_info", _columnsMmsInfo, _foreignKeysMmsInfo, _indicesMmsInfo);
                final TableInfo _existingMmsInfo = TableInfo.read(connection, "mms_info");
                if (!_infoMmsInfo.equals(_existingMmsInfo)) {
                    return new RoomOpenDelegate.ValidationResult(false, "mms_info(com.calbenex.app.data.MmsInfo).\n"
                            + " Expected:\n" + _infoMmsInfo + "\n"
                            + " Found:\n" + _existingMmsInfo);
                }
                // Six columns. Only id is a key; message_id is a plain required column.
                final Map<String, TableInfo.Column> _columnsMmsParts = new HashMap<String, TableInfo.Column>(6);
                _columnsMmsParts.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsParts.put("message_id", new TableInfo.Column("message_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsParts.put("seq", new TableInfo.Column("seq", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsParts.put("content_type", new TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // file_name and text are both nullable.
                _columnsMmsParts.put("file_name", new TableInfo.Column("file_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMmsParts.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final Set<TableInfo.ForeignKey> _foreignKeysMmsParts = new HashSet<TableInfo.ForeignKey>(0);
                final Set<TableInfo.Index> _indicesMmsParts = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMmsParts = new TableInfo("mms_parts", _columnsMmsParts, _foreignKeysMmsParts, _indicesMmsParts);
                final TableInfo _existingMmsParts = TableInfo.read(connection, "mms_parts");
                if (!_infoMmsParts.equals(_existingMmsParts)) {
                    return new RoomOpenDelegate.ValidationResult(false, "mms_parts(com.calbenex.app.data.MmsPart).\n"
                            + " Expected:\n" + _infoMmsParts + "\n"
                            + " Found:\n" + _existingMmsParts);
                }
                // Reached only after all seven tables matched.
                return new RoomOpenDelegate.ValidationResult(true, null);
            }
        };
        return _openDelegate;

    }

    // No automatic migrations are declared, so the list is empty. Opening a version 1 or 2 file
    // falls back to rebuilding the tables, as set in the builder.
    @Override
    @NonNull
    public List<Migration> createAutoMigrations(@NonNull Map<KClass<? extends AutoMigrationSpec>, ? extends AutoMigrationSpec> autoMigrationSpecs) {
        return new ArrayList<>();
    }

    @Override
    @NonNull
    protected InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views. The seven named tables are the
        // ones whose changes are reported to observers.
        return new InvalidationTracker(this,
                new LinkedHashMap<>(),
                new LinkedHashMap<>(),
                "sms_messages",
                "blacklist_entries",
                "sender_category_overrides",
                "scheduled_sms",
                "custom_categories",
                "mms_info",
                "mms_parts");
    }

    @Override
    public void clearAllTables() {
        // false tells Room the tables have no foreign keys. This deletes the rows of all seven
        // tables but keeps the tables and room_master_table.
        super.performClear(false, "sms_messages", "blacklist_entries", "sender_category_overrides",
                "scheduled_sms", "custom_categories", "mms_info", "mms_parts");
    }

    @Override
    @NonNull
    public Set<KClass<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecClasses() {
        // Empty because no automatic migrations are declared.
        return new LinkedHashSet<>();
    }

    @Override
    @NonNull
    protected Map<KClass<?>, List<KClass<?>>> getRequiredTypeConverterClasses() {
        // One entry per DAO class, each with the (empty) converter list of its implementation.
        // Keep this list in step with the six getters below.
        LinkedHashMap<KClass<?>, List<KClass<?>>> map = new LinkedHashMap<>();
        // Each DAO interface is paired with the converter list its implementation reports. A DAO
        // missing from this map is not covered when Room checks type converters.
        map.put(JvmClassMappingKt.getKotlinClass(SmsDao.class), SmsDao_Impl.Companion.getRequiredConverters());
        map.put(JvmClassMappingKt.getKotlinClass(BlacklistDao.class), BlacklistDao_Impl.Companion.getRequiredConverters());
        map.put(JvmClassMappingKt.getKotlinClass(ScheduledSmsDao.class), ScheduledSmsDao_Impl.Companion.getRequiredConverters());
        map.put(JvmClassMappingKt.getKotlinClass(CustomCategoryDao.class), CustomCategoryDao_Impl.Companion.getRequiredConverters());
        map.put(JvmClassMappingKt.getKotlinClass(SenderCategoryOverrideDao.class), SenderCategoryOverrideDao_Impl.Companion.getRequiredConverters());
        map.put(JvmClassMappingKt.getKotlinClass(MmsDao.class), MmsDao_Impl.Companion.getRequiredConverters());
        return map;
    }

    @Override
    public SmsDao smsDao() {
        // The first call builds the DAO; later calls return the same object from the lazy holder.
        return messageDaoLazy.getValue();
    }

    @Override
    public BlacklistDao blacklistDao() {
        // The first call builds the DAO; later calls return the same instance.
        return blacklistDaoLazy.getValue();
    }

    @Override
    public ScheduledSmsDao scheduledSmsDao() {
        // Reachable only through this getter; the repository built in the application does not
        // receive this DAO.
        return scheduledSmsDaoLazy.getValue();
    }

    @Override
    public CustomCategoryDao customCategoryDao() {
        // The first call builds the DAO; later calls return the same instance.
        return customCategoryDaoLazy.getValue();
    }

    @Override
    public SenderCategoryOverrideDao senderCategoryOverrideDao() {
        // Backed by senderOverrideDaoLazy; the first call builds the DAO.
        return senderOverrideDaoLazy.getValue();
    }

    @Override
    public MmsDao mmsDao() {
        // The first call builds the DAO; later calls return the same instance.
        return mmsDaoLazy.getValue();
    }
}
