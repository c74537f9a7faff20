/*
 * Declares Room's operations on countdown records: writes keyed by id, and reads ordered oldest
 * created first.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tools.countdown.db.entity.RecordBean

/**
 * DAO of record_table, the records of a countdown (implemented by RecordDaoImpl).
 */
@Dao
interface RecordDao {

    @Delete
    fun delete(record: RecordBean)

    /**
     * REPLACE means a record whose id already exists overwrites that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg record: RecordBean)

    @Update
    fun update(record: RecordBean)

    @Query("SELECT * FROM record_table ORDER BY create_timestamp ASC")
    fun queryAll(): List<RecordBean>

    /**
     * Returns an empty list when the countdown has no records.
     */
    @Query("SELECT * FROM record_table WHERE countdown_id=:id ORDER BY create_timestamp ASC")
    fun queryByCountdownId(id: Int): List<RecordBean>
}
