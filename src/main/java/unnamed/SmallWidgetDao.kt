/*
 * Declares Room operations on placed widgets, each write or lookup selecting rows by widget_id.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.tools.countdown.db.entity.SmallWidgetBean

/**
 * DAO of small_widget, the placed home-screen widgets (implemented by SmallWidgetDaoImpl).
 */
@Dao
interface SmallWidgetDao {

    /**
     * Takes a raw id, not a bean; an unknown id removes nothing.
     */
    @Query("DELETE FROM small_widget WHERE widget_id=:widgetId")
    fun delete(widgetId: Int)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg widgetBeans: SmallWidgetBean)

    @Update
    fun update(smallWidgetBean: SmallWidgetBean)

    /**
     * Returns a list, empty when that widget has no row.
     */
    @Query("select * from small_widget WHERE widget_id=:widgetId")
    fun queryByWidgetId(widgetId: Int): List<SmallWidgetBean>
}
