/*
 * Shows this year's statutory holidays in a vertical list. initView sets up the toolbar, the year
 * label and a RecyclerView with 12dp light-grey dividers, then asks the shared
 * FestivalAndSolarTermViewModel to load its data. initDataObserver passes each holidaysData
 * emission straight to the list adapter. The layout and view model are the same ones
 * PublicVacationActivity uses.
 */
package com.tools.countdown.ui.tool.activity

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivityFestivalSolarTerm1Binding
import com.tools.countdown.ui.tool.adapter.HolidaysAdapter
import com.tools.countdown.ui.tool.viewmodel.FestivalAndSolarTermViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import unnamed.DimenUtils
import java.util.Calendar

class HolidaysActivity : BaseActivity<FestivalAndSolarTermViewModel, ActivityFestivalSolarTerm1Binding>() {

    /**
     * This is lazy so the observer and the RecyclerView setup share one adapter instance, created
     * on first use.
     */
    private val adapter by lazy { HolidaysAdapter() }

    override fun initDataObserver() {
        viewModel.holidaysData.observe(this) {

            // The whole emitted list goes to the adapter. There is no empty-state check here,
            // unlike PublicVacationActivity.
            adapter.setList(it)
        }
    }

    override fun initView() {

        mDataBinding.let {
            it.toolbar.titleText.text = "法定节假日"
            it.toolbar.backButton.setOnClickListener { finish() }
            // The year comes from the device clock when the view is built. The label does not
            // change if the year rolls over while the screen is open.
            it.tvYear.text = Calendar.getInstance().get(Calendar.YEAR).toString()
            with(it.recycleView) {

                layoutManager = LinearLayoutManager(this@HolidaysActivity)
                addItemDecoration(
                    HorizontalDividerItemDecoration.Builder(this@HolidaysActivity)
                        .size(DimenUtils.dp(12))
                        .color(Color.parseColor("#F5F5F8"))
                        .build()
                )
                adapter = this@HolidaysActivity.adapter
            }
        }

        viewModel.doGetPublicVacationData()
        // Only holidaysData is observed by this screen, so what it displays is this call's result.
        viewModel.doGetHolidaysData()
        initPageExtras { }
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_festival_solar_term_1
    }

    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }
}
