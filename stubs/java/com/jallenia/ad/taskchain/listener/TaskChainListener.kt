// Stand-in for the maker's ad SDK (com.jallenia.ad): the host of a task chain.
package com.jallenia.ad.taskchain.listener

import com.jallenia.ad.taskchain.TaskType

interface TaskChainListener {
    /** Run the task [type]; call TaskChain.nextTask when it is done. */
    fun task(type: TaskType)

    /** Every task of the chain is done. */
    fun taskComplete()
}
