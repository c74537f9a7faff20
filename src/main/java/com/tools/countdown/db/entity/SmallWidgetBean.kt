/*
 * Keeps the settings of one small home-screen widget as a Room row in small_widget, keyed by
 * widgetId. The key is not generated, so the caller supplies the widget id, and inserting a second
 * row with the same id is a primary key conflict. Only the nine constructor fields are stored and
 * parcelled, in declaration order on both sides of the parcel.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "small_widget")
data class SmallWidgetBean(
    @ColumnInfo(name = "type")
    var type: String = "SMALL_IMAGE1",
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "widget_id")
    var widgetId: Int,
    @ColumnInfo(name = "template_resource")
    var templateResource: Int,
    @ColumnInfo(name = "size")
    var smallWidgetSize: String = "Small",

    @ColumnInfo(name = "event_name")
    var eventName: String = "",
    @ColumnInfo(name = "date_type")
    var dateType: Int = DateType.Gregorian.type,
    @ColumnInfo(name = "date_time")
    var dateTime: Long = 0,
    @ColumnInfo(name = "target_time")
    var targetTime: Long = 0,
    @ColumnInfo(name = "repeat_type")
    var repeatType: String = NoteRepeatType.NONE.type
) : Parcelable {

    /**
     * This and the two fields below are neither columns nor parcelled, so after a database load or
     * createFromParcel they are false, 0 and "" until code sets them again.
     */
    @Ignore
    var isExpired: Boolean = false

    @Ignore
    var targetDays: Int = 0

    @Ignore
    var showEventName: String = ""

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order starts with type, not with the key widgetId, and createFromParcel must read
     * in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        parcel.writeInt(widgetId)
        parcel.writeInt(templateResource)
        parcel.writeString(smallWidgetSize)
        parcel.writeString(eventName)
        // dateType is written as an Int, while repeatType below is written as a String.
        parcel.writeInt(dateType)
        parcel.writeLong(dateTime)
        parcel.writeLong(targetTime)
        parcel.writeString(repeatType)
    }

    companion object CREATOR : Parcelable.Creator<SmallWidgetBean> {
        override fun createFromParcel(parcel: Parcel): SmallWidgetBean {
            // Positional arguments follow the order of writeToParcel, and each readString()!!
            // throws if that slot holds null.
            return SmallWidgetBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<SmallWidgetBean?> {
            return arrayOfNulls(size)
        }
    }

}
