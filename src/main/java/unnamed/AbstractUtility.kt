package unnamed

/**
 * Base of [UtilityBase].
 */
internal abstract class AbstractUtility
