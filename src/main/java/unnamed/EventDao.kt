package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.tools.countdown.db.entity.EventBean
import com.tools.countdown.db.entity.EventGroupBean
import com.tools.countdown.db.entity.EventWithCountdownBean

/**
 * DAO of event_table and event_group_table (implemented by EventDaoImpl).
 */
@Dao
interface EventDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg events: EventBean)

    /**
     * The events of one group, each with the countdown made from it, if any (@Relation).
     */
    @Transaction
    @Query("SELECT * FROM event_table WHERE group_id=:groupId")
    fun findEventsByGroup(groupId: Int): List<EventWithCountdownBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg eventGroups: EventGroupBean)
}
