package com.tools.countdown.event

/**
 * position is the tab of the main screen that has just been selected.
 */
data class RefreshAdInfoEvent(
    val position: Int,
)
