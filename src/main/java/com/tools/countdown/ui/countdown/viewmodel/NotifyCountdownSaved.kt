/*
 * Posts countdown and classify refresh events on the default EventBus, then sets saved to true, in
 * that order.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.event.RefreshClassifyEvent
import com.tools.countdown.event.RefreshCountdownEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun AddCountdownViewModel.notifyCountdownSaved(
) {
    EventBus.getDefault().post(RefreshCountdownEvent())
    EventBus.getDefault().post(RefreshClassifyEvent())
    saved.setValue(true)
}
