package com.tools.countdown.db.entity

/**
 * Repeat options for notebook entries; NoteBookBean stores the type string.
 */
enum class NoteRepeatType(val type: String) {
        NONE("不重复"),
        REPEAT_WEEK("周重复"),
        REPEAT_MONTH("月重复"),
        REPEAT_YEAR("年重复");
}
