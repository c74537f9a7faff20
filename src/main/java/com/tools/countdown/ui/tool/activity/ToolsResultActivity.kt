/*
 * Turns a birth time, passed as an epoch-millisecond intent extra, into age figures. initView
 * hands the time to the view model, and the observer on dateLiveData converts each emitted date to
 * a local date. It then fills six text views with the nominal age, completed years (shown twice),
 * lunar text, months and days. When the extra is missing, the screen shows a toast and finishes.
 * The ad container is filled only when the app is not ad-free.
 */
package com.tools.countdown.ui.tool.activity

import android.os.Build
import android.view.View
import androidx.annotation.RequiresApi
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.ActivityBirthdayBinding
import com.tools.countdown.ui.tool.viewmodel.ToolsResultViewModel
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.Date
import unnamed.AppConfig
import unnamed.LunarDate

/**
 * 生辰计算
 */
class ToolsResultActivity : BaseActivity<ToolsResultViewModel, ActivityBirthdayBinding>() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_birthday

    override fun getStatusBarView(): View = mDataBinding.includeCommonTitle.vStatusBar

    /**
     * The java.time types used below need API 26, which this annotation declares.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initDataObserver() {
        viewModel.dateLiveData.observe(this) { date ->
            val birthLocalDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate()
            val today = LocalDate.now()

            // ChronoUnit counts whole units between the two local dates. For example, if someone
            // was born on March 10 and today is May 1 twenty-four years later, years is 24 and
            // that anniversary lies before today, so age becomes 25. On the anniversary itself,
            // age stays 24.
            val years = ChronoUnit.YEARS.between(birthLocalDate, today)
            val months = ChronoUnit.MONTHS.between(birthLocalDate, today)
            val days = ChronoUnit.DAYS.between(birthLocalDate, today)

            // 今天晚于本次周岁纪念日时加一
            val age =
                if (today.isAfter(birthLocalDate.plusYears(years))) years + 1 else years

            val lunarDate = LunarDate(date)
            mDataBinding.tv1.text = age.toString()
            mDataBinding.tv2.text = years.toString()
            mDataBinding.tv3.text = lunarDate.getLunarText()
            mDataBinding.tv4.text = years.toString()
            mDataBinding.tv5.text = months.toString()
            mDataBinding.tv6.text = days.toString()

        }
    }

    // 添加生辰计算的广告

    override fun initView() {
        if (intent.hasExtra("DATA")) {
            val timeLong = intent.getLongExtra("DATA", Calendar.getInstance().timeInMillis)
            viewModel.setDate(Date(timeLong))
        } else {
            ToastUtils.showShort("没有传时间过来")
            finish()
        }

        if (!AppConfig.isAdFree()) {
            mDataBinding.flAd.visibility = View.VISIBLE
            loadAd(mDataBinding.flAd, "ToolsResultActivity")
        } else {
            mDataBinding.flAd.visibility = View.GONE
        }

        mDataBinding.includeCommonTitle.tvTitle.text = "生辰计算"
        mDataBinding.includeCommonTitle.ivBack.setOnClickListener { this.finish() }


    }
}
