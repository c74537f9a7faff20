/*
 * A FeedState with a null handle whose isActive is fixed at construction; toString shows it as
 * Active or New.
 */
package unnamed

// Empty or New
private class EmptyState(private val active: Boolean) : FeedState {
    override val isActive: Boolean
        get() = active

    override val handle: StateHolder?
        get() = null

    override fun toString(): String = "Empty{${if (isActive) "Active" else "New"}}"
}
