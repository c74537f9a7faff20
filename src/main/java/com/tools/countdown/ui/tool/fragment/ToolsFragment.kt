/*
 * Shows the current date as single-character tiles split into year, month and day rows, above a
 * list of today-in-history items. initView builds the tiles and attaches a HistoryAdapter to the
 * RecyclerView. initDataObserver passes each list that ToolsViewModel emits to that adapter.
 * lazyLoadData asks the view model for the current month and day. Two event-bus handlers switch
 * the AppConfig ad-free setting on or off.
 */
package com.tools.countdown.ui.tool.fragment

import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.tools.countdown.databinding.FragmentToolsBinding
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.tool.adapter.HistoryAdapter
import com.tools.countdown.ui.tool.viewmodel.ToolsViewModel
import java.util.Calendar
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DateUtils
import unnamed.DimenUtils
import org.greenrobot.eventbus.Subscribe

class ToolsFragment : BaseLazyFragment<ToolsViewModel, FragmentToolsBinding>() {

    private var historyAdapter: HistoryAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_tools
    }

    override fun regEvent(): Boolean {
        return true
    }

    override fun initView() {
        mDataBinding.let {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarView(it.vStatusBar)
                .init()
            //日期字符串逐位拆分：前4位放年，接着2位放月，其余放日
            val dateString = DateUtils.formatDate(Date())
            // Characters are placed by position: indices 0–3 go to llYear, 4–5 to llMonth and
            // every later one to llDay. Any separator in the formatted string therefore becomes a
            // tile too.
            var index = 0
            for (c in dateString) {
                if (index < 4) {
                    it.llYear.addView(createDigitView(c.toString()))
                } else if (index < 6) {
                    it.llMonth.addView(createDigitView(c.toString()))
                } else {
                    it.llDay.addView(createDigitView(c.toString()))
                }
                index++
            }

            it.recycleView.layoutManager = LinearLayoutManager(requireContext())
            // historyAdapter?.setList in initDataObserver skips updates while this is still null,
            // so a list shows only if it arrives after this line.
            historyAdapter = HistoryAdapter()
            it.recycleView.adapter = historyAdapter

            initListener()
        }
    }

    /**
     * Builds one centred 36sp tile with a 3dp right margin, which keeps neighbouring tiles in a
     * row from touching.
     */
    private fun createDigitView(text: String): TextView {
        val digitView = TextView(requireContext())
        digitView.setBackgroundResource(R.drawable.ic_history_day_bg)
        digitView.gravity = Gravity.CENTER
        digitView.text = text
        digitView.setTextColor(Color.parseColor("#FF5062EB"))
        digitView.textSize = 36f
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, DimenUtils.dp(3), 0)
        digitView.layoutParams = params
        return digitView
    }

    override fun initDataObserver() {
        mDataBinding.let {
            // The fragment is the lifecycle owner, and each emitted list is handed whole to
            // setList.
            viewModel.historyItems.observe(this){
                historyAdapter?.setList(it)
            }
        }
    }

    private fun initListener() {
        mDataBinding.let {

        }
    }

    override fun lazyLoadData() {
        val calendar = Calendar.getInstance()
        // Calendar.MONTH counts from zero, so adding 1 gives 1–12. Both values are sent as
        // unpadded strings, for example "3" and "7".
        val month = (calendar.get(Calendar.MONTH) + 1).toString()
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        viewModel.loadTodayInHistory(month,day)
    }

    /**
     * RemoveAdStartFeed sets the start-feed flag and AddAdStartFeed clears it, both on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        AppConfig.setAdFree(true)
    }

    /**
     * Runs on the main thread and sets the ad-free flag to false.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        AppConfig.setAdFree(false)
    }
}
