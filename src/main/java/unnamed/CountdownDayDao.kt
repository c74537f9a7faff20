/*
 * Room queries on countdown_day_table. A countdown's classify_name ties it to a classify, so these
 * name-based calls go with ClassifyDao's rename and delete.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.CountdownDayWithClassifyBean

/**
 * DAO of countdown_day_table (implemented by CountdownDayDaoImpl).
 */
@Dao
interface CountdownDayDao {

    /**
     * Pinned rows come first, those with the larger top_timestamp, then newer create_timestamp.
     */
    @Query("SELECT * FROM countdown_day_table ORDER BY top_timestamp DESC, create_timestamp DESC")
    fun getAll(): List<CountdownDayBean>

    /**
     * Room matches the row by the bean's primary key.
     */
    @Delete
    fun delete(countdownDayBean: CountdownDayBean)

    /**
     * The countdown with its classify, joined through classify_name (@Relation).
     */
    @Transaction
    @Query("SELECT * FROM countdown_day_table WHERE id=:id ORDER BY top_timestamp DESC, create_timestamp DESC")
    fun getWithClassifyById(id: Int): List<CountdownDayWithClassifyBean>

    /**
     * A row that clashes on a key replaces the stored one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg countdownDayBean: CountdownDayBean)

    @Update
    fun update(countdownDayBean: CountdownDayBean)

    @Query("DELETE FROM countdown_day_table WHERE classify_name=:clsfName")
    fun deleteByClassify(clsfName: String)

    /**
     * Call this with ClassifyDao.update when renaming, or the classify's countdowns stop joining
     * it.
     */
    @Query("UPDATE countdown_day_table SET classify_name=:newName WHERE classify_name=:oldName ")
    fun updateClassify(newName: String, oldName: String)
}
