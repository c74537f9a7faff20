/*
 * Room data access object for the countdown_day_table. Insert, update and delete go through entity
 * adapters, and each one runs inside its own transaction on the shared database. Two reusable
 * shared statements delete or rename rows by classify_name. getAll maps each row to a
 * CountdownDayBean. getWithClassifyById makes two passes over its cursor: the first collects each
 * row's classify_name, one or more extra queries then load the matching ClassifyBean rows from
 * classify_table, and the second pass pairs every countdown row with its classify bean.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.ClassifyBean;
import com.tools.countdown.db.entity.CountdownDayBean;
import com.tools.countdown.db.entity.CountdownDayWithClassifyBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CountdownDayDaoImpl implements CountdownDayDao {
  // The database that every adapter and shared statement in this class is compiled against and run
  // on.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CountdownDayBean> __insertionAdapterOfCountdownDayBean;

  private final EntityDeletionOrUpdateAdapter<CountdownDayBean> __deletionAdapterOfCountdownDayBean;

  private final EntityDeletionOrUpdateAdapter<CountdownDayBean> __updateAdapterOfCountdownDayBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByClassify;

  private final SharedSQLiteStatement __preparedStmtOfUpdateClassify;

  public CountdownDayDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Writes whole beans. The adapter's insert call compiles this statement once and rebinds it
    // for each bean passed to it.
    this.__insertionAdapterOfCountdownDayBean = new EntityInsertionAdapter<CountdownDayBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into SQL NULL. OR REPLACE makes a row that breaks a uniqueness
        // constraint, such as a repeated id, replace the old row instead of failing.
        return "INSERT OR REPLACE INTO `countdown_day_table` (`id`,`event_name`,`target_day`,`is_gregorian_calendar`,`classify_name`,`repeat_type`,`top_timestamp`,`is_remind`,`reminding_timestamp`,`auto_add`,`background_path`,`text_color`,`ending_time`,`create_timestamp`,`event_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountdownDayBean value) {
        // Bind indexes 1 to 15 must follow the column order in createQuery. Booleans are stored as
        // 1 or 0, and null strings are bound as SQL NULL.
        stmt.bindLong(1, value.getId());
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        stmt.bindLong(3, value.getTargetDay());
        final int _tmp;
        _tmp = value.isGregorianCalendar() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getClassifyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassifyName());
        }
        if (value.getRepeatType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRepeatType());
        }
        stmt.bindLong(7, value.getTopTimestamp());
        final int _tmp_1;
        _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getRemindingTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemindingTimestamp());
        }
        final int _tmp_2;
        _tmp_2 = value.getAutoAdd() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getBackgroundPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundPath());
        }
        stmt.bindLong(12, value.getTextColor());
        stmt.bindLong(13, value.getEndingTime());
        stmt.bindLong(14, value.getCreateTimeStamp());
        stmt.bindLong(15, value.getEventId());
      }
    };
    // Deletes match only on id, so no other field of the bean affects which row is removed.
    this.__deletionAdapterOfCountdownDayBean = new EntityDeletionOrUpdateAdapter<CountdownDayBean>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `countdown_day_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountdownDayBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites every column of the row whose id equals the bean's id.
    this.__updateAdapterOfCountdownDayBean = new EntityDeletionOrUpdateAdapter<CountdownDayBean>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT means a constraint violation stops this statement and undoes its changes, and
        // the error surfaces to the caller.
        return "UPDATE OR ABORT `countdown_day_table` SET `id` = ?,`event_name` = ?,`target_day` = ?,`is_gregorian_calendar` = ?,`classify_name` = ?,`repeat_type` = ?,`top_timestamp` = ?,`is_remind` = ?,`reminding_timestamp` = ?,`auto_add` = ?,`background_path` = ?,`text_color` = ?,`ending_time` = ?,`create_timestamp` = ?,`event_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CountdownDayBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        stmt.bindLong(3, value.getTargetDay());
        final int _tmp;
        _tmp = value.isGregorianCalendar() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getClassifyName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassifyName());
        }
        if (value.getRepeatType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRepeatType());
        }
        stmt.bindLong(7, value.getTopTimestamp());
        final int _tmp_1;
        _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(8, _tmp_1);
        if (value.getRemindingTimestamp() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemindingTimestamp());
        }
        final int _tmp_2;
        _tmp_2 = value.getAutoAdd() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        if (value.getBackgroundPath() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getBackgroundPath());
        }
        stmt.bindLong(12, value.getTextColor());
        stmt.bindLong(13, value.getEndingTime());
        stmt.bindLong(14, value.getCreateTimeStamp());
        stmt.bindLong(15, value.getEventId());
        // Index 16 fills the WHERE clause with the same id, so a bean whose id matches no row
        // changes nothing.
        stmt.bindLong(16, value.getId());
      }
    };
    // A shared statement is compiled once and handed out through acquire and release, so it is
    // reused across calls instead of being rebuilt each time.
    this.__preparedStmtOfDeleteByClassify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM countdown_day_table WHERE classify_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateClassify = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The first parameter is the new name and the second is the old name that rows must match.
        final String _query = "UPDATE countdown_day_table SET classify_name=? WHERE classify_name=? ";
        return _query;
      }
    };
  }

  // Fills the values of the given map in place. Each key is an event_name, and its value becomes
  // the matching ClassifyBean. Keys with no matching row keep their null value.
  private void __fetchRelationshipclassifyTableAscomToolsCountdownDbEntityClassifyBean(
      final ArrayMap<String, ClassifyBean> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bind parameters per statement, so a larger key set is split into
    // batches of at most that size. Each batch is fetched by a recursive call. For example, with a
    // limit of 999, 2100 keys are queried as 999, 999 and 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ClassifyBean> _tmpInnerMap = new ArrayMap<String, ClassifyBean>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map starts with null values; the recursive call replaces them with any beans
        // it finds.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipclassifyTableAscomToolsCountdownDbEntityClassifyBean(_tmpInnerMap);
          // Copies the batch's results back into the caller's map, overwriting the null
          // placeholders for those keys.
          _map.putAll((Map<? extends String, ? extends ClassifyBean>) _tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ClassifyBean>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial batch, which holds fewer keys than the limit.
      if(_tmpIndex > 0) {
        __fetchRelationshipclassifyTableAscomToolsCountdownDbEntityClassifyBean(_tmpInnerMap);
        _map.putAll((Map<? extends String, ? extends ClassifyBean>) _tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Builds an IN list with one ? placeholder for each key, so the SQL text grows with the number
    // of keys.
    _stringBuilder.append("SELECT `event_name`,`icon_resource`,`background_resource` FROM `classify_table` WHERE `event_name` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // A null key is bound as NULL. Since IN never matches NULL, that key's value stays null.
    for (String _item : __mapKeySet) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_name");
      // If the key column is missing, the map is left unchanged.
      if (_itemKeyIndex == -1) {
        return;
      }
      // Fixed positions are safe because the SELECT above names these three columns in this order.
      final int _cursorIndexOfEventName = 0;
      final int _cursorIndexOfIconResource = 1;
      final int _cursorIndexOfBackgroundResource = 2;
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // This guard ignores any row whose event_name is not a requested key.
        if (_map.containsKey(_tmpKey)) {
          final ClassifyBean _item_1;
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          final int _tmpIconResourceId;
          _tmpIconResourceId = _cursor.getInt(_cursorIndexOfIconResource);
          final int _tmpBackgroundResourceId;
          _tmpBackgroundResourceId = _cursor.getInt(_cursorIndexOfBackgroundResource);
          _item_1 = new ClassifyBean(_tmpEventName,_tmpIconResourceId,_tmpBackgroundResourceId);
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Returns an empty list because this DAO uses no type converters.
  public static List<Class<?>> getRequiredConverters() {return Collections.emptyList();}



  @Override
  public List<CountdownDayBean> getAll() {
    // The result is sorted by top_timestamp and then by create_timestamp, both newest first, so a
    // higher top_timestamp puts a row ahead regardless of when it was created.
    final String _sql = "SELECT `countdown_day_table`.`id` AS `id`, `countdown_day_table`.`event_name` AS `event_name`, `countdown_day_table`.`target_day` AS `target_day`, `countdown_day_table`.`is_gregorian_calendar` AS `is_gregorian_calendar`, `countdown_day_table`.`classify_name` AS `classify_name`, `countdown_day_table`.`repeat_type` AS `repeat_type`, `countdown_day_table`.`top_timestamp` AS `top_timestamp`, `countdown_day_table`.`is_remind` AS `is_remind`, `countdown_day_table`.`reminding_timestamp` AS `reminding_timestamp`, `countdown_day_table`.`auto_add` AS `auto_add`, `countdown_day_table`.`background_path` AS `background_path`, `countdown_day_table`.`text_color` AS `text_color`, `countdown_day_table`.`ending_time` AS `ending_time`, `countdown_day_table`.`create_timestamp` AS `create_timestamp`, `countdown_day_table`.`event_id` AS `event_id` FROM countdown_day_table ORDER BY top_timestamp DESC, create_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room check that this blocking query is not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Hard-coded indexes rely on the explicit column list in the SELECT; adding or reordering a
      // column there means renumbering these.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfEventName = 1;
      final int _cursorIndexOfTargetDay = 2;
      final int _cursorIndexOfIsGregorianCalendar = 3;
      final int _cursorIndexOfClassifyName = 4;
      final int _cursorIndexOfRepeatType = 5;
      final int _cursorIndexOfTopTimestamp = 6;
      final int _cursorIndexOfIsRemind = 7;
      final int _cursorIndexOfRemindingTimestamp = 8;
      final int _cursorIndexOfAutoAdd = 9;
      final int _cursorIndexOfBackgroundPath = 10;
      final int _cursorIndexOfTextColor = 11;
      final int _cursorIndexOfEndingTime = 12;
      final int _cursorIndexOfCreateTimeStamp = 13;
      final int _cursorIndexOfEventId = 14;
      // The cursor's row count is used as the list's initial capacity; an empty table returns an
      // empty list, not null.
      final List<CountdownDayBean> _result = new ArrayList<CountdownDayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CountdownDayBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        final long _tmpTargetDay;
        _tmpTargetDay = _cursor.getLong(_cursorIndexOfTargetDay);
        final boolean _tmpIsGregorianCalendar;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGregorianCalendar);
        // Any non-zero stored value reads as true, so 1 and 2 both become true.
        _tmpIsGregorianCalendar = _tmp != 0;
        final String _tmpClassifyName;
        if (_cursor.isNull(_cursorIndexOfClassifyName)) {
          _tmpClassifyName = null;
        } else {
          _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
        }
        final String _tmpRepeatType;
        if (_cursor.isNull(_cursorIndexOfRepeatType)) {
          _tmpRepeatType = null;
        } else {
          _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
        }
        final long _tmpTopTimestamp;
        _tmpTopTimestamp = _cursor.getLong(_cursorIndexOfTopTimestamp);
        final boolean _tmpIsRemind;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
        _tmpIsRemind = _tmp_1 != 0;
        final String _tmpRemindingTimestamp;
        if (_cursor.isNull(_cursorIndexOfRemindingTimestamp)) {
          _tmpRemindingTimestamp = null;
        } else {
          _tmpRemindingTimestamp = _cursor.getString(_cursorIndexOfRemindingTimestamp);
        }
        final boolean _tmpAutoAdd;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfAutoAdd);
        _tmpAutoAdd = _tmp_2 != 0;
        final String _tmpBackgroundPath;
        if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
          _tmpBackgroundPath = null;
        } else {
          _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
        }
        final int _tmpTextColor;
        _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
        final long _tmpEndingTime;
        _tmpEndingTime = _cursor.getLong(_cursorIndexOfEndingTime);
        final long _tmpCreateTimeStamp;
        _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
        final int _tmpEventId;
        _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
        _item = new CountdownDayBean(_tmpId,_tmpEventName,_tmpTargetDay,_tmpIsGregorianCalendar,_tmpClassifyName,_tmpRepeatType,_tmpTopTimestamp,_tmpIsRemind,_tmpRemindingTimestamp,_tmpAutoAdd,_tmpBackgroundPath,_tmpTextColor,_tmpEndingTime,_tmpCreateTimeStamp,_tmpEventId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released after the cursor closes, returning it to Room's pool of query
      // objects.
      _statement.release();
    }
  }

  @Override
  public void delete(final CountdownDayBean countdownDayBean) {
    // The delete runs in its own transaction. If handle throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the change back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCountdownDayBean.handle(countdownDayBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<CountdownDayWithClassifyBean> getWithClassifyById(final int id) {
    // All rows with this id are returned as a list, sorted the same way as getAll, each paired
    // with its classify bean.
    final String _sql = "SELECT * FROM countdown_day_table WHERE id=? ORDER BY top_timestamp DESC, create_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // A transaction wraps the main query and the classify lookup, so both read the same database
    // state.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Columns are looked up by name because SELECT * does not fix their order in code, and a
        // missing column throws here.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
        final int _cursorIndexOfTargetDay = CursorUtil.getColumnIndexOrThrow(_cursor, "target_day");
        final int _cursorIndexOfIsGregorianCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gregorian_calendar");
        final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "classify_name");
        final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
        final int _cursorIndexOfTopTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "top_timestamp");
        final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "is_remind");
        final int _cursorIndexOfRemindingTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reminding_timestamp");
        final int _cursorIndexOfAutoAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_add");
        final int _cursorIndexOfBackgroundPath = CursorUtil.getColumnIndexOrThrow(_cursor, "background_path");
        final int _cursorIndexOfTextColor = CursorUtil.getColumnIndexOrThrow(_cursor, "text_color");
        final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_time");
        final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
        final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "event_id");
        // Maps each distinct classify_name to its ClassifyBean. Repeated names across rows
        // collapse to one key, so each name is looked up only once.
        final ArrayMap<String, ClassifyBean> _collectionclassifyTable = new ArrayMap<String, ClassifyBean>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfClassifyName);
          _collectionclassifyTable.put(_tmpKey, null);
        }
        // Rewinds to before the first row so that the second pass sees every row again.
        _cursor.moveToPosition(-1);
        // Replaces the null placeholders with beans loaded from classify_table. Names with no
        // classify row stay null.
        __fetchRelationshipclassifyTableAscomToolsCountdownDbEntityClassifyBean(_collectionclassifyTable);
        final List<CountdownDayWithClassifyBean> _result = new ArrayList<CountdownDayWithClassifyBean>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final CountdownDayBean _tmpCountdownDayBean;
          // The countdown bean is left null only when every column of the row is NULL; otherwise
          // all fields are read.
          if (! (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfEventName) && _cursor.isNull(_cursorIndexOfTargetDay) && _cursor.isNull(_cursorIndexOfIsGregorianCalendar) && _cursor.isNull(_cursorIndexOfClassifyName) && _cursor.isNull(_cursorIndexOfRepeatType) && _cursor.isNull(_cursorIndexOfTopTimestamp) && _cursor.isNull(_cursorIndexOfIsRemind) && _cursor.isNull(_cursorIndexOfRemindingTimestamp) && _cursor.isNull(_cursorIndexOfAutoAdd) && _cursor.isNull(_cursorIndexOfBackgroundPath) && _cursor.isNull(_cursorIndexOfTextColor) && _cursor.isNull(_cursorIndexOfEndingTime) && _cursor.isNull(_cursorIndexOfCreateTimeStamp) && _cursor.isNull(_cursorIndexOfEventId))) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            final long _tmpTargetDay;
            _tmpTargetDay = _cursor.getLong(_cursorIndexOfTargetDay);
            final boolean _tmpIsGregorianCalendar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsGregorianCalendar);
            _tmpIsGregorianCalendar = _tmp != 0;
            final String _tmpClassifyName;
            if (_cursor.isNull(_cursorIndexOfClassifyName)) {
              _tmpClassifyName = null;
            } else {
              _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
            }
            final String _tmpRepeatType;
            if (_cursor.isNull(_cursorIndexOfRepeatType)) {
              _tmpRepeatType = null;
            } else {
              _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
            }
            final long _tmpTopTimestamp;
            _tmpTopTimestamp = _cursor.getLong(_cursorIndexOfTopTimestamp);
            final boolean _tmpIsRemind;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRemind);
            _tmpIsRemind = _tmp_1 != 0;
            final String _tmpRemindingTimestamp;
            if (_cursor.isNull(_cursorIndexOfRemindingTimestamp)) {
              _tmpRemindingTimestamp = null;
            } else {
              _tmpRemindingTimestamp = _cursor.getString(_cursorIndexOfRemindingTimestamp);
            }
            final boolean _tmpAutoAdd;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfAutoAdd);
            _tmpAutoAdd = _tmp_2 != 0;
            final String _tmpBackgroundPath;
            if (_cursor.isNull(_cursorIndexOfBackgroundPath)) {
              _tmpBackgroundPath = null;
            } else {
              _tmpBackgroundPath = _cursor.getString(_cursorIndexOfBackgroundPath);
            }
            final int _tmpTextColor;
            _tmpTextColor = _cursor.getInt(_cursorIndexOfTextColor);
            final long _tmpEndingTime;
            _tmpEndingTime = _cursor.getLong(_cursorIndexOfEndingTime);
            final long _tmpCreateTimeStamp;
            _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
            final int _tmpEventId;
            _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
            _tmpCountdownDayBean = new CountdownDayBean(_tmpId,_tmpEventName,_tmpTargetDay,_tmpIsGregorianCalendar,_tmpClassifyName,_tmpRepeatType,_tmpTopTimestamp,_tmpIsRemind,_tmpRemindingTimestamp,_tmpAutoAdd,_tmpBackgroundPath,_tmpTextColor,_tmpEndingTime,_tmpCreateTimeStamp,_tmpEventId);
          }  else  {
            _tmpCountdownDayBean = null;
          }
          final ClassifyBean _tmpClassifyBean;
          // The classify bean is found through the row's classify_name. A name with no classify
          // row gives a null ClassifyBean in the pair.
          final String _tmpKey_1 = _cursor.getString(_cursorIndexOfClassifyName);
          _tmpClassifyBean = _collectionclassifyTable.get(_tmpKey_1);
          final CountdownDayWithClassifyBean _item = new CountdownDayWithClassifyBean(_tmpCountdownDayBean,_tmpClassifyBean);
          _result.add(_item);
        }
        // The transaction is committed only after the whole result has been built. An exception
        // before this point ends it without success.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final CountdownDayBean... countdownDayBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCountdownDayBean.insert(countdownDayBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final CountdownDayBean countdownDayBean) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfCountdownDayBean.handle(countdownDayBean);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByClassify(final String clsfName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClassify.acquire();
    int _argIndex = 1;
    // A null name binds NULL, and because = never matches NULL, no rows are deleted.
    if (clsfName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clsfName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released only after the transaction ends, so it isn't handed to another
      // caller while still in use.
      __preparedStmtOfDeleteByClassify.release(_stmt);
    }
  }

  @Override
  public void updateClassify(final String newName, final String oldName) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateClassify.acquire();
    int _argIndex = 1;
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    _argIndex = 2;
    // A null oldName matches no rows, so nothing is renamed.
    if (oldName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, oldName);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateClassify.release(_stmt);
    }
  }
}
