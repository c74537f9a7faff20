/*
 * Room entity and Parcelable for an event_table row that holds a generated id, a group id and a
 * name. Its equals, hashCode, toString and parcel code are written out by hand over those three
 * properties, and the parcel writer and reader must keep the same int, int, string order.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "event_table")
data class EventBean(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") var id: Int = 0,
    @ColumnInfo(name = "group_id") var groupId: Int,
    @ColumnInfo(name = "event_name") var eventName: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is EventBean) {
            if (id != other.id) return false
            if (groupId != other.groupId) return false
            if (eventName != other.eventName) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        // For id 1 and groupId 2, the fold gives (31*1+2)*31 = 1023 before the name hash is added.
        var result = id.hashCode()
        result = 31 * result + groupId.hashCode()
        result = 31 * result + eventName.hashCode()
        return result
    }

    override fun toString(): String {
        return "EventBean(id=$id, groupId=$groupId, eventName=$eventName)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(groupId)
        // eventName is non-null, so the string read back here is never null.
        parcel.writeString(eventName)
    }

    companion object CREATOR : Parcelable.Creator<EventBean> {
        override fun createFromParcel(parcel: Parcel): EventBean {
            // Reads in write order: id, then groupId, then eventName; the !! holds because a
            // non-null name was always written.
            return EventBean(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<EventBean?> {
            return arrayOfNulls(size)
        }
    }
}
