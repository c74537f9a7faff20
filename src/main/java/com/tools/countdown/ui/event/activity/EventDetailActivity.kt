/*
 * Shows one event group received in the intent under "DATA", with its header details and a list of
 * the group's events. initView reads the group, fills the header, builds the list and its adapter,
 * and then asks the view model for the events of that group id. The observer set in
 * initDataObserver pushes each emitted list into both the count text and the adapter. Tapping a
 * row opens the countdown editor in add or modify mode, and a RefreshCountdownEvent handled on the
 * main thread reloads the same group's events.
 */
package com.tools.countdown.ui.event.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.ActivityEventDetailBinding
import com.tools.countdown.db.entity.EventGroupBean
import com.tools.countdown.event.RefreshCountdownEvent
import com.tools.countdown.ui.countdown.activity.AddCountdownActivity
import com.tools.countdown.ui.event.adapter.EventAdapter
import com.tools.countdown.ui.event.viewmodel.EventDetailViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import unnamed.DimenUtils
import org.greenrobot.eventbus.Subscribe

class EventDetailActivity : BaseActivity<EventDetailViewModel, ActivityEventDetailBinding>() {

    companion object

    //传入的eventGroup
    private var group: EventGroupBean? = null

    private var adapter: EventAdapter? = null

    override fun regEvent(): Boolean = true
    override fun getLayoutId(): Int = R.layout.activity_event_detail

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initDataObserver() {
        // Each emission replaces the adapter's whole list, and the count shows its size, so a list
        // of 3 events shows "3".
        viewModel.events.observe(this) {
            mDataBinding.eventCountText.text = it.size.toString()
            adapter?.setList(it)
        }
    }

    override fun initView() {
        //data
        group = intent.getParcelableExtra("DATA")
        // Without a group the screen cannot be filled, so it toasts and finishes before any of the
        // group!! reads below are reached.
        if (group == null) {
            ToastUtils.showShort("数据异常")
            finish()
            return
        }
        //view init
        mDataBinding.toolbar.titleText.text = group!!.groupName
        mDataBinding.logoImage.setImageResource(group!!.logoResource)
        mDataBinding.groupNameText.text = group!!.chineseName
        mDataBinding.englishNameText.text = group!!.englishName
        mDataBinding.rootLayout.setBackgroundResource(group!!.pageBackgroundResource)
        //recycle event item
        mDataBinding.recycleView.layoutManager = LinearLayoutManager(this)
        // A transparent 10 dp divider only adds vertical spacing between rows.
        mDataBinding.recycleView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(this).size(DimenUtils.dp(10))
                .color(Color.TRANSPARENT).build()
        )
        adapter = EventAdapter()
        // Clicks are routed to onItemClicked, which reads the view model's current list rather
        // than the adapter's data.
        adapter!!.setOnItemClickListener { adapter, view, position -> onItemClicked(adapter, view, position) }
        mDataBinding.recycleView.adapter = adapter

        //Listener
        initListener()
        //data
        viewModel.getEvent(group!!.id)
    }

    private fun initListener() {
        mDataBinding.toolbar.backButton.setOnClickListener { onBackClicked(it) }
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions come from the adapter, which holds the list last set from viewModel.events, so the
        // index maps straight into that value.
        val dataList = viewModel.events.value!!
        val data = dataList[position]
        // An event with no countdown yet opens the add flow with just its event; otherwise the
        // modify flow gets the whole event-with-countdown pair.
        if (data.countdownDayBean == null) {
            AddCountdownActivity.startEventAdd(this, data.eventBean)
        } else {
            AddCountdownActivity.startEventModify(this, data)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCountdownEvent(event: RefreshCountdownEvent) {
        // Reloading with the same group id lets the observer refresh both the list and the count.
        viewModel.getEvent(group!!.id)
    }
}
