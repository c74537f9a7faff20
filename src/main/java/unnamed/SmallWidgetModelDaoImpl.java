/*
 * Implements SmallWidgetModelDao on top of Room. loadBySize runs a SELECT with one bound argument
 * and builds one SmallWidgetModelBean per cursor row. insert passes beans to an
 * EntityInsertionAdapter, which binds each bean's fields into an INSERT OR REPLACE statement. Both
 * methods use the RoomDatabase given to the constructor, and the adapter is built once there and
 * reused for every insert. The ten columns appear in the same order in three places: the column
 * list of createQuery, the bind positions 1 to 10, and the bean constructor call in loadBySize. A
 * new column has to be added to all three.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.SmallWidgetModelBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for small_widget_model. Each write runs in its own transaction, and reads map columns
 * by name.
 */
public final class SmallWidgetModelDaoImpl implements SmallWidgetModelDao {
  /**
   * The database that every query and transaction here runs against; the insertion adapter is
   * built on the same instance.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and the mapping of a bean onto its placeholders, and is shared by every
   * call to insert.
   */
  private final EntityInsertionAdapter<SmallWidgetModelBean> __insertionAdapterOfSmallWidgetModelBean;

  public SmallWidgetModelDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSmallWidgetModelBean = new EntityInsertionAdapter<SmallWidgetModelBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so the table assigns a new key.
        return "INSERT OR REPLACE INTO `small_widget_model` (`type`,`size`,`display_resource`,`template_resource`,`event_name`,`date_type`,`date_time`,`target_time`,`repeat_type`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Each position here matches a ? in createQuery: 1 type, 2 size, 3 and 4 the resources, 5
      // event_name, 6 date_type, 7 date_time, 8 target_time, 9 repeat_type, 10 id.
      @Override
      public void bind(SupportSQLiteStatement stmt, SmallWidgetModelBean value) {
        // Null string fields are stored as SQL NULL through bindNull and never passed to
        // bindString; the same check is made for size, event_name and repeat_type.
        if (value.getType() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getType());
        }
        if (value.getSmallWidgetSize() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSmallWidgetSize());
        }
        // The int fields are widened to long for binding, and loadBySize reads them back with
        // getInt.
        stmt.bindLong(3, value.getDisplayResource());
        stmt.bindLong(4, value.getTemplateResource());
        if (value.getEventName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEventName());
        }
        stmt.bindLong(6, value.getDateType());
        stmt.bindLong(7, value.getDateTime());
        stmt.bindLong(8, value.getTargetTime());
        if (value.getRepeatType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRepeatType());
        }
        // The id goes through nullif in the SQL, so an id of 0 gets a new key while any other id
        // is written as given and, under OR REPLACE, replaces a row it collides with.
        stmt.bindLong(10, value.getId());
      }
    };
  }

  /**
   * No type converters are used because every column is text or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<SmallWidgetModelBean> loadBySize(String size) {
    // The same query as the interface's @Query, with :size written as a positional ?.
    final String _sql = "SELECT * FROM small_widget_model WHERE size=?";
    // Takes a pooled statement with one argument slot; it is returned to the pool in the finally
    // block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null size binds NULL, and `size = NULL` is never true in SQL, so this returns an empty
    // list, not the rows whose size is null.
    if (size == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, size);
    }
    // Room's check that this blocking call is not made inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    // false: the cursor is used as returned, not copied into memory first; null: no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // A column missing from the result makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSmallWidgetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
      final int _cursorIndexOfDisplayResource = CursorUtil.getColumnIndexOrThrow(_cursor, "display_resource");
      final int _cursorIndexOfTemplateResource = CursorUtil.getColumnIndexOrThrow(_cursor, "template_resource");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "date_type");
      final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
      final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized to the row count; a query with no rows returns an empty list, never null.
      final List<SmallWidgetModelBean> _result = new ArrayList<SmallWidgetModelBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SmallWidgetModelBean _item;
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpSmallWidgetSize;
        if (_cursor.isNull(_cursorIndexOfSmallWidgetSize)) {
          _tmpSmallWidgetSize = null;
        } else {
          _tmpSmallWidgetSize = _cursor.getString(_cursorIndexOfSmallWidgetSize);
        }
        final int _tmpDisplayResource;
        _tmpDisplayResource = _cursor.getInt(_cursorIndexOfDisplayResource);
        final int _tmpTemplateResource;
        _tmpTemplateResource = _cursor.getInt(_cursorIndexOfTemplateResource);
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        final int _tmpDateType;
        _tmpDateType = _cursor.getInt(_cursorIndexOfDateType);
        final long _tmpDateTime;
        _tmpDateTime = _cursor.getLong(_cursorIndexOfDateTime);
        final long _tmpTargetTime;
        _tmpTargetTime = _cursor.getLong(_cursorIndexOfTargetTime);
        final String _tmpRepeatType;
        if (_cursor.isNull(_cursorIndexOfRepeatType)) {
          _tmpRepeatType = null;
        } else {
          _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The arguments follow the column order of createQuery, with id last.
        _item = new SmallWidgetModelBean(_tmpType,_tmpSmallWidgetSize,_tmpDisplayResource,_tmpTemplateResource,_tmpEventName,_tmpDateType,_tmpDateTime,_tmpTargetTime,_tmpRepeatType,_tmpId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when mapping a row throws, so the cursor is always closed and the statement
      // always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(SmallWidgetModelBean... smallWidgetModelBeans) {
    // Room's check that this blocking call is not made inside a suspending transaction.
    this.__db.assertNotSuspendingTransaction();
    // The whole varargs batch shares one transaction. If insert(a, b) fails on b,
    // setTransactionSuccessful is skipped and endTransaction rolls back a too. With no arguments,
    // an empty transaction commits.
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfSmallWidgetModelBean.insert(smallWidgetModelBeans);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
