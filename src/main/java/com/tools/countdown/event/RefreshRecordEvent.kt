package com.tools.countdown.event

/**
 * 刷新记录事件
 */
class RefreshRecordEvent
