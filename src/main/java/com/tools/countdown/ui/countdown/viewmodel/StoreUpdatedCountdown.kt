/*
 * Updates an existing countdown through the countdown DAO, then switches to the main thread to run
 * notifyCountdownUpdated.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.CountdownDayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider

internal suspend fun AddCountdownViewModel.storeUpdatedCountdown(
  bean: CountdownDayBean,
) {
    DatabaseProvider.getInstance().getDatabase().countdownDayDao().update(bean)
    withContext(Dispatchers.Main) {
      notifyCountdownUpdated()
    }
}
