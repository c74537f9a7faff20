package com.tools.countdown.event

/**
 * Ads (the start feed) are shown again.
 */
class AddAdStartFeed
