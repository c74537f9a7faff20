/*
 * Posts a record refresh event on the default EventBus, then sets saved to true.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.event.RefreshRecordEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun AddCountdownViewModel.notifyRecordSaved(
) {
    EventBus.getDefault().post(RefreshRecordEvent())
    saved.setValue(true)
}
