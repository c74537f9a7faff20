package unnamed

/**
 * Posted by [UseTimeTracker.start] each time the app starts being used.
 */
class UsageEvent
