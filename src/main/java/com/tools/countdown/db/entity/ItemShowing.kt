package com.tools.countdown.db.entity

/**
 * Plain mutable holder for an item's texts and day count, all defaulting to empty or zero.
 */
data class ItemShowing constructor(
        var itemRangeTitle: String = "",
        var itemBetweenDay: Int = 0,
        var itemTargetDay: String = "",
        var itemBetweenText: String = ""
)
