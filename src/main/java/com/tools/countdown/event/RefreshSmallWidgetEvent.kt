package com.tools.countdown.event

/**
 * 刷新小组件事件
 */
class RefreshSmallWidgetEvent
