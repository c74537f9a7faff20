package com.tools.countdown.event

/**
 * 显示提醒弹窗事件
 */
class RemindingDialogEvent
