package com.tools.countdown.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * Room entity for the notebook table, also Serializable. isExpired and targetDays have no
 * ColumnInfo, so Room stores them under their property names.
 */
@Entity(tableName = "notebook")
data class NoteBookBean(
        @ColumnInfo(name = "notebook_name")
        var name: String = "",

        @ColumnInfo(name = "date_type")
        var dateType: Int = DateType.Gregorian.type,

        @ColumnInfo(name = "date_time")
        var dateTime: Long,

        @ColumnInfo(name = "target_time")
        var targetTime: Long,

        @ColumnInfo(name = "repeat_type")
        var repeatType: String = NoteRepeatType.NONE.type,

        @ColumnInfo(name = "is_top")
        var isTop: Boolean = false,

        @ColumnInfo(name = "color_index")
        var colorIndex: Int = 0,

        var isExpired: Boolean = false,

        var targetDays: Int = 0
) : Serializable {
    /**
     * Declared in the class body, id is left out of the data class's equals, hashCode and copy.
     * While it is 0, Room generates a value on insert.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Long = 0

}
