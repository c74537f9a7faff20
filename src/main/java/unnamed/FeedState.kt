package unnamed

/**
 * A state that is not final yet: whether it is active and the holder it keeps, if any.
 */
internal interface FeedState {
    val isActive: Boolean
    val handle: StateHolder?
}

/**
 * What a [FeedState] holds.
 */
internal class StateHolder
