/*
 * Replaces the whole classifies value with the given list, without merging.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.ClassifyBean

internal suspend fun AddCountdownViewModel.replaceClassifies(
  list: List<ClassifyBean>,
) {
    classifies.setValue(list)
}
