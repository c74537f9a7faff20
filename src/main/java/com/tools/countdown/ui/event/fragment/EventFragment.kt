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
import unnamed.DateFormatOptions
import unnamed.EventSubscribe
import unnamed.KeyValueStore

class EventFragment : BaseLazyFragment<EventViewModel, FragmentEventBinding>() {

    /**
     * Read once when the fragment is created. Later format changes arrive only through
     * onDateFormatChangedEvent, which overwrites this copy.
     */
    private var dateFormat: String = KeyValueStore.get("DATE_SHOW_TYPE", "yyyy年MM月dd日 (EE)").toString()

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onDateFormatChangedEvent(event: DateFormatChangedEvent) {
        dateFormat = event.format
        // Re-renders the dates already on screen in the new format. Base and second dates are read
        // with !!, so they must hold a value here. Start and end dates are skipped while unset.
        binding.beforeBeginText.text = DateFormatOptions.format(viewModel.baseDate.value!!, dateFormat)
        binding.afterBeginText.text = DateFormatOptions.format(viewModel.secondDate.value!!, dateFormat)
        viewModel.startDate.value?.let { binding.dayBeginText.text = DateFormatOptions.format(it, dateFormat) }
        viewModel.endDate.value?.let { binding.dayEndText.text = DateFormatOptions.format(it, dateFormat) }
    }

    override fun getLayoutId(): Int = R.layout.fragment_event

    override fun initView() {
        ImmersionBar.with(this).azHLrXgXCS().ofj(binding.statusBar).cukUo3()
        initListener()
    }

    override fun regEvent(): Boolean = true

    /**
     * Both handlers share one name. The event parameter type decides which one runs. This one
     * reacts to AddAdStartFeed by showing the container and loading the feed ad again.
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: AddAdStartFeed) {
        AppConfig.adRemoved = false
        binding.adContainer.visibility = View.VISIBLE
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            binding.adContainer,
            "EventFragment"
        )
    }

    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Hiding with GONE also frees the layout space the ad took.
        AppConfig.adRemoved = true
        binding.adContainer.visibility = View.GONE
    }

    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            binding.adContainer,
            "EventFragment"
        )
    }

    override fun initDataObserver() {
        // Each observer formats with the current dateFormat, so later format changes depend on the
        // event handler above.
        viewModel.baseDate.observe(this) {
            binding.beforeBeginText.text = DateFormatOptions.format(it, dateFormat)
        }

        viewModel.secondDate.observe(this) {
            binding.afterBeginText.text = DateFormatOptions.format(it, dateFormat)
        }

        viewModel.startDate.observe(this) {
            binding.dayBeginText.text = DateFormatOptions.format(it, dateFormat)
        }

        viewModel.endDate.observe(this) {
            binding.dayEndText.text = DateFormatOptions.format(it, dateFormat)
        }
    }

    private fun initListener() {
        binding.beforeBeginLayout.setOnClickListener {
            viewModel.pickBaseDate(requireActivity())
        }

        binding.afterBeginLayout.setOnClickListener {
            viewModel.pickSecondDate(requireActivity())
        }

        binding.dayBeginLayout.setOnClickListener {
            viewModel.pickStartDate(requireActivity())
        }

        binding.dayEndLayout.setOnClickListener {
            viewModel.pickEndDate(requireActivity())
        }

        binding.beforeCalculateButton.setOnClickListener {
            // The raw field text is passed on unparsed. Only a successful result reaches the
            // callback.
            viewModel.addDaysToBaseDate(binding.beforeDayEdit.text.toString()) { it: Date ->
                binding.beforeResultText.text = DateFormatOptions.format(it, dateFormat)
            }
        }

        binding.afterCalculateButton.setOnClickListener {
            viewModel.subtractDaysFromBaseDate(binding.afterDayEdit.text.toString()) { it: Date ->
                binding.afterResultText.text = DateFormatOptions.format(it, dateFormat)
            }
        }

        binding.dayCalculateButton.setOnClickListener {
            // The day count is shown as a plain number, not through dateFormat.
            viewModel.computeDaysBetween { binding.betweenDayText.text = it.toString() }
        }
    }

}
