/*
 * Room access to the notebook table: insert returns the new row id, query loads every row, update
 * and delete each take one entity.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

import com.tools.countdown.db.entity.NoteBookBean

@Dao
interface NoteBookDao {

    @Insert
    fun insert(bean: NoteBookBean): Long

    @Query("SELECT * FROM notebook")
    fun query(): List<NoteBookBean>

    @Update
    fun update(bean: NoteBookBean)

    @Delete
    fun delete(bean: NoteBookBean)
}
