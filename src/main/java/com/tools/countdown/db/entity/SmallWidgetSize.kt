package com.tools.countdown.db.entity

/**
 * Widget sizes. The constant's name is what small_widget.size and small_widget_model.size hold.
 */
enum class SmallWidgetSize {
    Small, Middle
}
