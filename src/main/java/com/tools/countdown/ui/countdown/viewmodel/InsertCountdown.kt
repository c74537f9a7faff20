/*
 * Inserts a new countdown through the countdown DAO on the caller's dispatcher, then switches to
 * the main thread to announce the save.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.CountdownDayBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider

internal suspend fun AddCountdownViewModel.insertCountdown(
  bean: CountdownDayBean,
) {
    DatabaseProvider.getInstance().getDatabase().countdownDayDao().insert(bean)
    withContext(Dispatchers.Main) {
      notifyCountdownSaved()
    }
}
