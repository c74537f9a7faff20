/*
 * Lets the user pick a small-widget template from a three-column grid, preview it with a chosen
 * countdown and save it. initView fills the grid from viewModel.smallWidgetModels, sets the
 * starting selection and inflates that model's template into modelContainer. Item clicks move
 * selectedPosition and inflate the new template. The countdown arrives through noteBookLiveData
 * and is kept in selectedBean, so whichever comes last, inflation or data, fills the preview's
 * name and day views. Saving waits for the interstitial ad to finish, then hands the selected
 * model and bean to the view model.
 */
package com.tools.countdown.ui.countdown.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.tools.countdown.databinding.ActivitySmallWidgetSettingBinding
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.db.entity.SmallWidgetModelBean
import com.tools.countdown.ui.countdown.adapter.SmallWidgetAdapter
import com.tools.countdown.ui.countdown.viewmodel.SmallWidgetSettingViewModel
import unnamed.AppConfig
import unnamed.hide

/**
 * 小部件设置主页面
 */
class SmallWidgetSettingActivity : BaseActivity<SmallWidgetSettingViewModel, ActivitySmallWidgetSettingBinding>() {
    private var adapter: SmallWidgetAdapter? = null
    /**
     * Index into viewModel.smallWidgetModels. It starts at 0, or at the model of the same type that
     * the caller passed as MODEL_BEAN, so the list must be non-empty before initView runs
     * inflateTemplate.
     */
    private var selectedPosition = 0
    /**
     * Last countdown delivered by noteBookLiveData; it stays null until one arrives, and
     * inflateTemplate uses it to fill a freshly inflated preview.
     */
    private var selectedBean: NoteBookBean? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_small_widget_setting
    }

    override fun initDataObserver() {
        // Each new countdown updates the title text and, if a template is already inflated, its
        // preview as well.
        viewModel.noteBookLiveData.observe(this) { noteBookBean ->
            selectedBean = noteBookBean
            mDataBinding.eventNameText.text = noteBookBean.name
            updatePreviewText(noteBookBean)
        }
    }

    override fun initView() {
        mDataBinding.recycleView.layoutManager = GridLayoutManager(this, 3)
        mDataBinding.recycleView.addItemDecoration(GridSpacingItemDecoration(10, 10, false))
        // When opened through startWithModel, the selection starts at the first model whose type
        // matches; indexOfFirst gives -1 when none matches, and coerceAtLeast turns that into 0,
        // so an unknown type selects the first model.
        intent.getParcelableExtra<SmallWidgetModelBean>("MODEL_BEAN")?.let { bean ->
            selectedPosition = viewModel.smallWidgetModels.indexOfFirst { it.type == bean.type }.coerceAtLeast(0)
        }
        // The adapter gets the starting index so its highlight matches selectedPosition before any
        // click.
        adapter = SmallWidgetAdapter(selectedPosition)
        adapter!!.setList(viewModel.smallWidgetModels)
        mDataBinding.recycleView.adapter = adapter
        if (AppConfig.isAdFree()) {
            mDataBinding.ivAd.hide()
        }
        // This runs after selectedPosition is settled, so the preview shows the same template the
        // grid highlights.
        inflateTemplate()
        initListener()
    }

    override fun getStatusBarView(): View =
        mDataBinding.commonTitle.vStatusBar

    private fun onCreateWidgetClick(view: View?) {
        // The save runs only in onFinish, after the ad flow ends; selectedBean is passed as it is,
        // so it may be null if no countdown was delivered yet.
        showInterstitialAd(onFinish = {
            viewModel.save(
                    this@SmallWidgetSettingActivity,
                    viewModel.smallWidgetModels[selectedPosition],
                    selectedBean
            )
        })
    }

    private fun inflateTemplate() {
        // Old previews are removed first so the container holds a single child, which
        // updatePreviewText reads at index 0.
        mDataBinding.modelContainer.removeAllViews()
        // attachToRoot is false, so the container only supplies layout params and addView does the
        // attaching.
        val templateView = LayoutInflater.from(this@SmallWidgetSettingActivity).inflate(
                viewModel.smallWidgetModels[selectedPosition].templateResource, mDataBinding.modelContainer, false
        )
        mDataBinding.modelContainer.addView(templateView)
        selectedBean?.let { updatePreviewText(it) }
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun onCountdownSelectClick(view: View?) {
        viewModel.showCountdownDialog(this)
    }

    private fun initListener() {
        mDataBinding.saveLayout.setOnClickListener{ view -> onCreateWidgetClick(view) }
        mDataBinding.countdownSelectLayout.setOnClickListener { view -> onCountdownSelectClick(view) }
        mDataBinding.commonTitle.ivBack.setOnClickListener { view -> onBackClick(view) }
        adapter?.setOnItemClickListener { adapter, view, position -> onWidgetItemClick(adapter, view, position) }
    }

    private fun onWidgetItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A click on the item that is already selected does nothing, so the same template is not
        // rebuilt.
        if (selectedPosition != position) {
            selectedPosition = position
            this.adapter?.setSelectedPosition(selectedPosition)
            inflateTemplate()
        }
    }

    private fun updatePreviewText(noteBookBean: NoteBookBean) {
        // Before any template is inflated there is nothing to fill; the bean is shown once
        // inflateTemplate calls this again.
        if (mDataBinding.modelContainer.childCount > 0) {
            val view = mDataBinding.modelContainer.getChildAt(0)
            // Each template layout is expected to hold both ids, as the lookups are used without a
            // null check.
            val tvEventName = view.findViewById<TextView>(R.id.tv_event_name)
            val tvBetweenDay = view.findViewById<TextView>(R.id.tv_between_day)
            // isExpired is checked first, so an expired countdown with targetDays 0 still gets the
            // expired suffix; only an unexpired one at 0 gets the today suffix, and every other
            // one gets the remaining suffix.
            val suffix = if (noteBookBean.isExpired) "已经" else if (noteBookBean.targetDays == 0) "就是今天" else "还有"
            tvEventName.text = noteBookBean.name + suffix
            // The day count is shown as a bare number, e.g. targetDays 12 shows "12".
            tvBetweenDay.text = noteBookBean.targetDays.toString()
        }
    }

    companion object {
        fun start(context: Context) {
            // This opens with no extra, so initView keeps selectedPosition at 0 and selects the
            // first model.
            val starter = Intent(context, SmallWidgetSettingActivity::class.java)
            context.startActivity(starter)
        }

        fun startWithModel(context: Context, bean: SmallWidgetModelBean) {
            val starter = Intent(context, SmallWidgetSettingActivity::class.java)
            // The bean travels as a Parcelable extra under MODEL_BEAN, the key initView reads
            // back.
            starter.putExtra("MODEL_BEAN", bean)
            context.startActivity(starter)
        }
    }
}
