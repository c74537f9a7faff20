// Stand-in for the maker's ad SDK (com.jallenia.ad): the kinds of start-up tasks.
package com.jallenia.ad.taskchain

enum class TaskType {
    /** A start-up interstitial ad, run by the chain itself. */
    INTERSTITIAL_1,
    CUSTOM_1,
    CUSTOM_2,
    CUSTOM_3,
    /** The privacy agreement. */
    PRIVACY,
}
