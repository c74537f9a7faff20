/*
 * Looks up classifies matching a name through the classify DAO and selects the first match on the
 * main thread.
 */
package com.tools.countdown.ui.countdown.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider

internal suspend fun AddCountdownViewModel.selectClassifyByName(
  name: String,
) {
    val bean = DatabaseProvider.getInstance().getDatabase().classifyDao().get(name)
    // An empty result leaves the current selection unchanged, and any matches after the first are
    // ignored.
    bean.firstOrNull()?.let {
      withContext(Dispatchers.Main) {
        selectClassify(it)
      }
    }
}
