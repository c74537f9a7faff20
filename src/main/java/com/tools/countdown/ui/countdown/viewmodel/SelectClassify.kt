/*
 * Stores the given classify as the selected one in selectedClassify.
 */
package com.tools.countdown.ui.countdown.viewmodel

import com.tools.countdown.db.entity.ClassifyBean

internal suspend fun AddCountdownViewModel.selectClassify(
  bean: ClassifyBean,
) {
    selectedClassify.setValue(bean)
}
