package com.tools.countdown.event

/**
 * 刷新倒计时事件
 */
class RefreshCountdownEvent
