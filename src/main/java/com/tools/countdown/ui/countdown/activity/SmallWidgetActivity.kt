/*
 * A screen of saved small widgets, paged by widget size. The view model's smallWidgetSizes list
 * drives both the ViewPager2 pages and the tab labels, so page n and tab n refer to the same size.
 * Each page is a MyWidgetFragment built for one size, with AppWidgetManager.INVALID_APPWIDGET_ID
 * as its widget id.
 */
package com.tools.countdown.ui.countdown.activity

import android.appwidget.AppWidgetManager
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.countdownfy.chamberlain.R
import com.google.android.material.tabs.TabLayoutMediator
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivitySmallWidgetBinding
import com.tools.countdown.db.entity.SmallWidgetSize
import com.tools.countdown.ui.countdown.fragment.MyWidgetFragment
import com.tools.countdown.ui.countdown.viewmodel.MyWidgetViewModel

/**
 * 小组件页面: one tab per widget size, each a MyWidgetFragment listing the saved widgets of that
 * size; a tap opens SmallWidgetSettingActivity with the chosen one.
 */
class SmallWidgetActivity : BaseActivity<MyWidgetViewModel, ActivitySmallWidgetBinding>() {

    override fun getLayoutId() = R.layout.activity_small_widget

    override fun initView() {
        mDataBinding.toolbar.tvTitle.text = "小组件"
        mDataBinding.toolbar.ivBack.setOnClickListener {
            finish()
        }
        // Captured once: the adapter count, createFragment and the tab labels all index this same
        // list.
        val sizes = viewModel.smallWidgetSizes
        // Page fragments are owned by this activity and may be recreated through createFragment,
        // so each page's state comes only from newInstance's arguments.
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = sizes.size

            override fun createFragment(position: Int): Fragment =
                MyWidgetFragment.newInstance(sizes[position], AppWidgetManager.INVALID_APPWIDGET_ID)
        }
        // Runs after the adapter is set, as the mediator reads the page count from it. Middle is
        // labelled 中号组件 and every other size 小号组件.
        TabLayoutMediator(mDataBinding.tabLayout, mDataBinding.viewPager) { tab, position ->
            tab.text = if (sizes[position] == SmallWidgetSize.Middle) "中号组件" else "小号组件"
        }.attach()
    }

    override fun initDataObserver() {
    }

    override fun getStatusBarView() = mDataBinding.toolbar.vStatusBar
}
