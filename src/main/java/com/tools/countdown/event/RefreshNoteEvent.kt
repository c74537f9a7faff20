package com.tools.countdown.event

/**
 * 重新读取便签
 */
class RefreshNoteEvent
