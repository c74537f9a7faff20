/*
 * A Room row of the small_widget_model table that can also be passed between components as a
 * Parcelable. writeToParcel flattens the ten properties in constructor order.
 * CREATOR.createFromParcel rebuilds the bean by calling the primary constructor positionally, with
 * its reads in that same order. The property order, the write order and the read order must
 * therefore stay aligned.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A widget model: its template and preview image, and the day it was saved with. Room assigns id
 * on insert when it is left at 0.
 */
@Entity(tableName = "small_widget_model")
data class SmallWidgetModelBean(
    @ColumnInfo(name = "type")
    var type: String,
    @ColumnInfo(name = "size")
    var smallWidgetSize: String = SmallWidgetSize.Small.name,
    @ColumnInfo(name = "display_resource")
    var displayResource: Int,
    @ColumnInfo(name = "template_resource")
    var templateResource: Int,

    @ColumnInfo(name = "event_name")
    var eventName: String = "",
    @ColumnInfo(name = "date_type")
    var dateType: Int = DateType.Gregorian.type,
    @ColumnInfo(name = "date_time")
    var dateTime: Long = 0,
    @ColumnInfo(name = "target_time")
    var targetTime: Long = 0,
    @ColumnInfo(name = "repeat_type")
    var repeatType: String = NoteRepeatType.NONE.type,
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
) : Parcelable {

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    /**
     * The write order must match the reads in createFromParcel one for one.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every String property is non-null, so each writeString stores a real value; the !! reads
        // in createFromParcel depend on that.
        parcel.writeString(type)
        parcel.writeString(smallWidgetSize)
        parcel.writeInt(displayResource)
        parcel.writeInt(templateResource)
        parcel.writeString(eventName)
        parcel.writeInt(dateType)
        parcel.writeLong(dateTime)
        parcel.writeLong(targetTime)
        parcel.writeString(repeatType)
        // id goes last to match the constructor's last parameter, so a bean read back keeps the id
        // Room gave it, or 0 if it was never inserted.
        parcel.writeInt(id)
    }

    /**
     * The companion is named CREATOR so Kotlin exposes it as the static CREATOR field that
     * Parcelable lookup reads.
     */
    companion object CREATOR : Parcelable.Creator<SmallWidgetModelBean> {
        override fun createFromParcel(parcel: Parcel): SmallWidgetModelBean {
            // Arguments are positional: adding a property in the middle of the constructor would
            // shift every later read onto the wrong field.
            return SmallWidgetModelBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<SmallWidgetModelBean?> {
            // An array of nulls of the requested length, for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
