package com.tools.countdown.event

/**
 * Ads (the start feed) are removed.
 */
class RemoveAdStartFeed
