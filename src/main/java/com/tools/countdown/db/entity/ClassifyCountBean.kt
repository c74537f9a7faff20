/*
 * Query row pairing embedded classify columns with an itemCount value.
 */
package com.tools.countdown.db.entity

import androidx.room.Embedded

data class ClassifyCountBean(
    @Embedded
    val classifyBean: ClassifyBean,
    val itemCount: Int,
)
