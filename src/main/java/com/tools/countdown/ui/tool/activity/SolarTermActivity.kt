/*
 * Shows a list of solar term entries in a three-column staggered grid. initView sets up the
 * toolbar and grid, then asks the view model to load the data. The observer registered in
 * initDataObserver passes each emitted list to the adapter, which replaces what it showed before.
 * An interstitial ad is requested once the view is set up.
 */
package com.tools.countdown.ui.tool.activity

import android.view.View
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivityFestivalSolarTerm1Binding
import com.tools.countdown.ui.tool.adapter.SolarTermAdapter
import com.tools.countdown.ui.tool.viewmodel.FestivalAndSolarTermViewModel
import java.util.Calendar
import unnamed.hide

class SolarTermActivity :
    BaseActivity<FestivalAndSolarTermViewModel, ActivityFestivalSolarTerm1Binding>() {

    private val adapter: SolarTermAdapter by lazy { SolarTermAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_festival_solar_term_1

    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun initDataObserver() {
        viewModel.solarTermLiveData.observe(this) { data ->
            adapter.setList(data)
        }
    }

    override fun initView() {
        mDataBinding.toolbar.titleText.text = "节日节气"
        mDataBinding.toolbar.backButton.setOnClickListener { finish() }
        val calendar = Calendar.getInstance()
        mDataBinding.tvYear.text = calendar.get(Calendar.YEAR).toString()
        // The current year is written into tvYear and then hidden straight away, so it does not
        // appear on this screen.
        mDataBinding.tvYear.hide()
        mDataBinding.recycleView.layoutManager =
            StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        mDataBinding.recycleView.adapter = adapter
        viewModel.doGetSolarTermData()
        showInterstitialAd {}
    }

}
