package unnamed

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.tools.countdown.db.entity.SmallWidgetModelBean

/**
 * DAO of small_widget_model, the widget models the user saved (implemented by SmallWidgetModelDaoImpl).
 */
@Dao
interface SmallWidgetModelDao {

    /**
     * The models of one size; size holds a SmallWidgetSize name.
     */
    @Query("SELECT * FROM small_widget_model WHERE size=:size")
    fun loadBySize(size: String): List<SmallWidgetModelBean>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg smallWidgetModelBeans: SmallWidgetModelBean)
}
