package com.tools.countdown.event

/**
 * 引导教学事件
 */
class GuideTeachingEvent
