// Stand-in for the maker's ad SDK (com.jallenia.ad), which no registry serves. The task chain is
// not an ad: it runs the listed start-up tasks one after another. The host runs each task in
// TaskChainListener.task and calls nextTask when it is done; INTERSTITIAL_1 the chain runs itself
// (through SQAdManager, which shows no ad) and then moves on.
package com.jallenia.ad.taskchain

import android.app.Activity
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.listener.TaskChainListener

object TaskChain {

    private var tasks: List<TaskType> = emptyList()
    private var listener: TaskChainListener? = null
    private var index = -1

    /** Sets the tasks to run, in order, and who runs them; nothing runs until [startTask]. */
    fun setTask(activity: Activity, tasks: List<TaskType>, listener: TaskChainListener) {
        this.tasks = tasks.toList()
        this.listener = listener
        index = -1
    }

    /** Runs the first task. */
    fun startTask(activity: Activity) {
        index = -1
        runNext(activity)
    }

    /** The task [type] is done: runs the one after it (a call for any other task is ignored). */
    fun nextTask(activity: Activity, type: TaskType) {
        if (index in tasks.indices && tasks[index] == type) {
            runNext(activity)
        }
    }

    private fun runNext(activity: Activity) {
        val host = listener ?: return
        index++
        if (index >= tasks.size) {
            listener = null
            host.taskComplete()
            return
        }
        val type = tasks[index]
        if (type == TaskType.INTERSTITIAL_1) {
            SQAdManager.showInterstitialAd(activity) { nextTask(activity, type) }
        } else {
            host.task(type)
        }
    }
}
