/*
 * Holds a year label with its entries and writes them to a Parcel by hand: first the year, then
 * the entry count, then each entry inline through its own writeToParcel.
 */
package com.tools.countdown.ui.tool.adapter

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class HolidaysModel(val year: String, val list: List<HolidaysChildModel>) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(year)

        dest.writeInt(list.size)
        list.forEach { item ->
            item.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HolidaysModel> {
        override fun createFromParcel(parcel: Parcel): HolidaysModel {
            val year: String = parcel.readString()!!
            // The count read here decides how many entries are parsed. A count of 2 reads two
            // entries in turn, four fields each. An empty list writes 0 and reads back as an empty
            // list.
            val childSize: Int = parcel.readInt()
            val list: ArrayList<HolidaysChildModel> = ArrayList(childSize)
            for (i in 0 until childSize) {
                list.add(HolidaysChildModel.createFromParcel(parcel))
            }
            return HolidaysModel(year, list)
        }

        override fun newArray(size: Int): Array<HolidaysModel?> {
            return arrayOfNulls(size)
        }
    }
}
