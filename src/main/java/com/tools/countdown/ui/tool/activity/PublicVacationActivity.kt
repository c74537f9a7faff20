/*
 * Shows this year's public festivals, or an empty-state view when there is nothing to show.
 * initView configures the toolbar, the year label and the list, then requests publicVacationData
 * from the shared view model. Each emission either fills the adapter and shows the list and year,
 * or hides both and shows tvEmpty.
 */
package com.tools.countdown.ui.tool.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivityFestivalSolarTerm1Binding
import com.tools.countdown.ui.tool.adapter.PublicVacationAdapter
import com.tools.countdown.ui.tool.viewmodel.FestivalAndSolarTermViewModel
import unnamed.hide
import unnamed.show
import java.util.Calendar

class PublicVacationActivity : BaseActivity<FestivalAndSolarTermViewModel, ActivityFestivalSolarTerm1Binding>() {

    private val adapter by lazy { PublicVacationAdapter() }

    override fun initDataObserver() {

        viewModel.publicVacationData.observe(this) {

            // Only the first group is checked. For example, [group(list=[]), group(list=[a])]
            // still shows the empty state.
            if(it.isEmpty() || it.first().list.isEmpty()){
                mDataBinding.tvEmpty.show()
                mDataBinding.flData.hide()
                mDataBinding.tvYear.hide()
            }else{
                mDataBinding.flData.show()
                mDataBinding.tvEmpty.hide()
                mDataBinding.tvYear.show()
                // The adapter is only updated in this branch. On an empty emission, earlier rows
                // stay in the adapter but sit hidden inside flData.
                adapter.setList(it)
            }
        }
    }

    override fun initView() {

        mDataBinding.let {
            it.toolbar.titleText.text = "公众节日"
            it.toolbar.backButton.setOnClickListener { finish() }
            // The year is read once from the device clock, so it shows the calendar year at screen
            // creation.
            it.tvYear.text = Calendar.getInstance().get(Calendar.YEAR).toString()
            with(it.recycleView) {
                layoutManager = LinearLayoutManager(this@PublicVacationActivity)
                adapter = this@PublicVacationActivity.adapter
            }
        }
        viewModel.doGetPublicVacationData()
        initPageExtras { }
    }

    override fun getLayoutId(): Int {

        return R.layout.activity_festival_solar_term_1
    }

    override fun getStatusBarView(): View? {
        return mDataBinding.toolbar.vStatusBar
    }
}
