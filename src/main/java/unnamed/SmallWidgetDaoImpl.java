/*
 * Room data-access implementation for the small_widget table. It inserts or replaces rows, updates
 * and deletes them by widget_id, and reads the rows for a widget_id back into SmallWidgetBean
 * objects. Each write runs its compiled statement inside its own transaction, marked successful
 * only after the statement completes, so an exception rolls it back. Reads map columns by name and
 * turn SQL NULL into null for the string fields.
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

import com.tools.countdown.db.entity.SmallWidgetBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SmallWidgetDaoImpl implements SmallWidgetDao {
    /**
     * Owns the connection and the transactions that every adapter and statement below is bound to.
     */
    private final RoomDatabase database;
    
    /**
     * Writes full rows with INSERT OR REPLACE and is reused across calls.
     */
    private final EntityInsertionAdapter<SmallWidgetBean> insertAdapter;
    
    /**
     * Rewrites all columns of the row whose widget_id matches the bean's own.
     */
    private final EntityDeletionOrUpdateAdapter<SmallWidgetBean> updateAdapter;
    
    /**
     * Pooled statement that removes every row of the table and takes no arguments.
     */
    private final SharedSQLiteStatement deleteAllStatement;
    
    /**
     * Pooled statement that deletes rows whose widget_id matches its single bound argument.
     */
    private final SharedSQLiteStatement deleteByIdStatement;

    public SmallWidgetDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SmallWidgetBean>(database) {
            @Override
            public String createQuery() {
                // On a conflict with a unique or primary-key constraint, the existing row is
                // deleted and the new one inserted, rather than the statement failing.
                return "INSERT OR REPLACE INTO `small_widget` (`type`,`widget_id`,`template_resource`,`size`,`event_name`,`date_type`,`date_time`,`target_time`,`repeat_type`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SmallWidgetBean entity) {
                // Bind indexes are 1-based and follow the column list in createQuery, so
                // reordering either side writes values into the wrong columns. Nullable strings
                // are bound as SQL NULL.
                if (entity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getType());
                }
                // Int and long fields all go through bindLong; the ints widen without loss.
                statement.bindLong(2, entity.getWidgetId());
                statement.bindLong(3, entity.getTemplateResource());
                if (entity.getSmallWidgetSize() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSmallWidgetSize());
                }
                if (entity.getEventName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEventName());
                }
                statement.bindLong(6, entity.getDateType());
                statement.bindLong(7, entity.getDateTime());
                statement.bindLong(8, entity.getTargetTime());
                if (entity.getRepeatType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getRepeatType());
                }
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<SmallWidgetBean>(database) {
            @Override
            public String createQuery() {
                // OR ABORT makes a constraint violation undo this statement's changes and throw.
                return "UPDATE OR ABORT `small_widget` SET `type` = ?,`widget_id` = ?,`template_resource` = ?,`size` = ?,`event_name` = ?,`date_type` = ?,`date_time` = ?,`target_time` = ?,`repeat_type` = ? WHERE `widget_id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    SmallWidgetBean entity) {
                if (entity.getType() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getType());
                }
                statement.bindLong(2, entity.getWidgetId());
                statement.bindLong(3, entity.getTemplateResource());
                if (entity.getSmallWidgetSize() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getSmallWidgetSize());
                }
                if (entity.getEventName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getEventName());
                }
                statement.bindLong(6, entity.getDateType());
                statement.bindLong(7, entity.getDateTime());
                statement.bindLong(8, entity.getTargetTime());
                if (entity.getRepeatType() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getRepeatType());
                }
                // The tenth parameter is the WHERE key. It is the same widget_id bound as
                // parameter 2, so an update never moves a row to another id, and a bean whose id
                // has no row changes nothing.
                statement.bindLong(10, entity.getWidgetId());
            }
        };
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM small_widget";
            }
        };
        this.deleteByIdStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM small_widget WHERE widget_id=?";
            }
        };
    }

    @Override
    public void delete(int widgetId) {
        // Room guard that fails if this blocking call is made from within a suspending
        // transaction.
        this.database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement stmt = this.deleteByIdStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, widgetId);
        this.database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction would roll the delete back.
            this.database.setTransactionSuccessful();
        } finally {
            // The transaction is ended before the statement is released, and both run even if
            // executeUpdateDelete throws, so the shared statement is always handed back for reuse.
            this.database.endTransaction();
            this.deleteByIdStatement.release(stmt);
        }
    }

    @Override
    public void insert(SmallWidgetBean... widgetBeans) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // All beans go through one transaction: if any insert throws, none of them are
            // committed. An empty array commits an empty transaction.
            this.insertAdapter.insert(widgetBeans);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(SmallWidgetBean smallWidgetBean) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of changed rows from handle is not returned, so callers cannot tell
            // whether a row with that widget_id existed.
            this.updateAdapter.handle(smallWidgetBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    /**
     * Returns every matching row in cursor order. An id with no rows gives an empty list, never
     * null.
     */
    @Override
    public List<SmallWidgetBean> queryByWidgetId(int widgetId) {
        final String _sql = "select * from small_widget WHERE widget_id=?";
        // Pooled query object sized for one bound argument; the finally block releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, widgetId);
        this.database.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null passes no cancellation
        // signal.
        final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
        try {
            // Column indexes are resolved by name once, before the loop. A missing column throws,
            // and the column order of select * does not matter.
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, "widget_id");
            final int _cursorIndexOfTemplateResource = CursorUtil.getColumnIndexOrThrow(_cursor, "template_resource");
            final int _cursorIndexOfSmallWidgetSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
            final int _cursorIndexOfEventName = CursorUtil.getColumnIndexOrThrow(_cursor, "event_name");
            final int _cursorIndexOfDateType = CursorUtil.getColumnIndexOrThrow(_cursor, "date_type");
            final int _cursorIndexOfDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "date_time");
            final int _cursorIndexOfTargetTime = CursorUtil.getColumnIndexOrThrow(_cursor, "target_time");
            final int _cursorIndexOfRepeatType = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat_type");
            final List<SmallWidgetBean> _result = new ArrayList<SmallWidgetBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final SmallWidgetBean _item;
                final String _tmpType;
                // Nullable text columns are tested with isNull and mapped to null explicitly;
                // numeric columns are read without this check.
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmpType = null;
                } else {
                    _tmpType = _cursor.getString(_cursorIndexOfType);
                }
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final int _tmpTemplateResource;
                _tmpTemplateResource = _cursor.getInt(_cursorIndexOfTemplateResource);
                final String _tmpSmallWidgetSize;
                if (_cursor.isNull(_cursorIndexOfSmallWidgetSize)) {
                    _tmpSmallWidgetSize = null;
                } else {
                    _tmpSmallWidgetSize = _cursor.getString(_cursorIndexOfSmallWidgetSize);
                }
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
                // Argument order must match the SmallWidgetBean constructor, which takes the same
                // nine values as the column list.
                _item = new SmallWidgetBean(_tmpType,_tmpWidgetId,_tmpTemplateResource,_tmpSmallWidgetSize,_tmpEventName,_tmpDateType,_tmpDateTime,_tmpTargetTime,_tmpRepeatType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed and the query released even if mapping throws, which returns
            // the query object to Room's pool.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Room asks for this to learn which type converters the DAO needs. There are none, since every
     * column maps to a String, int or long.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
