/*
 * Pairs an event with its optional countdown-day row, which Room loads by matching the countdown's
 * event_id to the event's id. Both objects are written into one Parcel and read back in the same
 * order.
 */
package com.tools.countdown.db.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Relation

/**
 * An event together with its related countdown day, if any.
 */
data class EventWithCountdownBean constructor(
        @Embedded
        val eventBean: EventBean,

        @Relation(parentColumn = "id", entityColumn = "event_id")
        val countdownDayBean: CountdownDayBean? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        eventBean.writeToParcel(out, flags)
        // A 0 or 1 marker comes after the event so the reader knows whether a countdown object
        // follows.
        if (countdownDayBean == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            countdownDayBean.writeToParcel(out, flags)
        }
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<EventWithCountdownBean> {
        override fun createFromParcel(parcel: Parcel): EventWithCountdownBean {
            // Kotlin evaluates named arguments in the order they are written. The event is read
            // first, then the marker, which matches the order used in writeToParcel.
            return EventWithCountdownBean(
                    eventBean = EventBean.CREATOR.createFromParcel(parcel),
                    countdownDayBean = if (parcel.readInt() == 0) null else CountdownDayBean.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<EventWithCountdownBean?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventWithCountdownBean> = Creator()
    }
}
