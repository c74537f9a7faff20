/*
 * Drives a date-calculator screen that mirrors four view-model dates into text rows, opens a
 * picker for a row when tapped, and runs three calculations whose results come back through
 * callbacks. Every date is rendered by DateUtils.formatDate with the shared dateFormat field,
 * which a DateFormatChangedEvent can replace at runtime. The LiveData observers and the event
 * handler both read that field, so the format stays consistent either way. Two other EventBus
 * events switch the AppConfig ad-free flag and show or hide the feed-ad container.
 */
package com.tools.countdown.ui.event.fragment

import android.view.View
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.tools.countdown.databinding.FragmentEventBinding
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.DateFormatChangedEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.event.viewmodel.EventViewModel
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DateUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.KeyValueStore

class EventFragment : BaseLazyFragment<EventViewModel, FragmentEventBinding>() {

    /**
     * Read once when the fragment is constructed, falling back to the given pattern when nothing
     * is stored. Any later change arrives only through onDateFormatChangedEvent.
     */
    private var dateFormat: String = KeyValueStore.get("DATE_SHOW_TYPE", "yyyy年MM月dd日 (EE)").toString()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateFormatChangedEvent(event: DateFormatChangedEvent) {
        // Observers fire only on new values, so the handler itself re-renders every shown date.
        // baseDate and secondDate are forced with !!, so it assumes both already hold values.
        // startDate and endDate are skipped while still null.
        dateFormat = event.format
        mDataBinding.beforeBeginText.text = DateUtils.formatDate(viewModel.baseDate.value!!, dateFormat)
        mDataBinding.afterBeginText.text = DateUtils.formatDate(viewModel.secondDate.value!!, dateFormat)
        viewModel.startDate.value?.let { mDataBinding.dayBeginText.text = DateUtils.formatDate(it, dateFormat) }
        viewModel.endDate.value?.let { mDataBinding.dayEndText.text = DateUtils.formatDate(it, dateFormat) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_event

    override fun initView() {
        // The status bar becomes transparent, and the binding's statusBar view is used to offset
        // the content below it.
        ImmersionBar.with(this).transparentStatusBar().statusBarView(mDataBinding.statusBar).init()
        initListener()
    }

    override fun regEvent(): Boolean = true

    /**
     * This one reacts to AddAdStartFeed by showing the container and loading the feed ad again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        AppConfig.setAdFree(false)
        mDataBinding.adContainer.visibility = View.VISIBLE
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer,
            "EventFragment"
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        AppConfig.setAdFree(true)
        mDataBinding.adContainer.visibility = View.GONE
    }

    /**
     * Uses the same container and tag as onAddAdStartFeedEvent, so both paths load into one slot.
     */
    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer,
            "EventFragment"
        )
    }

    /**
     * Each observer is bound to this fragment's lifecycle and formats with whatever dateFormat
     * holds at that moment.
     */
    override fun initDataObserver() {
        viewModel.baseDate.observe(this) {
            mDataBinding.beforeBeginText.text = DateUtils.formatDate(it, dateFormat)
        }

        viewModel.secondDate.observe(this) {
            mDataBinding.afterBeginText.text = DateUtils.formatDate(it, dateFormat)
        }

        viewModel.startDate.observe(this) {
            mDataBinding.dayBeginText.text = DateUtils.formatDate(it, dateFormat)
        }

        viewModel.endDate.observe(this) {
            mDataBinding.dayEndText.text = DateUtils.formatDate(it, dateFormat)
        }
    }

    private fun initListener() {
        mDataBinding.beforeBeginLayout.setOnClickListener {
            viewModel.pickBaseDate(requireActivity())
        }

        mDataBinding.afterBeginLayout.setOnClickListener {
            viewModel.pickSecondDate(requireActivity())
        }

        mDataBinding.dayBeginLayout.setOnClickListener {
            viewModel.pickStartDate(requireActivity())
        }

        mDataBinding.dayEndLayout.setOnClickListener {
            viewModel.pickEndDate(requireActivity())
        }

        mDataBinding.beforeCalculateButton.setOnClickListener {
            // The raw EditText string goes to the view model unparsed. The lambda runs only when
            // the view model produces a date, and writes it to the result row.
            viewModel.addDaysToBaseDate(mDataBinding.beforeDayEdit.text.toString()) { it: Date ->
                mDataBinding.beforeResultText.text = DateUtils.formatDate(it, dateFormat)
            }
        }

        mDataBinding.afterCalculateButton.setOnClickListener {
            viewModel.subtractDaysFromSecondDate(mDataBinding.afterDayEdit.text.toString()) { it: Date ->
                mDataBinding.afterResultText.text = DateUtils.formatDate(it, dateFormat)
            }
        }

        mDataBinding.dayCalculateButton.setOnClickListener {
            // The callback value is shown through toString, so its text is whatever
            // computeDaysBetween passes.
            viewModel.computeDaysBetween { mDataBinding.betweenDayText.text = it.toString() }
        }
    }

}
