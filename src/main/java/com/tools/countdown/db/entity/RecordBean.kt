/*
 * Holds one countdown event as a Room row in record_table and also travels between Android
 * components as a Parcelable. Room maps each constructor property to the column named in its
 * ColumnInfo, and generates id on insert when it is 0. writeToParcel and CREATOR.createFromParcel
 * move the same twelve constructor fields in the same order, so a field added to one must be added
 * to the other at the same position.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * 用于存放倒数日Item数据，包括标题、日期和是否农历等等。
 */
@Entity(tableName = "record_table")
data class RecordBean(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0,
    @ColumnInfo(name = "event_name")
    var eventName: String,
    @ColumnInfo(name = "target_day")
    var targetDay: Long,
    @ColumnInfo(name = "is_gregorian_calendar")
    var isGregorianCalendar: Boolean,
    @ColumnInfo(name = "repeat_type")
    var repeatType: String,
    @ColumnInfo(name = "is_remind")
    var isRemind: Boolean,
    @ColumnInfo(name = "reminding_timestamp")
    var remindingTimestamp: String,
    @ColumnInfo(name = "auto_add")
    var autoAdd: Boolean,
    @ColumnInfo(name = "ending_time")
    var endingTime: Long,
    @ColumnInfo(name = "create_timestamp")
    var createTimeStamp: Long,
    @ColumnInfo(name = "countdown_id")
    var countdownId: Int,
    @ColumnInfo(name = "item_range_title")
    var itemRangeTitle: String = "",
) : Parcelable {

    /**
     * Ignore keeps this out of the table, and writeToParcel skips it too, so a row loaded by Room
     * or rebuilt from a parcel starts with a new ItemShowing.
     */
    @Ignore
    var itemShowing: ItemShowing = ItemShowing()

    /**
     * Parsed on every read; valueOf matches names exactly, so "WEEK" gives RepeatType.WEEK while
     * "week" or "" throws IllegalArgumentException.
     */
    val enumRepeatType: RepeatType
        get() {
            return RepeatType.valueOf(repeatType)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(eventName)
        parcel.writeLong(targetDay)
        // Booleans go into the parcel as 1 or 0, and createFromParcel reads any nonzero Int back
        // as true.
        parcel.writeInt(if (isGregorianCalendar) 1 else 0)
        parcel.writeString(repeatType)
        parcel.writeInt(if (isRemind) 1 else 0)
        parcel.writeString(remindingTimestamp)
        parcel.writeInt(if (autoAdd) 1 else 0)
        parcel.writeLong(endingTime)
        parcel.writeLong(createTimeStamp)
        parcel.writeInt(countdownId)
        parcel.writeString(itemRangeTitle)
    }

    companion object CREATOR : Parcelable.Creator<RecordBean> {
        override fun createFromParcel(parcel: Parcel): RecordBean {
            // Arguments are positional and follow the write order; each readString()!! throws if
            // that slot holds a null string.
            return RecordBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<RecordBean?> {
            return arrayOfNulls(size)
        }
    }
}
