/*
 * Implements RecordDao for RecordBean rows of record_table on one RoomDatabase. The constructor
 * builds an insert adapter, a delete adapter, an update adapter and a shared delete-by-countdown
 * statement. Each has a fixed SQL string and, for the adapters, a bind method that maps bean
 * getters to numbered parameters. delete, insert and update run their adapter inside a transaction
 * that commits only if the adapter call returns normally. queryAll and queryByCountdownId run a
 * pooled query, copy each cursor row into a new RecordBean and return the list ordered by
 * create_timestamp ascending. Afterwards they close the cursor and release the query.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.RecordBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecordDaoImpl implements RecordDao {
  // Database passed to every adapter and shared statement, and used directly by the transaction
  // and query code below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecordBean> __insertionAdapterOfRecordBean;

  private final EntityDeletionOrUpdateAdapter<RecordBean> __deletionAdapterOfRecordBean;

  private final EntityDeletionOrUpdateAdapter<RecordBean> __updateAdapterOfRecordBean;

  private final SharedSQLiteStatement __preparedStmtOfDeleteCountdown;

  public RecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecordBean = new EntityInsertionAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites any row that conflicts on a unique key, such as an existing
        // id. nullif(?, 0) writes NULL instead of 0 for the id, so a bean whose id is still 0 is
        // not stored under id 0.
        return "INSERT OR REPLACE INTO `record_table` (`id`,`event_name`,`target_day`,`is_gregorian_calendar`,`repeat_type`,`is_remind`,`reminding_timestamp`,`auto_add`,`ending_time`,`create_timestamp`,`countdown_id`,`item_range_title`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        // Parameter indexes start at 1 and follow the column order of the INSERT: 1 is id and 12
        // is item_range_title.
        stmt.bindLong(1, value.getId());
        // A nullable string column takes bindNull when its getter returns null, so the column
        // holds SQL NULL; the queries map that back to a null String.
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        stmt.bindLong(3, value.getTargetDay());
        // Booleans are stored as the integers 1 or 0, and the queries turn any nonzero value back
        // into true.
        final int _tmp = value.isGregorianCalendar() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getRepeatType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeatType());
        }
        final int _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getRemindingTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemindingTimestamp());
        }
        final int _tmp_2 = value.getAutoAdd() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getEndingTime());
        stmt.bindLong(10, value.getCreateTimeStamp());
        stmt.bindLong(11, value.getCountdownId());
        if (value.getItemRangeTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemRangeTitle());
        }
      }
    };
    this.__deletionAdapterOfRecordBean = new EntityDeletionOrUpdateAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone, so getId() is the only value of the passed bean that
        // matters.
        return "DELETE FROM `record_table` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecordBean = new EntityDeletionOrUpdateAdapter<RecordBean>(__db) {
      @Override
      public String createQuery() {
        // Takes 13 parameters: 1 to 12 set every column and 13 selects the row by id. OR ABORT
        // makes a constraint violation fail this statement with an exception.
        return "UPDATE OR ABORT `record_table` SET `id` = ?,`event_name` = ?,`target_day` = ?,`is_gregorian_calendar` = ?,`repeat_type` = ?,`is_remind` = ?,`reminding_timestamp` = ?,`auto_add` = ?,`ending_time` = ?,`create_timestamp` = ?,`countdown_id` = ?,`item_range_title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecordBean value) {
        stmt.bindLong(1, value.getId());
        if (value.getEventName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventName());
        }
        stmt.bindLong(3, value.getTargetDay());
        final int _tmp = value.isGregorianCalendar() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getRepeatType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRepeatType());
        }
        final int _tmp_1 = value.isRemind() ? 1 : 0;
        stmt.bindLong(6, _tmp_1);
        if (value.getRemindingTimestamp() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRemindingTimestamp());
        }
        final int _tmp_2 = value.getAutoAdd() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        stmt.bindLong(9, value.getEndingTime());
        stmt.bindLong(10, value.getCreateTimeStamp());
        stmt.bindLong(11, value.getCountdownId());
        if (value.getItemRangeTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getItemRangeTitle());
        }
        // The WHERE id comes from the same getId() as parameter 1, so an update never moves a row
        // to a different id. A bean whose id has no row changes nothing.
        stmt.bindLong(13, value.getId());
      }
    };
    // One compiled statement, reused across calls, that removes every row whose countdown_id
    // equals the bound value.
    this.__preparedStmtOfDeleteCountdown = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM record_table WHERE countdown_id=?";
        return _query;
      }
    };
  }

  // No type converters are required, because every stored field is a number, a boolean or a
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void delete(final RecordBean record) {
    // Fails fast if called from within a suspending transaction, before any work starts.
    __db.assertNotSuspendingTransaction();
    // endTransaction in the finally block commits only when setTransactionSuccessful was reached.
    // If handle throws, the transaction rolls back and the exception reaches the caller.
    __db.beginTransaction();
    try {
      __deletionAdapterOfRecordBean.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final RecordBean... record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Each element of the varargs array is inserted in order within the one transaction, so a
      // failure part way through leaves none of them written. An empty array commits without
      // writing.
      __insertionAdapterOfRecordBean.insert(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RecordBean record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Updates the row whose id equals record.getId(). If no such row exists, nothing changes and
      // no error is raised.
      __updateAdapterOfRecordBean.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RecordBean> queryAll() {
    // The explicit column list fixes each column's position, 0 for id through 11 for
    // item_range_title, so the loop below reads by index instead of looking names up.
    final String _sql = "SELECT `record_table`.`id` AS `id`, `record_table`.`event_name` AS `event_name`, `record_table`.`target_day` AS `target_day`, `record_table`.`is_gregorian_calendar` AS `is_gregorian_calendar`, `record_table`.`repeat_type` AS `repeat_type`, `record_table`.`is_remind` AS `is_remind`, `record_table`.`reminding_timestamp` AS `reminding_timestamp`, `record_table`.`auto_add` AS `auto_add`, `record_table`.`ending_time` AS `ending_time`, `record_table`.`create_timestamp` AS `create_timestamp`, `record_table`.`countdown_id` AS `countdown_id`, `record_table`.`item_range_title` AS `item_range_title` FROM record_table ORDER BY create_timestamp ASC";
    // Takes a pooled query with zero bind arguments; it must be handed back by release() in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no cursor copy and no cancellation signal; the cursor must be closed
    // after use.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Sized to the row count; with no rows the method returns an empty list, never null.
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RecordBean _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(0);
        final String _tmpEventName;
        if (_cursor.isNull(1)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(1);
        }
        final long _tmpTargetDay;
        _tmpTargetDay = _cursor.getLong(2);
        final boolean _tmpIsGregorianCalendar;
        final int _tmp;
        _tmp = _cursor.getInt(3);
        // Any nonzero stored value reads as true, matching the 1 or 0 written by the bind methods.
        _tmpIsGregorianCalendar = _tmp != 0;
        final String _tmpRepeatType;
        if (_cursor.isNull(4)) {
          _tmpRepeatType = null;
        } else {
          _tmpRepeatType = _cursor.getString(4);
        }
        final boolean _tmpIsRemind;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(5);
        _tmpIsRemind = _tmp_1 != 0;
        final String _tmpRemindingTimestamp;
        if (_cursor.isNull(6)) {
          _tmpRemindingTimestamp = null;
        } else {
          _tmpRemindingTimestamp = _cursor.getString(6);
        }
        final boolean _tmpAutoAdd;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(7);
        _tmpAutoAdd = _tmp_2 != 0;
        final long _tmpEndingTime;
        _tmpEndingTime = _cursor.getLong(8);
        final long _tmpCreateTimeStamp;
        _tmpCreateTimeStamp = _cursor.getLong(9);
        final int _tmpCountdownId;
        _tmpCountdownId = _cursor.getInt(10);
        final String _tmpItemRangeTitle;
        if (_cursor.isNull(11)) {
          _tmpItemRangeTitle = null;
        } else {
          _tmpItemRangeTitle = _cursor.getString(11);
        }
        // Arguments follow the column order, so RecordBean's constructor must take them in exactly
        // this sequence.
        _item = new RecordBean(_tmpId,_tmpEventName,_tmpTargetDay,_tmpIsGregorianCalendar,_tmpRepeatType,_tmpIsRemind,_tmpRemindingTimestamp,_tmpAutoAdd,_tmpEndingTime,_tmpCreateTimeStamp,_tmpCountdownId,_tmpItemRangeTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RecordBean> queryByCountdownId(final int id) {
    // SELECT * leaves column order to the table definition, so column positions are looked up by
    // name below instead of being fixed indexes.
    final String _sql = "SELECT * FROM record_table WHERE countdown_id=? ORDER BY create_timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binds the countdown id to the only placeholder, whose index is 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if a column is missing from the result, so a table without
      // one of these columns fails here before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfTargetDay = CursorUtil.getColumnIndexOrThrow(_cursor, "target_day");
      final int _cursorIndexOfIsGregorianCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "is_gregorian_calendar");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfIsRemind = CursorUtil.getColumnIndexOrThrow(_cursor, "is_remind");
      final int _cursorIndexOfRemindingTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "reminding_timestamp");
      final int _cursorIndexOfAutoAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "auto_add");
      final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ending_time");
      final int _cursorIndexOfCreateTimeStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "create_timestamp");
      final int _cursorIndexOfCountdownId = CursorUtil.getColumnIndexOrThrow(_cursor, "countdown_id");
      final int _cursorIndexOfItemRangeTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "item_range_title");
      final List<RecordBean> _result = new ArrayList<RecordBean>(_cursor.getCount());
      // Each row is read through the looked-up indexes; apart from that, the mapping matches
      // queryAll.
      while(_cursor.moveToNext()) {
        final RecordBean _item;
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
        final String _tmpRepeatType;
        if (_cursor.isNull(_cursorIndexOfRepeatType)) {
          _tmpRepeatType = null;
        } else {
          _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
        }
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
        final long _tmpEndingTime;
        _tmpEndingTime = _cursor.getLong(_cursorIndexOfEndingTime);
        final long _tmpCreateTimeStamp;
        _tmpCreateTimeStamp = _cursor.getLong(_cursorIndexOfCreateTimeStamp);
        final int _tmpCountdownId;
        _tmpCountdownId = _cursor.getInt(_cursorIndexOfCountdownId);
        final String _tmpItemRangeTitle;
        if (_cursor.isNull(_cursorIndexOfItemRangeTitle)) {
          _tmpItemRangeTitle = null;
        } else {
          _tmpItemRangeTitle = _cursor.getString(_cursorIndexOfItemRangeTitle);
        }
        _item = new RecordBean(_tmpId,_tmpEventName,_tmpTargetDay,_tmpIsGregorianCalendar,_tmpRepeatType,_tmpIsRemind,_tmpRemindingTimestamp,_tmpAutoAdd,_tmpEndingTime,_tmpCreateTimeStamp,_tmpCountdownId,_tmpItemRangeTitle);
        _result.add(_item);
      }
      // An empty list comes back when no record has this countdown id.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

}
