/*
 * Carries one countdownId, which equals and hashCode compare.
 */
package com.tools.countdown.event

data class DeleteRecordEvent(
    val countdownId: Int,
)
