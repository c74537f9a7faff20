/*
 * Stores one classify row keyed by its event name, with icon and background values, and can pass
 * itself between Android components as a Parcelable.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because eventName is the primary key and is not generated, a second row with the same name
 * collides with the first.
 */
@Entity(tableName = "classify_table")
data class ClassifyBean(
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "event_name")
    val eventName: String,
    @ColumnInfo(name = "icon_resource")
    val iconResource: Int,
    @ColumnInfo(name = "background_resource")
    val backgroundResource: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes string, int, int; createFromParcel must read in exactly this order or fields shift.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(eventName)
        out.writeInt(iconResource)
        out.writeInt(backgroundResource)
    }

    class Creator : Parcelable.Creator<ClassifyBean> {
        override fun createFromParcel(parcel: Parcel): ClassifyBean {
            return ClassifyBean(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<ClassifyBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClassifyBean> = Creator()
    }

}
