/*
 * Hosts a MyWidgetFragment for setting up a small or middle home-screen widget. initView reads the
 * widget id and "SMALL_WIDGET_TYPE" from the launch extras, picks the size and toolbar title from
 * the type, and adds the fragment into fl_model with the size, id and true.
 */
package com.tools.countdown.ui.countdown.activity

import android.appwidget.AppWidgetManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.databinding.ActivityDefaultWidgetSettingBinding
import com.tools.countdown.db.entity.SmallWidgetSize
import com.tools.countdown.ui.countdown.fragment.MyWidgetFragment

class DefaultWidgetSettingActivity : BaseActivity<BaseViewModel<*>, ActivityDefaultWidgetSettingBinding>(){

    private var widgetSize = SmallWidgetSize.Small
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID

    override fun getLayoutId() = R.layout.activity_default_widget_setting

    override fun initDataObserver() {

    }

    override fun initView() {

        mDataBinding.let {


            // Bundle.getInt gives 0, the same value as INVALID_APPWIDGET_ID, when the key is
            // missing; the fallback covers null extras.
            appWidgetId = intent?.extras?.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID)?: AppWidgetManager.INVALID_APPWIDGET_ID

            val widgetType = intent?.extras?.getString("SMALL_WIDGET_TYPE")

            // Only the exact string "DEFAULT_MIDDLE" selects Middle; any other value or none gives
            // Small.
            it.toolbar.titleText.text = if (widgetType == "DEFAULT_MIDDLE") {
                widgetSize = SmallWidgetSize.Middle
                "中号组件"
            } else {
                widgetSize = SmallWidgetSize.Small
                "小号组件"
            }

            it.toolbar.backButton.setOnClickListener {
                finish()
            }


            // commitNow runs the add synchronously, and AllowingStateLoss lets it proceed even
            // after state has been saved.
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_model, MyWidgetFragment.newInstance(widgetSize,appWidgetId,true))
                .commitNowAllowingStateLoss()

        }

    }

    override fun getStatusBarView() = mDataBinding.toolbar.vStatusBar


}
