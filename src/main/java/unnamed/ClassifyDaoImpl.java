/*
 * Reads and writes classify_table rows as ClassifyBean objects, and joins them with
 * countdown_day_table rows for a summary list. Each write follows the same order: check the thread
 * is not in a suspending transaction, bind the arguments, run the statement inside a transaction,
 * then end the transaction and release the statement in finally blocks. Each read acquires a
 * RoomSQLiteQuery, maps cursor rows to beans in cursor order, and closes the cursor and releases
 * the query in finally blocks. The three statement objects are built once in the constructor and
 * reused on every call.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.ClassifyBean;
import com.tools.countdown.db.entity.ClassifyWithCountdownDayBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClassifyDaoImpl implements ClassifyDao {
  private final RoomDatabase __db;

  /**
   * Writes whole ClassifyBean rows with INSERT OR REPLACE, so a bean whose values clash with an
   * existing key or unique constraint replaces that row instead of failing.
   */
  private final EntityInsertionAdapter<ClassifyBean> __insertionAdapterOfClassifyBean;

  /**
   * Reusable DELETE and UPDATE statements. Each call acquires the statement and must release it
   * afterwards so the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  public ClassifyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfClassifyBean = new EntityInsertionAdapter<ClassifyBean>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `classify_table` (`event_name`,`icon_resource`,`background_resource`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassifyBean value) {
        // Argument positions 1 to 3 follow the column list in createQuery. A null name is bound as
        // SQL NULL rather than as text.
        if (value.getEventName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventName());
        }
        stmt.bindLong(2, value.getIconResource());
        stmt.bindLong(3, value.getBackgroundResource());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM classify_table WHERE event_name=?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The fourth argument picks the row by its current name, and the first sets the new name.
        // A row can therefore be renamed and restyled in one statement.
        final String _query = "UPDATE classify_table SET event_name=?,icon_resource=?,background_resource=? WHERE event_name=? ";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column here is a plain string or integer.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes the rows whose event_name equals name. In SQL, event_name=NULL is never true, so a
   * null name deletes nothing.
   */
  @Override
  public void delete(String name) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfDelete.acquire();
    int _argIndex = 1;
    if (name == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, name);
    }
    // If executeUpdateDelete throws, setTransactionSuccessful is skipped, and endTransaction in
    // the finally block rolls the delete back.
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      // The statement is released even on failure; without this the shared statement would stay
      // held.
      this.__preparedStmtOfDelete.release(_stmt);
    }
  }

  /**
   * Returns every row whose event_name equals name. The result is empty when there is no match or
   * when name is null, since =NULL never matches.
   */
  @Override
  public List<ClassifyBean> get(String name) {
    final String _sql = "SELECT * FROM classify_table WHERE event_name=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // Columns are looked up by name because SELECT * gives no fixed column order. The lookup
      // throws if a column is missing.
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource");
      final int _cursorIndexOfBackgroundResource = CursorUtil.getColumnIndexOrThrow(_cursor, "background_resource");
      // getCount sizes the list up front; the loop then adds exactly one bean per cursor row.
      final List<ClassifyBean> _result = new ArrayList<ClassifyBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassifyBean _item;
        final String _tmpEventName;
        if (_cursor.isNull(_cursorIndexOfEventName)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        }
        final int _tmpIconResource;
        _tmpIconResource = _cursor.getInt(_cursorIndexOfIconResource);
        final int _tmpBackgroundResource;
        _tmpBackgroundResource = _cursor.getInt(_cursorIndexOfBackgroundResource);
        _item = new ClassifyBean(_tmpEventName,_tmpIconResource,_tmpBackgroundResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassifyBean> getAll() {
    // The query names its columns in a fixed order, so the loop below reads them by position 0, 1
    // and 2 without looking them up.
    final String _sql = "SELECT `classify_table`.`event_name` AS `event_name`, `classify_table`.`icon_resource` AS `icon_resource`, `classify_table`.`background_resource` AS `background_resource` FROM classify_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      final List<ClassifyBean> _result = new ArrayList<ClassifyBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassifyBean _item;
        final String _tmpEventName;
        if (_cursor.isNull(0)) {
          _tmpEventName = null;
        } else {
          _tmpEventName = _cursor.getString(0);
        }
        final int _tmpIconResource;
        _tmpIconResource = _cursor.getInt(1);
        final int _tmpBackgroundResource;
        _tmpBackgroundResource = _cursor.getInt(2);
        _item = new ClassifyBean(_tmpEventName,_tmpIconResource,_tmpBackgroundResource);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes all the given beans in one transaction. Either they are all stored or, if any insert
   * throws, none are. An empty array commits an empty transaction.
   */
  @Override
  public void insert(ClassifyBean... classifyBeans) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfClassifyBean.insert(classifyBeans);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Sets all three columns on the rows named originName. A null originName matches no rows, so
   * nothing changes.
   */
  @Override
  public void update(String newName, int iconResource, int backgroundResource, String originName) {
    this.__db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.__preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (newName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, newName);
    }
    // Positions 2 to 4 follow the SET list and then the WHERE clause of the UPDATE text.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, iconResource);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, backgroundResource);
    _argIndex = 4;
    if (originName == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, originName);
    }
    this.__db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
      this.__preparedStmtOfUpdate.release(_stmt);
    }
  }

  /**
   * Returns one item per classify name, each paired with countdown values from a matching
   * countdown_day_table row if one exists.
   */
  @Override
  public List<ClassifyWithCountdownDayBean> getClassifiesWithCountdownDays() {
    // The LEFT JOIN keeps classifies that have no countdown rows; for them every i.* column is
    // NULL. GROUP BY o.event_name folds each classify into one row, and SQLite takes the i.*
    // values from one row of that group. ORDER BY then sorts these grouped rows by the top and
    // create timestamps of the chosen rows, newest first.
    final String _sql = "SELECT DISTINCT o.event_name AS classifyName,o.*, i.target_day AS targetDay, i.repeat_type AS repeatType ,i.event_name AS eventName,i.ending_time AS endingTime,i.is_gregorian_calendar AS isGregorianCalendar,i.auto_add AS autoAdd FROM classify_table o LEFT JOIN countdown_day_table i ON o.event_name = i.classify_name GROUP BY o.event_name ORDER BY i.top_timestamp DESC, i.create_timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);
    try {
      // classifyName is o.event_name under an alias, and o.* brings event_name again, so both hold
      // the classify name. eventName is the countdown's own event name from i.
      final int _cursorIndexOfClassifyName = CursorUtil.getColumnIndexOrThrow(_cursor, "classifyName");
      final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
      final int _cursorIndexOfIconResource = CursorUtil.getColumnIndexOrThrow(_cursor, "icon_resource");
      final int _cursorIndexOfBackgroundResource = CursorUtil.getColumnIndexOrThrow(_cursor, "background_resource");
      final int _cursorIndexOfTargetDay = CursorUtil.getColumnIndexOrThrow(_cursor, "targetDay");
      final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeatType");
      final int _cursorIndexOfEventName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "eventName");
      final int _cursorIndexOfEndingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endingTime");
      final int _cursorIndexOfIsGregorianCalendar = CursorUtil.getColumnIndexOrThrow(_cursor, "isGregorianCalendar");
      final int _cursorIndexOfAutoAdd = CursorUtil.getColumnIndexOrThrow(_cursor, "autoAdd");
      final List<ClassifyWithCountdownDayBean> _result = new ArrayList<ClassifyWithCountdownDayBean>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassifyWithCountdownDayBean _item;
        final ClassifyBean _tmpClassify;
        // The nested ClassifyBean is left null only when all three classify columns are NULL.
        // Otherwise it is built with a null name if only event_name is NULL.
        if (_cursor.isNull(_cursorIndexOfEventName) && _cursor.isNull(_cursorIndexOfIconResource) && _cursor.isNull(_cursorIndexOfBackgroundResource)) {
          _tmpClassify = null;
        } else {
          final String _tmpEventName;
          if (_cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEventName = null;
          } else {
            _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
          }
          final int _tmpIconResource;
          _tmpIconResource = _cursor.getInt(_cursorIndexOfIconResource);
          final int _tmpBackgroundResource;
          _tmpBackgroundResource = _cursor.getInt(_cursorIndexOfBackgroundResource);
          _tmpClassify = new ClassifyBean(_tmpEventName,_tmpIconResource,_tmpBackgroundResource);
        }
        final long _tmpTargetDay;
        // A classify with no countdown has NULL here. CursorWindow.getLong returns 0 for NULL, so
        // targetDay and endingTime come out as 0.
        _tmpTargetDay = _cursor.getLong(_cursorIndexOfTargetDay);
        final String _tmpRepeatType;
        if (_cursor.isNull(_cursorIndexOfRepeatType)) {
          _tmpRepeatType = null;
        } else {
          _tmpRepeatType = _cursor.getString(_cursorIndexOfRepeatType);
        }
        final String _tmpEventName_1;
        if (_cursor.isNull(_cursorIndexOfEventName_1)) {
          _tmpEventName_1 = null;
        } else {
          _tmpEventName_1 = _cursor.getString(_cursorIndexOfEventName_1);
        }
        final long _tmpEndingTime;
        _tmpEndingTime = _cursor.getLong(_cursorIndexOfEndingTime);
        final boolean _tmpIsGregorianCalendar;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsGregorianCalendar);
        // SQLite stores booleans as integers. Any nonzero value reads as true, and NULL reads as 0
        // and so as false.
        _tmpIsGregorianCalendar = _tmp != 0;
        final boolean _tmpAutoAdd;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfAutoAdd);
        _tmpAutoAdd = _tmp_1 != 0;
        final String _tmpClassifyName;
        if (_cursor.isNull(_cursorIndexOfClassifyName)) {
          _tmpClassifyName = null;
        } else {
          _tmpClassifyName = _cursor.getString(_cursorIndexOfClassifyName);
        }
        _item = new ClassifyWithCountdownDayBean(_tmpClassify,_tmpTargetDay,_tmpRepeatType,_tmpEventName_1,_tmpEndingTime,_tmpIsGregorianCalendar,_tmpAutoAdd,_tmpClassifyName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
