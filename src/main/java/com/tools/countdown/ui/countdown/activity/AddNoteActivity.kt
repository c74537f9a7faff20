/*
 * Screen that adds a new dated note, or edits and deletes one passed in. start optionally puts a
 * bean into the intent. initView reads that bean back: when present it hands it to the view model
 * and shows the delete action. The observers in initDataObserver copy the view model's name, date,
 * date type, repeat, pin and colour state onto the views. Save checks the name, then updates the
 * passed bean or inserts a new one; save and delete both post RefreshNoteEvent and close the
 * screen once they complete.
 */
package com.tools.countdown.ui.countdown.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.tools.extension.toDate
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.ActivityAddNoteBinding
import com.tools.countdown.db.entity.DateType
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.event.RefreshNoteEvent
import com.tools.countdown.ui.countdown.adapter.NoteColorAdapter
import com.tools.countdown.ui.countdown.viewmodel.AddNoteViewModel
import unnamed.AppConfig
import org.greenrobot.eventbus.EventBus
import unnamed.DateUtils
import unnamed.DimenUtils
import unnamed.KeyValueStore
import unnamed.LunarDate
import unnamed.NoteColorList
import unnamed.hide
import unnamed.show
import unnamed.throttleClick

class AddNoteActivity : BaseActivity<AddNoteViewModel, ActivityAddNoteBinding>() {

    companion object {
        private const val EXTRA_NOTE_BEAN = "note_bean"

        /**
         * With a null bean no extra is written, so initView reads null and the screen opens in add
         * mode.
         */
        fun start(context: Context, bean: NoteBookBean? = null) {
            context.startActivity(Intent(context, AddNoteActivity::class.java).apply {
                bean?.let {
                    putExtra(EXTRA_NOTE_BEAN, it)
                }
            })
        }
    }

    //笔记对象
    private var noteBean: NoteBookBean? = null

    /**
     * Built in initView; a colour index delivered while this is still null is dropped by the safe
     * call in the colour observer.
     */
    private var colorAdapter: NoteColorAdapter? = null

    //日期显示格式
    private var dateFormat: String = KeyValueStore.get(
        "DATE_SHOW_TYPE",
        "yyyy年MM月dd日 (EE)"
    ).toString()

    override fun getLayoutId(): Int = R.layout.activity_add_note

    override fun initDataObserver() {
        viewModel.nameLiveData.observe(this) {
            mDataBinding.etNoteName.setText(it)
        }
        viewModel.targetDateLiveData.observe(this) {
            val date = it.toDate()
            // Reads the current date type only when the target date emits, so a change of date
            // type alone leaves the shown text as it was until the date is emitted again.
            val value = if (viewModel.dateTypeLiveData.value == DateType.Lunar.type) {
                //农历
                val lunar = LunarDate(date)
                // Plain text substitution of the tokens yyyy, MM, dd and EE. For example, the
                // default "yyyy年MM月dd日 (EE)" becomes the GanZhi year, month and day strings plus
                // "周" and the week name. Any other pattern letters stay as literal text, unlike
                // the Gregorian branch.
                dateFormat.replace("yyyy", lunar.yearInGanZhi)
                    .replace("MM", lunar.monthInGanZhi)
                    .replace("dd", lunar.dayInGanZhi)
                    .replace("EE", "周" + lunar.weekName)
            } else {
                DateUtils.formatDate(date, dateFormat)
            }
            mDataBinding.tvTargetDate.text = value
        }
        viewModel.dateTypeLiveData.observe(this) {
            // The background and the visible label switch together, so exactly one of the two
            // labels shows.
            if (it == DateType.Lunar.type) {
                mDataBinding.rlDateType.setBackgroundResource(R.drawable.ic_lunar_selector)
                mDataBinding.tvLunar.show()
                mDataBinding.tvGregorian.hide()
            } else {
                mDataBinding.rlDateType.setBackgroundResource(R.drawable.ic_gregorian_selector)
                mDataBinding.tvLunar.hide()
                mDataBinding.tvGregorian.show()
            }
        }
        viewModel.repeatLiveData.observe(this) {
            mDataBinding.tvRepeat.text = it
        }
        viewModel.topLiveData.observe(this) {
            if (it) {
                mDataBinding.rlIsTop.setBackgroundResource(R.drawable.ic_is_top_enable)
                mDataBinding.tvIsTopEnable.show()
                mDataBinding.tvIsTopDisable.hide()
            } else {
                mDataBinding.rlIsTop.setBackgroundResource(R.drawable.ic_is_top_disable)
                mDataBinding.tvIsTopEnable.hide()
                mDataBinding.tvIsTopDisable.show()
            }
        }
        viewModel.colorLiveData.observe(this) {
            // The value is a position in NoteColorList.colors(), the same list given to the
            // adapter in initView.
            colorAdapter?.setSelectedPosition(it)
        }
    }

    override fun initView() {
        // Casting to a nullable type makes a missing extra give null, which means add mode,
        // instead of throwing.
        noteBean = intent.getSerializableExtra(EXTRA_NOTE_BEAN) as NoteBookBean?
        //是否编辑
        mDataBinding.includeCommonTitleWhite.titleText.text = if (noteBean != null) {
            viewModel.setBean(noteBean!!)
            mDataBinding.tvDelete.show()
            "编辑日子"
        } else "添加新日子"
        mDataBinding.includeCommonTitleWhite.backButton.setOnClickListener {
            finish()
        }
        // Five columns, matching the span count of 5 given to the divider decoration, with 10dp
        // spacing.
        mDataBinding.recycleView.layoutManager = GridLayoutManager(this, 5)
        mDataBinding.recycleView.addItemDecoration(
            GridDividerItemDecoration(
                5,
                DimenUtils.dp(10),
                0
            )
        )
        colorAdapter = NoteColorAdapter().apply {
            setList(NoteColorList.colors())
            // A tap only tells the view model; the highlighted item changes when colorLiveData
            // emits back to the observer.
            setOnItemClickListener { _, _, position ->
                viewModel.setColorIndex(position)
            }
        }
        mDataBinding.recycleView.adapter = colorAdapter
        if (!AppConfig.isVip()) {
            showAd(mDataBinding.flAd, "")
        }
        mDataBinding.llSave.throttleClick {
            //保存
            //get name
            val noteName = mDataBinding.etNoteName.text
            // Only an empty name is rejected; a name of spaces passes.
            if(noteName.isEmpty()){
                ToastUtils.showShort("请填写事件名称")
                return@throttleClick
            }
            // Shared by update and insert so both refresh listeners and close the same way.
            val complete = {
                EventBus.getDefault().post(RefreshNoteEvent())
                finish()
            }
            if (noteBean != null) {
                // In edit mode the passed-in bean itself is changed before it is handed to update.
                noteBean!!.name = mDataBinding.etNoteName.text.toString()
                viewModel.update(noteBean!!, complete)
            } else {
                viewModel.insert(noteName.toString(), complete)
            }
        }

        //设置置顶
        mDataBinding.rlIsTop.setOnClickListener {
            viewModel.toggleTop()
        }
        //点击农历
        mDataBinding.rlDateType.setOnClickListener {
            viewModel.toggleLunar()
        }
        //点击删除
        mDataBinding.tvDelete.setOnClickListener {
            // Only acts when a bean was passed, which is also the only case where the delete view
            // is shown.
            noteBean?.let {
                viewModel.delete(this, it) {
                    EventBus.getDefault().post(RefreshNoteEvent())
                    finish()
                }
            }
        }
        //选择时间
        mDataBinding.tvTargetDate.setOnClickListener {
            // Each picker receives this activity.
            viewModel.showTimePicker(this)
        }
        //选择重复类型
        mDataBinding.tvRepeat.setOnClickListener {
            viewModel.showRepeatPicker(this)
        }
    }

    /**
     * Returns the status bar view inside the included white title bar.
     */
    override fun getStatusBarView(): View {
        return mDataBinding.includeCommonTitleWhite.vStatusBar
    }
}
