/*
 * Pairs a countdown row with the related ClassifyBean row that Room loads through @Relation, and
 * carries both through a parcel. Room fills classifyBean by matching this row's classify_name
 * column against the related entity's event_name column. The parcel holds the countdown fields
 * followed directly by the classify fields, with no separator, so both halves must be read back in
 * that order.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

/**
 * CountdownDayBean和ClassifyBean的关联关系
 */
data class CountdownDayWithClassifyBean(
    @Embedded
    val countdownDayBean: CountdownDayBean,
    @Relation(parentColumn = "classify_name", entityColumn = "event_name")
    val classifyBean: ClassifyBean
):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is CountdownDayWithClassifyBean) {
            // Delegates to the two beans' own equals.
            if (countdownDayBean != other.countdownDayBean) return false
            if (classifyBean != other.classifyBean) return false
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = countdownDayBean.hashCode()
        result = 31 * result + classifyBean.hashCode()
        return result
    }

    override fun toString(): String {
        return "CountdownDayWithClassifyBean(countdownDayBean=$countdownDayBean, classifyBean=$classifyBean)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        countdownDayBean.writeToParcel(parcel, flags)
        classifyBean.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<CountdownDayWithClassifyBean> {
        override fun createFromParcel(parcel: Parcel): CountdownDayWithClassifyBean {
            // Reads the countdown half first because writeToParcel wrote it first; reading them in
            // the other order would misread every field.
            return CountdownDayWithClassifyBean(
                CountdownDayBean.createFromParcel(parcel),
                ClassifyBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CountdownDayWithClassifyBean?> {
            return arrayOfNulls(size)
        }
    }
}
