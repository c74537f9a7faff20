/*
 * Room queries on classify_table, where a classify is found by event_name, not by an id.
 * Countdowns join a classify through their classify_name, so renames and deletes here leave
 * countdown rows alone; CountdownDayDao.updateClassify and deleteByClassify change those rows by
 * the same names.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.ClassifyWithCountdownDayBean

/**
 * DAO of classify_table (implemented by ClassifyDaoImpl).
 */
@Dao
interface ClassifyDao {

    /**
     * Deletes every row with that name; an unknown name deletes nothing.
     */
    @Query("DELETE FROM classify_table WHERE event_name=:name")
    fun delete(name: String)

    @Query("SELECT * FROM classify_table WHERE event_name=:name")
    fun get(name: String): List<ClassifyBean>

    @Query("SELECT * FROM classify_table")
    fun getAll(): List<ClassifyBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg classifyBeans: ClassifyBean)

    @Query("UPDATE classify_table SET event_name=:newName,icon_resource=:iconResource,background_resource=:backgroundResource WHERE event_name=:originName ")
    fun update(newName: String, iconResource: Int, backgroundResource: Int, originName: String)

    /**
     * LEFT JOIN keeps classifies without countdowns, whose countdown columns come back null. GROUP
     * BY gives one row per classify. With DESC, those null timestamps sort last.
     */
    @Query("SELECT DISTINCT o.event_name AS classifyName,o.*, i.target_day AS targetDay, i.repeat_type AS repeatType ,i.event_name AS eventName,i.ending_time AS endingTime,i.is_gregorian_calendar AS isGregorianCalendar,i.auto_add AS autoAdd FROM classify_table o LEFT JOIN countdown_day_table i ON o.event_name = i.classify_name GROUP BY o.event_name ORDER BY i.top_timestamp DESC, i.create_timestamp DESC")
    fun getClassifiesWithCountdownDays(): List<ClassifyWithCountdownDayBean>
}
