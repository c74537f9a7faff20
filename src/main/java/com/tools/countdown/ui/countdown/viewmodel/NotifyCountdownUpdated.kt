/*
 * Has the same three effects as notifyCountdownSaved, but sets saved to true before posting the
 * countdown and classify refresh events.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.event.RefreshClassifyEvent
import com.tools.countdown.event.RefreshCountdownEvent
import org.greenrobot.eventbus.EventBus

internal suspend fun AddCountdownViewModel.notifyCountdownUpdated(
) {
    saved.setValue(true)
    EventBus.getDefault().post(RefreshCountdownEvent())
    EventBus.getDefault().post(RefreshClassifyEvent())
}
