/*
 * Room entity for rows of event_group_table that can also be passed through an Android Parcel.
 * writeToParcel and the nested Creator must keep the same field order, and the CREATOR field is
 * what Android reads to rebuild an instance.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 事件分类
 */
@Entity(tableName = "event_group_table")
data class EventGroupBean constructor(
        @PrimaryKey(autoGenerate = false)
        @ColumnInfo(name = "id")
        var id: Int,

        @ColumnInfo(name = "background_resource")
        var backgroundResource: Int,

        @ColumnInfo(name = "group_name")
        var groupName: String,

        @ColumnInfo(name = "chinese_name")
        var chineseName: String,

        @ColumnInfo(name = "english_name")
        var englishName: String,

        @ColumnInfo(name = "page_background_resource")
        var pageBackgroundResource: Int,

        @ColumnInfo(name = "logo_resource")
        var logoResource: Int
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Writes the fields in constructor order: two ints, three strings, two ints. createFromParcel
     * reads them back in exactly this order, so reordering either side shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeInt(id)
        out.writeInt(backgroundResource)
        out.writeString(groupName)
        out.writeString(chineseName)
        out.writeString(englishName)
        out.writeInt(pageBackgroundResource)
        out.writeInt(logoResource)
    }

    class Creator : Parcelable.Creator<EventGroupBean> {
        override fun createFromParcel(parcel: Parcel): EventGroupBean {
            // The non-null assertions throw if a string in the parcel is null; writeToParcel only
            // writes the non-null String properties.
            return EventGroupBean(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<EventGroupBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventGroupBean> = Creator()
    }
}
