/*
 * Shows the detail screen for one countdown item: its name, day count, target date, repeat range,
 * custom text colour and background, plus a list of its records. initView takes the item from the
 * "DATA" extra, binds it, wires the listeners and asks the view model for the records. After that,
 * the view model's countdownDay and records LiveData drive re-binding and the adapter list, and a
 * null countdownDay closes the screen. A background choice comes back through backgroundLauncher,
 * which writes into the bean and saves it with viewModel.update. EventBus refresh events, enabled
 * by regEvent, make the view model reload the item or its records.
 */
package com.tools.countdown.ui.countdown.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivityCountdownDetailBinding
import com.tools.countdown.db.entity.CountdownDayWithClassifyBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.event.RefreshCountdownEvent
import com.tools.countdown.event.RefreshRecordEvent
import com.tools.countdown.ui.countdown.adapter.RecordAdapter
import com.tools.countdown.ui.countdown.viewmodel.CountdownDetailViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.CountdownCalculator
import unnamed.DimenUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.PreviewHelper
import unnamed.StoragePermissionHelper
import unnamed.hide
import unnamed.show

class CountdownDetailActivity : BaseActivity<CountdownDetailViewModel, ActivityCountdownDetailBinding>() {

    /**
     * Shared by all callbacks, many of which use !! on it, so it must be set before bindViews, the
     * launcher result or any listener runs.
     */
    private var countdownDay: CountdownDayWithClassifyBean? = null
    private var backgroundPath: String? = null
    /**
     * applyTextColor reads 0 as "no custom colour" and uses its fixed palette instead.
     */
    private var textColor = 0

    private var recordAdapter: RecordAdapter? = null

    /**
     * Registered as a field so it exists before the activity starts. The result only writes into
     * the bean and saves it; views are redrawn when the view model's countdownDay emits again, not
     * here.
     */
    private val backgroundLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        if (it.resultCode == Activity.RESULT_OK) {
            it.data?.let { data ->
                backgroundPath = data.getStringExtra("BACKGROUND_PATH")
                // A missing extra keeps the current colour as the default.
                textColor = data.getIntExtra("TEXT_COLOR", textColor)

                // A null path is stored as an empty string, which loadBackgroundImage skips.
                countdownDay!!.countdownDayBean.backgroundPath = backgroundPath ?: ""
                countdownDay!!.countdownDayBean.textColor = textColor

                viewModel.update(countdownDay!!.countdownDayBean)
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_countdown_detail

    override fun initDataObserver() {
        viewModel.countdownDay.observe(this) {
            // A null item closes the screen instead of being bound.
            if (it == null) {
                finish()
                return@observe
            }

            countdownDay = it
            CountdownCalculator.updateShowing(it.countdownDayBean)

            bindViews()
        }

        viewModel.records.observe(this) {
            recordAdapter?.setList(it)
        }
    }

    override fun initView() {
        mDataBinding.let {

            // Without this extra, the method returns after the toolbar setup, so no list,
            // listeners or record loading are set up.
            countdownDay = intent.getParcelableExtra("DATA")
            if (!AppConfig.isAdFree()){
                it.ivAd.show()
            }

            it.toolbar.titleText.text = "详情"
            it.toolbar.ivAction.show()
            it.toolbar.ivAction.setImageResource(R.drawable.ic_countdown_edit)

            it.toolbar.backButton.setOnClickListener {
                finish()
            }

            val data = countdownDay ?: return

            textColor = data.countdownDayBean.textColor
            backgroundPath = data.countdownDayBean.backgroundPath

            it.toolbar.ivAction.setOnClickListener {
                // Reads the field, not data, so editing opens with the most recently emitted item.
                AddCountdownActivity.startModify(this@CountdownDetailActivity, countdownDay!!)
            }

            it.recycleView.layoutManager = LinearLayoutManager(this@CountdownDetailActivity)
            it.recycleView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(this@CountdownDetailActivity)
                    .size(DimenUtils.dp(10))
                    .color(Color.TRANSPARENT)
                    .build()
            )

            val recordAdapter = RecordAdapter()
            // Indexes viewModel.records.value by adapter position, which relies on the adapter
            // holding that same list from the records observer.
            recordAdapter.setOnItemClickListener { adapter, view, position ->
                AddCountdownActivity.startRecordModify(this@CountdownDetailActivity, viewModel.records.value!![position])
            }

            this.recordAdapter = recordAdapter
            it.recycleView.adapter = recordAdapter

            bindViews()

            initListener()

            viewModel.loadRecords(countdownDay!!.countdownDayBean)
        }
    }

    /**
     * Recomputes itemShowing through CountdownCalculator before reading it, so the name suffix,
     * day count, date and range title all come from one fresh calculation.
     */
    private fun bindViews() = mDataBinding.let {
        applyTextColor()
        loadBackgroundImage()

        val data = countdownDay!!

        CountdownCalculator.updateShowing(data.countdownDayBean)

        // The between text is appended with no separator, so the label is the event name directly
        // followed by that text.
        it.eventNameText.text = data.countdownDayBean.eventName + data.countdownDayBean.itemShowing.itemBetweenText
        it.betweenDayText.text = data.countdownDayBean.itemShowing.itemBetweenDay.toString()
        it.targetDateText.text = data.countdownDayBean.itemShowing.itemTargetDay

        // valueOf throws IllegalArgumentException if the stored string matches no RepeatType
        // constant.
        val repeatType = RepeatType.valueOf(data.countdownDayBean.repeatType)
        if (repeatType == RepeatType.NONE) {
            it.tvRepeatDay.hide()
        } else {
            it.tvRepeatDay.show()
            it.tvRepeatDay.text = data.countdownDayBean.itemShowing.itemRangeTitle
        }
    }

    private fun applyTextColor() = mDataBinding.let {
        // 0 means no custom text color was chosen, so the default palette is used
        if (textColor == 0) {
            it.eventNameText.setTextColor(Color.WHITE)
            it.betweenDayText.setTextColor(Color.parseColor("#FF333333"))
            it.dayText.setTextColor(Color.parseColor("#FF767676"))
            it.targetDateText.setTextColor(Color.parseColor("#FF691523"))
            it.tvRepeatDay.setTextColor(Color.parseColor("#FF691523"))
        } else {
            it.eventNameText.setTextColor(textColor)
            it.betweenDayText.setTextColor(textColor)
            it.dayText.setTextColor(textColor)
            it.targetDateText.setTextColor(textColor)
            it.tvRepeatDay.setTextColor(textColor)
        }
    }

    /**
     * A null or empty path loads nothing, so whatever image the view already shows stays. Corners
     * are rounded by 60dp.
     */
    private fun loadBackgroundImage() = mDataBinding.let {
        backgroundPath?.takeIf { it.isNotEmpty() }?.let {
            Glide.with(this@CountdownDetailActivity)
                .load(it)
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DimenUtils.dp(60))))
                .into(mDataBinding.backgroundImage)
        }
    }

    private fun initListener() = mDataBinding.let {
        // Sends the current path and colour so the picker starts from them; the result returns to
        // backgroundLauncher.
        it.backgroundText.setOnClickListener {
            val intent = Intent(this@CountdownDetailActivity, BackgroundSelectActivity::class.java)
            intent.putExtra("BACKGROUND_PATH", backgroundPath)
            intent.putExtra("TEXT_COLOR", textColor)
            backgroundLauncher.launch(intent)
        }

        it.smallWidgetText.setOnClickListener {
            startActivity(Intent(this@CountdownDetailActivity, SmallWidgetActivity::class.java))
        }

        it.recordText.setOnClickListener {
            AddCountdownActivity.startRecordAdd(this@CountdownDetailActivity, countdownDay!!.countdownDayBean)
        }

        it.saveLayout.setOnClickListener {
            // The card is only saved after every requested storage permission is granted and the
            // reward ad reports a reward. A partial grant does nothing.
            StoragePermissionHelper.requestStoragePermission(this@CountdownDetailActivity) { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showRewardAd(onReward = {
                        PreviewHelper.saveViewAsImage(this@CountdownDetailActivity, mDataBinding.flPreview)
                    })
                }
            }


        }
    }

    /**
     * Delivered on the main thread; ignored until an item is known, otherwise reloads it from the
     * current bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshCountdownEvent(event: RefreshCountdownEvent) {
        if (countdownDay != null) {
            viewModel.refreshData(countdownDay!!.countdownDayBean)
        }
    }

    /**
     * Same guard as above, but reloads only the record list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRecordEvent(event: RefreshRecordEvent) {
        if (countdownDay != null) {
            viewModel.loadRecords(countdownDay!!.countdownDayBean)
        }
    }

    override fun getStatusBarView() = mDataBinding.toolbar.vStatusBar

    override fun regEvent() = true



}
