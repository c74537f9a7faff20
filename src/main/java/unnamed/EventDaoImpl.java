/*
 * Stores events and event groups, and loads each event of a group together with a matching
 * countdown_day_table row. findEventsByGroup runs in one transaction: it reads the group's events,
 * collects their ids as keys of a LongSparseArray, and passes that map to loadCountdownDays.
 * loadCountdownDays fills the values with CountdownDayBean rows whose event_id matches. The cursor
 * is then rewound and read again to pair each event with its loaded countdown, or with null.
 */
package unnamed;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.CountdownDayBean;
import com.tools.countdown.db.entity.EventBean;
import com.tools.countdown.db.entity.EventGroupBean;
import com.tools.countdown.db.entity.EventWithCountdownBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class EventDaoImpl implements EventDao {
  private final RoomDatabase __db;

  /**
   * Writers for event_table and event_group_table. Both use INSERT OR REPLACE, so a clashing row
   * is replaced rather than rejected.
   */
  private final EntityInsertionAdapter<EventBean> __insertionAdapterOfEventBean;

  private final EntityInsertionAdapter<EventGroupBean> __insertionAdapterOfEventGroupBean;

  public EventDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventBean = new EntityInsertionAdapter<EventBean>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, which leaves the id to the table's own key rule. Any
        // other id is written as given.
        return "INSERT OR REPLACE INTO `event_table` (`id`,`group_id`,`event_name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getEventName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEventName());
        }
      }
    };
    this.__insertionAdapterOfEventGroupBean = new EntityInsertionAdapter<EventGroupBean>(__db) {
      @Override
      public String createQuery() {
        // Unlike event rows, group ids are bound as given, so an id of 0 is written as 0.
        return "INSERT OR REPLACE INTO `event_group_table` (`id`,`background_resource`,`group_name`,`chinese_name`,`english_name`,`page_background_resource`,`logo_resource`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EventGroupBean value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getBackgroundResource());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
        if (value.getChineseName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getChineseName());
        }
        if (value.getEnglishName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEnglishName());
        }
        stmt.bindLong(6, value.getPageBackgroundResource());
        stmt.bindLong(7, value.getLogoResource());
      }
    };
  }

  /**
   * No type converters are needed, because all columns are strings or numbers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Fills _map in place: on entry its keys are event ids, and each key with a countdown row gets
   * that row as its value. Keys without one keep whatever value they had, which is null when
   * called from findEventsByGroup. An empty map returns at once without a query.
   */
  private void loadCountdownDays(final LongSparseArray<CountdownDayBean> _map) {
    if (_map.isEmpty()) {
      return;
    }
    // One IN clause binds one parameter per key, and SQLite caps bound parameters. Larger maps are
    // split into chunks of at most MAX_BIND_PARAMETER_CNT keys, and each chunk is loaded by a
    // recursive call. For example, with a limit of 999, 2100 keys go in chunks of 999, 999 and
    // 102.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      LongSparseArray<CountdownDayBean> _tmpInnerMap = new LongSparseArray<CountdownDayBean>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // Each chunk starts with null values, so the recursive call only decides which keys gain a
        // countdown.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), null);
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          loadCountdownDays(_tmpInnerMap);
          // putAll copies the chunk's loaded values back into the caller's map under the same
          // keys.
          _map.putAll(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<CountdownDayBean>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Loads the last, partly filled chunk. _tmpIndex is 0 only when the size is an exact
      // multiple of the limit.
      if(_tmpIndex > 0) {
        loadCountdownDays(_tmpInnerMap);
        _map.putAll(_tmpInnerMap);
      }
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // StringUtil.appendPlaceholders adds one "?" per key, separated by commas. For example, 3 keys
    // give "IN (?,?,?)". The bind loop below then fills them in key order.
    _stringBuilder.append("SELECT `id`,`event_name`,`target_day`,`is_gregorian_calendar`,`classify_name`,`repeat_type`,`top_timestamp`,`is_remind`,`reminding_timestamp`,`auto_add`,`background_path`,`text_color`,`ending_time`,`create_timestamp`,`event_id` FROM `countdown_day_table` WHERE `event_id` IN (");
    final int _inputSize = _map.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // getColumnIndex returns -1 if event_id is absent from the result. In that case nothing is
      // filled and the map keeps its null values.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "event_id");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed positions follow the column order of the SELECT text above. Reordering either
      // one without the other would shift every field.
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
      final int _cursorIndexOfCreateTimestamp = 13;
      final int _cursorIndexOfEventId = 14;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // A row is kept only if its event_id is one of the requested keys.
        if (_map.containsKey(_tmpKey)) {
          final CountdownDayBean _item_1;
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
          final long _tmpCreateTimestamp;
          _tmpCreateTimestamp = _cursor.getLong(_cursorIndexOfCreateTimestamp);
          final int _tmpEventId;
          _tmpEventId = _cursor.getInt(_cursorIndexOfEventId);
          _item_1 = new CountdownDayBean(_tmpId,_tmpEventName,_tmpTargetDay,_tmpIsGregorianCalendar,_tmpClassifyName,_tmpRepeatType,_tmpTopTimestamp,_tmpIsRemind,_tmpRemindingTimestamp,_tmpAutoAdd,_tmpBackgroundPath,_tmpTextColor,_tmpEndingTime,_tmpCreateTimestamp,_tmpEventId);
          // put overwrites, so when several countdown rows share an event_id, the last one read is
          // the value that remains.
          _map.put(_tmpKey, _item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Writes all the events in one transaction. A throw from any insert rolls back the whole batch.
   */
  @Override
  public void insert(EventBean... events) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfEventBean.insert(events);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Returns each event with the given group id, paired with one countdown row, or null when that
   * event has none.
   */
  @Override
  public List<EventWithCountdownBean> findEventsByGroup(int groupId) {
    final String _sql = "SELECT * FROM event_table WHERE group_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    this.__db.assertNotSuspendingTransaction();
    // Both queries run inside one transaction, so the countdown rows are read against the same
    // database state as the events.
    this.__db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "group_id");
        final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
        final LongSparseArray<CountdownDayBean> _collectionCountdownDay = new LongSparseArray<CountdownDayBean>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          // Only the keys matter here. Their values are filled in by loadCountdownDays, and an
          // event id that appears twice is stored once.
          _collectionCountdownDay.put(_tmpKey, null);
        }
        // Rewinds to before the first row. Without it, the second loop would start at the end and
        // return an empty list.
        _cursor.moveToPosition(-1);
        loadCountdownDays(_collectionCountdownDay);
        final List<EventWithCountdownBean> _result = new ArrayList<EventWithCountdownBean>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final EventWithCountdownBean _item;
          final EventBean _tmpEvent;
          // The EventBean is null only when id, group_id and event_name are all NULL.
          if (_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfGroupId) && _cursor.isNull(_cursorIndexOfEventName)) {
            _tmpEvent = null;
          } else {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpGroupId;
            _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
            final String _tmpEventName;
            if (_cursor.isNull(_cursorIndexOfEventName)) {
              _tmpEventName = null;
            } else {
              _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
            }
            _tmpEvent = new EventBean(_tmpId,_tmpGroupId,_tmpEventName);
          }
          // LongSparseArray.get returns null both for a missing key and for a key whose value was
          // never filled.
          final CountdownDayBean _tmpCountdownDaysCollection = _collectionCountdownDay.get(_cursor.getLong(_cursorIndexOfId));
          _item = new EventWithCountdownBean(_tmpEvent,_tmpCountdownDaysCollection);
          _result.add(_item);
        }
        // The transaction is marked successful only after both passes finish. An exception before
        // this point makes endTransaction roll back.
        this.__db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      this.__db.endTransaction();
    }
  }

  /**
   * Writes all the groups in one transaction; either every row is stored or none is.
   */
  @Override
  public void insert(EventGroupBean... eventGroups) {
    this.__db.assertNotSuspendingTransaction();
    this.__db.beginTransaction();
    try {
      this.__insertionAdapterOfEventGroupBean.insert(eventGroups);
      this.__db.setTransactionSuccessful();
    } finally {
      this.__db.endTransaction();
    }
  }
}
