/*
 * Defines an SQLite schema of eight tables on top of Room's RoomDatabase base class, builds the
 * open helper that creates and checks those tables, and hands out one data-access object per
 * interface. When the database is opened, the callback built in createOpenHelper creates the
 * tables on first use, checks the live schema against the expected column lists after any
 * migration, and then passes the open database to the invalidation tracker. The tracker built in
 * createInvalidationTracker watches the same eight table names. The accessor methods share this
 * instance as their lock and each one passes this instance to the object it builds. clearAllTables
 * empties every table through the same open helper.
 */
package com.tools.countdown.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.SmallWidgetDao;
import unnamed.NoteBookDaoImpl;
import unnamed.SmallWidgetModelDao;
import unnamed.CountdownDayDaoImpl;
import unnamed.RecordDaoImpl;
import unnamed.ClassifyDaoImpl;
import unnamed.EventDaoImpl;
import unnamed.EventDao;
import unnamed.SmallWidgetModelDaoImpl;
import unnamed.SmallWidgetDaoImpl;
import unnamed.NoteBookDao;
import unnamed.ClassifyDao;
import unnamed.CountdownDayDao;
import unnamed.RecordDao;

/**
 * Concrete WallpaperDatabase whose schema version, table set and validation rules all live in this
 * class, so a change to a table has to be made in the create, drop, validate, tracker and clear
 * steps alike.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WallpaperDatabase_Impl extends WallpaperDatabase {
  // Marked volatile because the accessors read it once without a lock; volatile makes a thread
  // that sees a non-null value also see a fully built object.
  private volatile ClassifyDao _classifyDao;

  // Filled on the first countdownDayDao call and reused afterwards; like the other DAO fields it
  // starts null.
  private volatile CountdownDayDao _countdownDayDao;

  // Holds the single NoteBookDaoImpl made by noteBookDao; it stays null until that method runs.
  private volatile NoteBookDao _noteBookDao;

  // Holds the single RecordDaoImpl made by recordDao.
  private volatile RecordDao _recordDao;

  // Holds the single SmallWidgetDaoImpl made by smallWidgetDao.
  private volatile SmallWidgetDao _smallWidgetDao;

  // Holds the single SmallWidgetModelDaoImpl made by smallWidgetModelDao.
  private volatile SmallWidgetModelDao _smallWidgetModelDao;

  // Holds the single EventDaoImpl made by eventDao.
  private volatile EventDao _eventDao;

  // Room calls this while it initialises the database. The helper returned here is what
  // getOpenHelper later returns to clearAllTables and to the DAOs.
  @NonNull
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 1 passed to Delegate is the schema version. Opening a file stored at a different version
    // makes Room run migrations, and after them onValidateSchema below is checked again.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs only when the file has no schema yet. The IF NOT EXISTS clauses leave any table that
      // is already present untouched.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase _db) {
        // small_widget is keyed on widget_id with no AUTOINCREMENT, so the caller supplies the
        // key. Inserting a second row with the same widget_id breaks the primary key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `small_widget` (`type` TEXT NOT NULL, `widget_id` INTEGER NOT NULL, `template_resource` INTEGER NOT NULL, `size` TEXT NOT NULL, `event_name` TEXT NOT NULL, `date_type` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `target_time` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, PRIMARY KEY(`widget_id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `small_widget_model` (`type` TEXT NOT NULL, `size` TEXT NOT NULL, `display_resource` INTEGER NOT NULL, `template_resource` INTEGER NOT NULL, `event_name` TEXT NOT NULL, `date_type` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `target_time` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `countdown_day_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_name` TEXT NOT NULL, `target_day` INTEGER NOT NULL, `is_gregorian_calendar` INTEGER NOT NULL, `classify_name` TEXT NOT NULL, `repeat_type` TEXT NOT NULL, `top_timestamp` INTEGER NOT NULL, `is_remind` INTEGER NOT NULL, `reminding_timestamp` TEXT NOT NULL, `auto_add` INTEGER NOT NULL, `background_path` TEXT NOT NULL, `text_color` INTEGER NOT NULL, `ending_time` INTEGER NOT NULL, `create_timestamp` INTEGER NOT NULL, `event_id` INTEGER NOT NULL)");
        // classify_table is keyed by the text column event_name, so two rows cannot share a name.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `classify_table` (`event_name` TEXT NOT NULL, `icon_resource` INTEGER NOT NULL, `background_resource` INTEGER NOT NULL, PRIMARY KEY(`event_name`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `group_id` INTEGER NOT NULL, `event_name` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `record_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `event_name` TEXT NOT NULL, `target_day` INTEGER NOT NULL, `is_gregorian_calendar` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, `is_remind` INTEGER NOT NULL, `reminding_timestamp` TEXT NOT NULL, `auto_add` INTEGER NOT NULL, `ending_time` INTEGER NOT NULL, `create_timestamp` INTEGER NOT NULL, `countdown_id` INTEGER NOT NULL, `item_range_title` TEXT NOT NULL)");
        // Unlike event_table, event_group_table declares id as the primary key without
        // AUTOINCREMENT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_group_table` (`id` INTEGER NOT NULL, `background_resource` INTEGER NOT NULL, `group_name` TEXT NOT NULL, `chinese_name` TEXT NOT NULL, `english_name` TEXT NOT NULL, `page_background_resource` INTEGER NOT NULL, `logo_resource` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The columns isExpired and targetDays are written in camelCase, unlike every other
        // column. onValidateSchema uses the same spelling, so renaming one side alone makes
        // validation fail.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `notebook` (`notebook_name` TEXT NOT NULL, `date_type` INTEGER NOT NULL, `date_time` INTEGER NOT NULL, `target_time` INTEGER NOT NULL, `repeat_type` TEXT NOT NULL, `is_top` INTEGER NOT NULL, `color_index` INTEGER NOT NULL, `isExpired` INTEGER NOT NULL, `targetDays` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Room's bookkeeping table. It is not in dropAllTables, clearAllTables or the tracker
        // list, so it outlives destructive migrations and clears.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Writes the same identity literal that is passed to RoomOpenHelper at the end of this
        // call. On later opens Room compares the stored value with that argument and refuses to
        // open if they differ. INSERT OR REPLACE on a fixed id keeps this a single row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b90d9a32c98238a657bc6fa39dc82ccb')");
      }

      // Used by Room for destructive migration. It drops the eight entity tables, and Room then
      // rebuilds them through createAllTables.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `small_widget`");
        _db.execSQL("DROP TABLE IF EXISTS `small_widget_model`");
        _db.execSQL("DROP TABLE IF EXISTS `countdown_day_table`");
        _db.execSQL("DROP TABLE IF EXISTS `classify_table`");
        _db.execSQL("DROP TABLE IF EXISTS `event_table`");
        _db.execSQL("DROP TABLE IF EXISTS `record_table`");
        _db.execSQL("DROP TABLE IF EXISTS `event_group_table`");
        _db.execSQL("DROP TABLE IF EXISTS `notebook`");
        // mCallbacks can be null when no callbacks were registered, so each loop over it is
        // guarded. Callbacks are told about the destructive migration only after every table is
        // gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Room invokes this after createAllTables on a new file, so registered callbacks can already
      // insert rows into every table here.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase _db) {
        // mDatabase is set first so the base class has a handle before the tracker starts. The
        // tracker needs the open database to install its bookkeeping, and user callbacks run last
        // so they see a fully ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes Room's FTS sync triggers before migrating. The shadow-table map in
      // createInvalidationTracker is empty, so no FTS tables are declared by this schema.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No work is needed after migrating, because validation happens in onValidateSchema.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase _db) {
      }

      // Builds the expected shape of each table and compares it with what TableInfo.read finds in
      // the file. A false result makes the open fail with the message built here. Tables are
      // checked in a fixed order and the first mismatch wins. For example, if notebook lacked
      // isExpired, the seven earlier tables would pass and the result would name notebook, with
      // the expected and found forms side by side.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase _db) {
        // In each TableInfo.Column the boolean is the not-null flag and the integer is the 1-based
        // position in the primary key, where 0 means not part of it. widget_id is therefore the
        // only key column of small_widget.
        final HashMap<String, TableInfo.Column> _columnsSmallWidget = new HashMap<String, TableInfo.Column>(9);
        _columnsSmallWidget.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("widget_id", new TableInfo.Column("widget_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("template_resource", new TableInfo.Column("template_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("date_type", new TableInfo.Column("date_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("target_time", new TableInfo.Column("target_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidget.put("repeat_type", new TableInfo.Column("repeat_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that the entity expects no foreign keys and no indices. A file that has
        // gained either would no longer compare equal.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmallWidget = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmallWidget = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmallWidget = new TableInfo("small_widget", _columnsSmallWidget, _foreignKeysSmallWidget, _indicesSmallWidget);
        // Reads the live columns, keys and indices from the database file, so the check reflects
        // what is actually on disk, not what createAllTables would create.
        final TableInfo _existingSmallWidget = TableInfo.read(_db, "small_widget");
        if (!_infoSmallWidget.equals(_existingSmallWidget)) {
          return new RoomOpenHelper.ValidationResult(false, "small_widget(com.tools.countdown.db.entity.SmallWidgetBean).\n"
                  + " Expected:\n" + _infoSmallWidget + "\n"
                  + " Found:\n" + _existingSmallWidget);
        }
        // small_widget_model is checked the same way, with id as its only key column.
        final HashMap<String, TableInfo.Column> _columnsSmallWidgetModel = new HashMap<String, TableInfo.Column>(10);
        _columnsSmallWidgetModel.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("display_resource", new TableInfo.Column("display_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("template_resource", new TableInfo.Column("template_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("date_type", new TableInfo.Column("date_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("target_time", new TableInfo.Column("target_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("repeat_type", new TableInfo.Column("repeat_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSmallWidgetModel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSmallWidgetModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSmallWidgetModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSmallWidgetModel = new TableInfo("small_widget_model", _columnsSmallWidgetModel, _foreignKeysSmallWidgetModel, _indicesSmallWidgetModel);
        final TableInfo _existingSmallWidgetModel = TableInfo.read(_db, "small_widget_model");
        if (!_infoSmallWidgetModel.equals(_existingSmallWidgetModel)) {
          return new RoomOpenHelper.ValidationResult(false, "small_widget_model(com.tools.countdown.db.entity.SmallWidgetModelBean).\n"
                  + " Expected:\n" + _infoSmallWidgetModel + "\n"
                  + " Found:\n" + _existingSmallWidgetModel);
        }
        // countdown_day_table has fifteen columns, matching the capacity of 15 given to the map.
        // Its key is id at position 1.
        final HashMap<String, TableInfo.Column> _columnsCountdownDayTable = new HashMap<String, TableInfo.Column>(15);
        _columnsCountdownDayTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("target_day", new TableInfo.Column("target_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("is_gregorian_calendar", new TableInfo.Column("is_gregorian_calendar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("classify_name", new TableInfo.Column("classify_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("repeat_type", new TableInfo.Column("repeat_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("top_timestamp", new TableInfo.Column("top_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("is_remind", new TableInfo.Column("is_remind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("reminding_timestamp", new TableInfo.Column("reminding_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("auto_add", new TableInfo.Column("auto_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("background_path", new TableInfo.Column("background_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("text_color", new TableInfo.Column("text_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("ending_time", new TableInfo.Column("ending_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("create_timestamp", new TableInfo.Column("create_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCountdownDayTable.put("event_id", new TableInfo.Column("event_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCountdownDayTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCountdownDayTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCountdownDayTable = new TableInfo("countdown_day_table", _columnsCountdownDayTable, _foreignKeysCountdownDayTable, _indicesCountdownDayTable);
        final TableInfo _existingCountdownDayTable = TableInfo.read(_db, "countdown_day_table");
        if (!_infoCountdownDayTable.equals(_existingCountdownDayTable)) {
          return new RoomOpenHelper.ValidationResult(false, "countdown_day_table(com.tools.countdown.db.entity.CountdownDayBean).\n"
                  + " Expected:\n" + _infoCountdownDayTable + "\n"
                  + " Found:\n" + _existingCountdownDayTable);
        }
        // In classify_table the text column event_name is the primary key, at position 1.
        final HashMap<String, TableInfo.Column> _columnsClassifyTable = new HashMap<String, TableInfo.Column>(3);
        _columnsClassifyTable.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassifyTable.put("icon_resource", new TableInfo.Column("icon_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsClassifyTable.put("background_resource", new TableInfo.Column("background_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysClassifyTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesClassifyTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoClassifyTable = new TableInfo("classify_table", _columnsClassifyTable, _foreignKeysClassifyTable, _indicesClassifyTable);
        final TableInfo _existingClassifyTable = TableInfo.read(_db, "classify_table");
        if (!_infoClassifyTable.equals(_existingClassifyTable)) {
          return new RoomOpenHelper.ValidationResult(false, "classify_table(com.tools.countdown.db.entity.ClassifyBean).\n"
                  + " Expected:\n" + _infoClassifyTable + "\n"
                  + " Found:\n" + _existingClassifyTable);
        }
        // event_table has three columns keyed on id. group_id is an ordinary not-null integer with
        // no declared foreign key.
        final HashMap<String, TableInfo.Column> _columnsEventTable = new HashMap<String, TableInfo.Column>(3);
        _columnsEventTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventTable.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventTable = new TableInfo("event_table", _columnsEventTable, _foreignKeysEventTable, _indicesEventTable);
        final TableInfo _existingEventTable = TableInfo.read(_db, "event_table");
        if (!_infoEventTable.equals(_existingEventTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_table(com.tools.countdown.db.entity.EventBean).\n"
                  + " Expected:\n" + _infoEventTable + "\n"
                  + " Found:\n" + _existingEventTable);
        }
        // record_table has twelve columns keyed on id. countdown_id carries no foreign key either,
        // which matches the empty set below.
        final HashMap<String, TableInfo.Column> _columnsRecordTable = new HashMap<String, TableInfo.Column>(12);
        _columnsRecordTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("event_name", new TableInfo.Column("event_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("target_day", new TableInfo.Column("target_day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("is_gregorian_calendar", new TableInfo.Column("is_gregorian_calendar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("repeat_type", new TableInfo.Column("repeat_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("is_remind", new TableInfo.Column("is_remind", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("reminding_timestamp", new TableInfo.Column("reminding_timestamp", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("auto_add", new TableInfo.Column("auto_add", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("ending_time", new TableInfo.Column("ending_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("create_timestamp", new TableInfo.Column("create_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("countdown_id", new TableInfo.Column("countdown_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecordTable.put("item_range_title", new TableInfo.Column("item_range_title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecordTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecordTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecordTable = new TableInfo("record_table", _columnsRecordTable, _foreignKeysRecordTable, _indicesRecordTable);
        final TableInfo _existingRecordTable = TableInfo.read(_db, "record_table");
        if (!_infoRecordTable.equals(_existingRecordTable)) {
          return new RoomOpenHelper.ValidationResult(false, "record_table(com.tools.countdown.db.entity.RecordBean).\n"
                  + " Expected:\n" + _infoRecordTable + "\n"
                  + " Found:\n" + _existingRecordTable);
        }
        // event_group_table is validated against seven columns keyed on id, matching the table
        // made in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsEventGroupTable = new HashMap<String, TableInfo.Column>(7);
        _columnsEventGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventGroupTable.put("background_resource", new TableInfo.Column("background_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventGroupTable.put("group_name", new TableInfo.Column("group_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventGroupTable.put("chinese_name", new TableInfo.Column("chinese_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventGroupTable.put("english_name", new TableInfo.Column("english_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventGroupTable.put("page_background_resource", new TableInfo.Column("page_background_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventGroupTable.put("logo_resource", new TableInfo.Column("logo_resource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventGroupTable = new TableInfo("event_group_table", _columnsEventGroupTable, _foreignKeysEventGroupTable, _indicesEventGroupTable);
        final TableInfo _existingEventGroupTable = TableInfo.read(_db, "event_group_table");
        if (!_infoEventGroupTable.equals(_existingEventGroupTable)) {
          return new RoomOpenHelper.ValidationResult(false, "event_group_table(com.tools.countdown.db.entity.EventGroupBean).\n"
                  + " Expected:\n" + _infoEventGroupTable + "\n"
                  + " Found:\n" + _existingEventGroupTable);
        }
        // The notebook map lists id last, as createAllTables does. Column order does not matter to
        // the comparison, but names, types, nullability and key position do.
        final HashMap<String, TableInfo.Column> _columnsNotebook = new HashMap<String, TableInfo.Column>(10);
        _columnsNotebook.put("notebook_name", new TableInfo.Column("notebook_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("date_type", new TableInfo.Column("date_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("date_time", new TableInfo.Column("date_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("target_time", new TableInfo.Column("target_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("repeat_type", new TableInfo.Column("repeat_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("is_top", new TableInfo.Column("is_top", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("color_index", new TableInfo.Column("color_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("isExpired", new TableInfo.Column("isExpired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("targetDays", new TableInfo.Column("targetDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotebook.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotebook = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotebook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotebook = new TableInfo("notebook", _columnsNotebook, _foreignKeysNotebook, _indicesNotebook);
        final TableInfo _existingNotebook = TableInfo.read(_db, "notebook");
        if (!_infoNotebook.equals(_existingNotebook)) {
          return new RoomOpenHelper.ValidationResult(false, "notebook(com.tools.countdown.db.entity.NoteBookBean).\n"
                  + " Expected:\n" + _infoNotebook + "\n"
                  + " Found:\n" + _existingNotebook);
        }
        // Reached only when all eight tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "b90d9a32c98238a657bc6fa39dc82ccb", "24b8a3cf80c322b626c15a1e87d40846");
    // Uses the database name and context from Room's configuration. With a null name the
    // underlying helper works on an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the configuration, so the SQLite implementation is chosen by whoever
    // built the database, not by this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // The tracker can only report changes on tables listed here. The eight names must match
  // createAllTables exactly, or observers of a missing name will be rejected.
  @NonNull
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema declares no FTS shadow tables and no views.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "small_widget","small_widget_model","countdown_day_table","classify_table","event_table","record_table","event_group_table","notebook");
  }

  // Deletes every row but keeps the tables. The base-class check stops it from running on the main
  // thread.
  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    // Takes the writable database from the helper built in createOpenHelper, which opens it if
    // needed.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All eight deletes share one transaction, so either every table is emptied or, if a
      // statement throws, none are.
      super.beginTransaction();
      // No table declares foreign keys, so the order of these deletes does not matter.
      _db.execSQL("DELETE FROM `small_widget`");
      _db.execSQL("DELETE FROM `small_widget_model`");
      _db.execSQL("DELETE FROM `countdown_day_table`");
      _db.execSQL("DELETE FROM `classify_table`");
      _db.execSQL("DELETE FROM `event_table`");
      _db.execSQL("DELETE FROM `record_table`");
      _db.execSQL("DELETE FROM `event_group_table`");
      // DELETE does not reset AUTOINCREMENT counters. If notebook last gave out id 5, the next row
      // inserted after a clear still gets id 6.
      _db.execSQL("DELETE FROM `notebook`");
      // Without this call, endTransaction rolls every delete back.
      super.setTransactionSuccessful();
    } finally {
      // The finally block runs even when a delete throws. The checkpoint and vacuum are then still
      // attempted, and the exception still propagates.
      super.endTransaction();
      // A full WAL checkpoint copies the logged deletes into the main file before it is compacted.
      // The returned cursor is closed straight away because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so compaction is skipped when the caller had an
      // outer transaction open around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // No auto-migrations are declared, so an empty list is returned and any version change relies on
  // migrations given to the builder.
  @NonNull
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns a new empty set because no auto-migration needs a spec class.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each DAO interface is paired with the class that its accessor below instantiates, for
    // example SmallWidgetDao with SmallWidgetDaoImpl. If an accessor starts creating a different
    // class, this pairing has to change with it.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room uses this map to check that each DAO's converters were supplied. Each impl's static
    // getRequiredConverters decides the list.
    _typeConvertersMap.put(SmallWidgetDao.class, SmallWidgetDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SmallWidgetModelDao.class, SmallWidgetModelDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CountdownDayDao.class, CountdownDayDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ClassifyDao.class, ClassifyDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(RecordDao.class, RecordDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(NoteBookDao.class, NoteBookDaoImpl.getRequiredConverters());
    // event_group_table has no entry here, because the map has one key for each DAO interface this
    // class exposes.
    return _typeConvertersMap;
  }

  // Double-checked locking: after the first call the field is returned without taking a lock.
  // Concurrent first calls serialise on this, so only one SmallWidgetDaoImpl is ever created per
  // database instance.
  @Override
  public SmallWidgetDao smallWidgetDao() {
    if (_smallWidgetDao != null) {
      return _smallWidgetDao;
    } else {
      synchronized(this) {
        if(_smallWidgetDao == null) {
          _smallWidgetDao = new SmallWidgetDaoImpl(this);
        }
        return _smallWidgetDao;
      }
    }
  }

  // Same lazy pattern, filling _countdownDayDao with a CountdownDayDaoImpl.
  @Override
  public CountdownDayDao countdownDayDao() {
    if (_countdownDayDao != null) {
      return _countdownDayDao;
    } else {
      synchronized(this) {
        if(_countdownDayDao == null) {
          _countdownDayDao = new CountdownDayDaoImpl(this);
        }
        return _countdownDayDao;
      }
    }
  }

  // Same double-checked pattern. The synchronized block re-reads the field, so a thread that lost
  // the race returns the instance the winner stored.
  @Override
  public ClassifyDao classifyDao() {
    if (_classifyDao != null) {
      return _classifyDao;
    } else {
      synchronized(this) {
        if(_classifyDao == null) {
          _classifyDao = new ClassifyDaoImpl(this);
        }
        return _classifyDao;
      }
    }
  }

  // Same lazy pattern, creating one SmallWidgetModelDaoImpl per database instance.
  @Override
  public SmallWidgetModelDao smallWidgetModelDao() {
    if (_smallWidgetModelDao != null) {
      return _smallWidgetModelDao;
    } else {
      synchronized(this) {
        if(_smallWidgetModelDao == null) {
          _smallWidgetModelDao = new SmallWidgetModelDaoImpl(this);
        }
        return _smallWidgetModelDao;
      }
    }
  }

  // Same lazy pattern, creating one RecordDaoImpl per database instance.
  @Override
  public RecordDao recordDao() {
    if (_recordDao != null) {
      return _recordDao;
    } else {
      synchronized(this) {
        if(_recordDao == null) {
          _recordDao = new RecordDaoImpl(this);
        }
        return _recordDao;
      }
    }
  }

  // Same lazy pattern. It locks on this instance, like every other accessor, so first calls to
  // different accessors also wait for each other.
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }

  // Same lazy pattern, building NoteBookDaoImpl once. Every later call returns the stored instance
  // without taking the lock.
  @Override
  public NoteBookDao noteBookDao() {
    if (_noteBookDao != null) {
      return _noteBookDao;
    } else {
      synchronized(this) {
        if(_noteBookDao == null) {
          _noteBookDao = new NoteBookDaoImpl(this);
        }
        return _noteBookDao;
      }
    }
  }
}
