package unnamed

/**
 * Open internal subclass of AbstractUtility with no members of its own.
 */
internal open class UtilityBase : AbstractUtility()
