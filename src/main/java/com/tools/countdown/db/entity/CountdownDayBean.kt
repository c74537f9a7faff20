/*
 * Room entity and Parcelable for one countdown record stored in countdown_day_table, with equals,
 * hashCode, toString and a parcel round trip written out by hand over the fifteen constructor
 * properties. writeToParcel and CREATOR.createFromParcel must use the same field order and types.
 * That order follows the constructor parameters, so the reader can pass values by position. The
 * ignored itemShowing field is left out of all of these, so it is never stored, compared or
 * carried through a parcel.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "countdown_day_table")
data class CountdownDayBean(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "event_name") var eventName: String,
    @ColumnInfo(name = "target_day") var targetDay: Long,
    @ColumnInfo(name = "is_gregorian_calendar") var isGregorianCalendar: Boolean,
    @ColumnInfo(name = "classify_name") var classifyName: String,
    @ColumnInfo(name = "repeat_type") var repeatType: String,
    @ColumnInfo(name = "top_timestamp") var topTimestamp: Long,//置顶时的时间戳
    @ColumnInfo(name = "is_remind") var isRemind: Boolean,
    @ColumnInfo(name = "reminding_timestamp") var remindingTimestamp: String,
    @ColumnInfo(name = "auto_add") var autoAdd: Boolean,
    @ColumnInfo(name = "background_path") var backgroundPath: String,
    @ColumnInfo(name = "text_color") var textColor: Int=0,//文字颜色
    @ColumnInfo(name = "ending_time") var endingTime: Long,
    @ColumnInfo(name = "create_timestamp") var createTimeStamp: Long,
    //事件id
    @ColumnInfo(name = "event_id") var eventId: Int=-1
) : Parcelable {

    @Ignore
    var itemShowing: ItemShowing = ItemShowing()

    /**
     * Looks up the stored repeat_type text by constant name on every read; a string with no
     * matching constant makes the enum lookup throw IllegalArgumentException.
     */
    val enumRepeatType: RepeatType
        get() = RepeatType.valueOf(repeatType)

    override fun describeContents(): Int {
        // 0 means the parcel holds no file descriptors.
        return 0
    }

    /**
     * Compares every constructor property, id included, so two rows with the same content but
     * different ids are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CountdownDayBean) {
            if (id != other.id) return false
            if (eventName != other.eventName) return false
            if (targetDay != other.targetDay) return false
            if (isGregorianCalendar != other.isGregorianCalendar) return false
            if (classifyName != other.classifyName) return false
            if (repeatType != other.repeatType) return false
            if (topTimestamp != other.topTimestamp) return false
            if (isRemind != other.isRemind) return false
            if (remindingTimestamp != other.remindingTimestamp) return false
            if (autoAdd != other.autoAdd) return false
            if (backgroundPath != other.backgroundPath) return false
            if (textColor != other.textColor) return false
            if (endingTime != other.endingTime) return false
            if (createTimeStamp != other.createTimeStamp) return false
            if (eventId != other.eventId) return false
            return true
        }
        return false
    }

    /**
     * Folds the same properties that equals compares using the 31 multiplier, with booleans adding
     * 1 or 0, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + eventName.hashCode()
        result = 31 * result + targetDay.hashCode()
        result = 31 * result + (if (isGregorianCalendar) 1 else 0)
        result = 31 * result + classifyName.hashCode()
        result = 31 * result + repeatType.hashCode()
        result = 31 * result + topTimestamp.hashCode()
        result = 31 * result + (if (isRemind) 1 else 0)
        result = 31 * result + remindingTimestamp.hashCode()
        result = 31 * result + (if (autoAdd) 1 else 0)
        result = 31 * result + backgroundPath.hashCode()
        result = 31 * result + textColor.hashCode()
        result = 31 * result + endingTime.hashCode()
        result = 31 * result + createTimeStamp.hashCode()
        result = 31 * result + eventId.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountdownDayBean(id=$id, eventName=$eventName, targetDay=$targetDay, isGregorianCalendar=$isGregorianCalendar, classifyName=$classifyName, repeatType=$repeatType, topTimestamp=$topTimestamp, isRemind=$isRemind, remindingTimestamp=$remindingTimestamp, autoAdd=$autoAdd, backgroundPath=$backgroundPath, textColor=$textColor, endingTime=$endingTime, createTimeStamp=$createTimeStamp, eventId=$eventId)"
    }

    /**
     * Booleans are written as Int 1 or 0, and the strings written here are never null, which the
     * reader relies on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(eventName)
        parcel.writeLong(targetDay)
        parcel.writeInt(if (isGregorianCalendar) 1 else 0)
        parcel.writeString(classifyName)
        parcel.writeString(repeatType)
        parcel.writeLong(topTimestamp)
        parcel.writeInt(if (isRemind) 1 else 0)
        parcel.writeString(remindingTimestamp)
        parcel.writeInt(if (autoAdd) 1 else 0)
        parcel.writeString(backgroundPath)
        parcel.writeInt(textColor)
        parcel.writeLong(endingTime)
        parcel.writeLong(createTimeStamp)
        parcel.writeInt(eventId)
    }


    companion object CREATOR : Parcelable.Creator<CountdownDayBean> {
        override fun createFromParcel(parcel: Parcel): CountdownDayBean {
            // Arguments are passed by position in constructor order, mirroring writeToParcel; a
            // nonzero int becomes true, and each !! holds because writeToParcel only writes
            // non-null strings.
            return CountdownDayBean(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CountdownDayBean?> {
            // Supplies the typed array the Parcelable framework needs when unparceling arrays of
            // this bean.
            return arrayOfNulls(size)
        }
    }
}
