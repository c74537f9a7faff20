/*
 * Reads and writes NoteBookBean rows in the notebook table through Room. The constructor prepares
 * three statement adapters, for insert, delete and update, and each binds the bean's fields to
 * numbered SQL slots. Insert, update and delete each run their adapter inside a transaction that
 * commits only if the adapter returns. The query method reads every row by fixed column position
 * and rebuilds the beans. Slot order in each bind method, and column order in the select, must
 * stay in step with the SQL strings.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tools.countdown.db.entity.NoteBookBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NoteBookDaoImpl implements NoteBookDao {
    private final RoomDatabase database;

    private final EntityInsertionAdapter<NoteBookBean> insertAdapter;

    private final EntityDeletionOrUpdateAdapter<NoteBookBean> deleteAdapter;

    private final EntityDeletionOrUpdateAdapter<NoteBookBean> updateAdapter;

    public NoteBookDaoImpl(RoomDatabase roomDatabase) {
        super();
        database = roomDatabase;
        // Slot numbers in bind match the order of the columns in the INSERT column list, from 1 to
        // 10.
        insertAdapter = new EntityInsertionAdapter<NoteBookBean>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, so a bean with id 0 is not stored with
                // a literal 0 as its key; OR ABORT makes a constraint violation throw.
                return "INSERT OR ABORT INTO `notebook` (`notebook_name`,`date_type`,`date_time`,`target_time`,`repeat_type`,`is_top`,`color_index`,`isExpired`,`targetDays`,`id`) VALUES (?,?,?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteBookBean value) {
                // Nullable string fields bind SQL NULL explicitly, because a null value cannot be
                // passed to bindString.
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getDateType());
                stmt.bindLong(3, value.getDateTime());
                stmt.bindLong(4, value.getTargetTime());
                if (value.getRepeatType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRepeatType());
                }
                final int _tmp;
                // Booleans are stored as 1 or 0, and query reads them back as true for any nonzero
                // value.
                _tmp = value.isTop() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getColorIndex());
                final int _tmp_1;
                _tmp_1 = value.isExpired() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                stmt.bindLong(9, value.getTargetDays());
                stmt.bindLong(10, value.getId());
            }
        };
        deleteAdapter = new EntityDeletionOrUpdateAdapter<NoteBookBean>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `notebook` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteBookBean value) {
                // Deletion matches on id alone, so the other fields of the bean do not affect
                // which row is removed.
                stmt.bindLong(1, value.getId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<NoteBookBean>(database) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `notebook` SET `notebook_name` = ?,`date_type` = ?,`date_time` = ?,`target_time` = ?,`repeat_type` = ?,`is_top` = ?,`color_index` = ?,`isExpired` = ?,`targetDays` = ?,`id` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, NoteBookBean value) {
                if (value.getName() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, value.getName());
                }
                stmt.bindLong(2, value.getDateType());
                stmt.bindLong(3, value.getDateTime());
                stmt.bindLong(4, value.getTargetTime());
                if (value.getRepeatType() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, value.getRepeatType());
                }
                final int _tmp;
                _tmp = value.isTop() ? 1 : 0;
                stmt.bindLong(6, _tmp);
                stmt.bindLong(7, value.getColorIndex());
                final int _tmp_1;
                _tmp_1 = value.isExpired() ? 1 : 0;
                stmt.bindLong(8, _tmp_1);
                stmt.bindLong(9, value.getTargetDays());
                // The id is bound twice: slot 10 sets the id column and slot 11 picks the row in
                // the WHERE clause, so the row keeps its id.
                stmt.bindLong(10, value.getId());
                stmt.bindLong(11, value.getId());
            }
        };
    }

    @Override
    public void delete(NoteBookBean noteBook) {
        // Room's check that this blocking call is not made inside a suspending transaction.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls the delete back.
            deleteAdapter.handle(noteBook);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public long insert(NoteBookBean noteBook) {
        long _result;
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Returns the row id that SQLite gives to the new row.
            _result = insertAdapter.insertAndReturnId(noteBook);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        return _result;
    }

    @Override
    public List<NoteBookBean> query() {
        final String _sql = "SELECT `notebook`.`notebook_name` AS `notebook_name`, `notebook`.`date_type` AS `date_type`, `notebook`.`date_time` AS `date_time`, `notebook`.`target_time` AS `target_time`, `notebook`.`repeat_type` AS `repeat_type`, `notebook`.`is_top` AS `is_top`, `notebook`.`color_index` AS `color_index`, `notebook`.`isExpired` AS `isExpired`, `notebook`.`targetDays` AS `targetDays`, `notebook`.`id` AS `id` FROM notebook";
        // The 0 means the query has no bound arguments; acquire takes a pooled statement that is
        // handed back by release in finally.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        database.assertNotSuspendingTransaction();
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // Sized by the row count; an empty table yields an empty list.
            final List<NoteBookBean> _result = new ArrayList<NoteBookBean>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final NoteBookBean _item;
                final String _tmpName;
                // Columns are read by position 0 to 9, following the aliases in the SELECT, so
                // reordering that select would shift every field.
                if (_cursor.isNull(0)) {
                    _tmpName = null;
                } else {
                    _tmpName = _cursor.getString(0);
                }
                final int _tmpDateType;
                _tmpDateType = _cursor.getInt(1);
                final long _tmpDateTime;
                _tmpDateTime = _cursor.getLong(2);
                final long _tmpTargetTime;
                _tmpTargetTime = _cursor.getLong(3);
                final String _tmpRepeatType;
                if (_cursor.isNull(4)) {
                    _tmpRepeatType = null;
                } else {
                    _tmpRepeatType = _cursor.getString(4);
                }
                final boolean _tmpIsTop;
                final int _tmp;
                _tmp = _cursor.getInt(5);
                _tmpIsTop = _tmp != 0;
                final int _tmpColorIndex;
                _tmpColorIndex = _cursor.getInt(6);
                final boolean _tmpIsExpired;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(7);
                _tmpIsExpired = _tmp_1 != 0;
                final int _tmpTargetDays;
                _tmpTargetDays = _cursor.getInt(8);
                // The constructor does not take the id, so it is set after construction from
                // column 9.
                _item = new NoteBookBean(_tmpName,_tmpDateType,_tmpDateTime,_tmpTargetTime,_tmpRepeatType,_tmpIsTop,_tmpColorIndex,_tmpIsExpired,_tmpTargetDays);
                final long _tmpId;
                _tmpId = _cursor.getLong(9);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement is released, even when reading a row
            // throws.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void update(NoteBookBean noteBook) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(noteBook);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        // The DAO needs no type converters, because every field maps directly to a string, integer
        // or long column.
        return Collections.emptyList();
    }
}
