package com.tools.countdown.event

/**
 * 刷新分类事件
 */
class RefreshClassifyEvent
