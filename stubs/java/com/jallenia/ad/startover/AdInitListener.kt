// Stand-in for the maker's ad SDK (com.jallenia.ad): the callbacks of its set-up.
package com.jallenia.ad.startover

interface AdInitListener {
    /** The SDK is set up (the user has accepted the agreement). */
    fun adInitCallBack()

    /** The user has not accepted the agreement yet: show it. */
    fun showYinSi()

    fun updateChannel(channel: String)

    fun uMengInitCallBack()
}
