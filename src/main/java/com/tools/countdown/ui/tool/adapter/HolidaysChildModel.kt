/*
 * Holds one entry of a year group and writes it to a Parcel by hand, so it can travel inside a
 * HolidaysModel.
 */
package com.tools.countdown.ui.tool.adapter

import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import androidx.annotation.Keep

@Keep
data class HolidaysChildModel(
    val monthDay: String,
    val week: String,
    val name: String,
    val content: SpannableStringBuilder
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in a fixed order, and createFromParcel reads them back in that same
     * order. Changing one side without the other misreads every later field, including those of
     * the entries that follow in a HolidaysModel parcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(monthDay)
        dest.writeString(week)
        dest.writeString(name)
        dest.writeValue(content)
    }

    companion object CREATOR : Parcelable.Creator<HolidaysChildModel> {
        override fun createFromParcel(parcel: Parcel): HolidaysChildModel {
            return HolidaysChildModel(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // 写入时作为 CharSequence 存储，读回后重新包装
                SpannableStringBuilder(parcel.readValue(HolidaysChildModel::class.java.classLoader) as CharSequence)
            )
        }

        override fun newArray(size: Int): Array<HolidaysChildModel?> {
            return arrayOfNulls(size)
        }
    }
}
