/*
 * Final class with no members, so it cannot be subclassed.
 */
package unnamed;

public final class FinalEmptyHolder {}
