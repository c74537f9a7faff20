/*
 * Inserts a record through the record DAO on the caller's dispatcher, then switches to the main
 * thread so notifyRecordSaved runs there.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.RecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.DatabaseProvider

internal suspend fun AddCountdownViewModel.insertRecord(
  bean: RecordBean,
) {
    DatabaseProvider.getInstance().getDatabase().recordDao().insert(bean)
    withContext(Dispatchers.Main) {
      notifyRecordSaved()
    }
}
