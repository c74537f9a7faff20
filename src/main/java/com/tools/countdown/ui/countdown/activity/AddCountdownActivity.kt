/*
 * Runs one form for adding or editing countdown days, countdowns under an event, and records,
 * choosing the mode from a "TYPE" extra that names an AddPageType, with the payload under "DATA".
 * The companion starters build those intents. initView rebuilds the type, runs one setup routine
 * that reads the payload, shows or hides rows and binds confirm and delete to the view model, then
 * attaches the shared listeners and asks for classifies. All form state lives in
 * AddCountdownViewModel: clicks and result launchers write into it, and the observers in
 * initDataObserver redraw the views and close the page once deleted or saved turns true. Back asks
 * before leaving and can save through the same per-mode calls as confirm.
 */
package com.tools.countdown.ui.countdown.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.allen.library.shape.ShapeTextView
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.ActivityAddCountdownBinding
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.db.entity.CountdownDayBean
import com.tools.countdown.db.entity.CountdownDayWithClassifyBean
import com.tools.countdown.db.entity.EventBean
import com.tools.countdown.db.entity.EventWithCountdownBean
import com.tools.countdown.db.entity.RecordBean
import com.tools.countdown.db.entity.RepeatType
import com.tools.countdown.ui.countdown.viewmodel.AddCountdownViewModel
import unnamed.AddPageType
import unnamed.AppConfig
import unnamed.DateUtils
import unnamed.DialogUtils
import unnamed.LunarDate
import unnamed.hide
import unnamed.show
import java.util.Date

/**
 * Form page built on BaseActivity, which supplies mDataBinding and viewModel used throughout, and
 * whose hooks this class overrides.
 */
class AddCountdownActivity : BaseActivity<AddCountdownViewModel, ActivityAddCountdownBinding>() {

    companion object {
        /**
         * 修改倒数日
         */
        fun startModify(context: Context, countdownDayBean: CountdownDayWithClassifyBean) {
            val intent = Intent(context, AddCountdownActivity::class.java)
            // TYPE carries the enum name as a string, so initView can turn it back into an
            // AddPageType with valueOf.
            intent.putExtra("TYPE", AddPageType.TYPE_MODIFY.name)
            // setupModify reads this payload back with getParcelableExtra, so the bean has to
            // travel as a Parcelable under the same "DATA" key.
            intent.putExtra("DATA", countdownDayBean)

            context.startActivity(intent)
        }

        /**
         * 修改事件
         *
         * 显示删除按钮
         */
        fun startEventModify(
            context: Context,
            eventWithCountdownBean: EventWithCountdownBean
        ) {
            val intent = Intent(context, AddCountdownActivity::class.java)
            // Read by loadEventForEdit, which dereferences the nested countdownDayBean with !!, so
            // callers must pass a bean whose countdownDayBean is set.
            intent.putExtra("TYPE", AddPageType.TYPE_EVENT_MODIFY.name)
            intent.putExtra("DATA", eventWithCountdownBean)

            context.startActivity(intent)
        }

        /**
         * 修改记录
         *
         * 显示删除按钮
         * 点击删除可删除本条记录
         */
        fun startRecordModify(
            context: Context,
            recordBean: RecordBean
        ) {
            val intent = Intent(context, AddCountdownActivity::class.java)
            // setupRecordModify fills the form from this record and both updates and deletes it.
            intent.putExtra("TYPE", AddPageType.TYPE_RECORD_MODIFY.name)
            intent.putExtra("DATA", recordBean)

            context.startActivity(intent)
        }

        /**
         * 在事件下新增倒数日
         */
        fun startEventAdd(context: Context, eventBean: EventBean) {
            val intent = Intent(context, AddCountdownActivity::class.java)
            // setupEventAdd takes the event name to lock the name field and the id to attach the
            // new countdown to this event.
            intent.putExtra("TYPE", AddPageType.TYPE_EVENT_ADD.name)
            intent.putExtra("DATA", eventBean)

            context.startActivity(intent)
        }

        /**
         * 为倒数日新增记录
         */
        fun startRecordAdd(
            context: Context,
            countdownDayBean: CountdownDayBean
        ) {
            val intent = Intent(context, AddCountdownActivity::class.java)
            // Only the id of this countdown day is used later, as the parent passed to
            // saveNewRecord.
            intent.putExtra("TYPE", AddPageType.TYPE_RECORD_ADD.name)
            intent.putExtra("DATA", countdownDayBean)

            context.startActivity(intent)
        }
    }

    /**
     * Stays TYPE_ADD when the intent has no TYPE extra; onBackPressed reads it again to choose
     * which save call to run.
     */
    private var type: AddPageType = AddPageType.TYPE_ADD
    /**
     * At most one of these payload fields is filled, matching the mode; the others stay null,
     * which is why onBackPressed reaches them through ?.let.
     */
    private var countdownDayWithClassify: CountdownDayWithClassifyBean? = null
    private var countdownDay: CountdownDayBean? = null
    private var eventWithCountdown: EventWithCountdownBean? = null
    private var record: RecordBean? = null
    private var eventBean: EventBean? = null
    /**
     * Assigned only by setupAddMode and setupEventAdd, where each emission of the classify list
     * preselects its first entry; in the edit modes it stays null, so the classify loaded from the
     * payload is not replaced.
     */
    private var classifyCallback: ((List<ClassifyBean>) -> Unit)? = null

    private val classifyLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                // A cancelled pick, or a result without SELECTED_CLASSIFY, leaves the current
                // selection unchanged.
                data?.getParcelableExtra<ClassifyBean>("SELECTED_CLASSIFY")?.let {
                    viewModel.setSelectedClassify(it)
                }
            }
        }

    private val backgroundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.let {
                    val backgroundPath = it.getStringExtra("BACKGROUND_PATH")
                    // The background path is replaced only when the picker returned one.
                    if (backgroundPath != null) {
                        viewModel.setBackgroundPath(backgroundPath)
                    }

                    // A missing TEXT_COLOR falls back to the view model's current color, so
                    // setTextColor then just writes back the same value.
                    val textColor = it.getIntExtra("TEXT_COLOR", viewModel.textColor)
                    viewModel.setTextColor(textColor)
                }
            }
        }

    /**
     * Edit mode for a countdown reached through its event: the name is locked, and confirm and
     * delete both act on the nested countdownDayBean.
     */
    private fun loadEventForEdit() {
        mDataBinding.toolbar.tvTitle.text = "编辑"
        eventWithCountdown = intent.getParcelableExtra("DATA")
        if (eventWithCountdown != null) {
            mDataBinding.etEventName.isEnabled = false
            mDataBinding.tvDelete.show()
            mDataBinding.tvDelete.setOnClickListener {
                // The click lambdas read the field when clicked rather than capturing a copy, so
                // they see whatever eventWithCountdown holds at that moment.
                viewModel.delete(this, eventWithCountdown!!.countdownDayBean!!)
            }
            viewModel.fillFromCountdownDay(eventWithCountdown!!.countdownDayBean!!)
            mDataBinding.dataConfirm.setOnClickListener {
                viewModel.updateCountdownDay(this, eventWithCountdown!!.countdownDayBean!!)
            }

            // initView calls this before initListener, so the TextWatcher is not attached yet and
            // this setText does not reach setEventName.
            mDataBinding.etEventName.setText(eventWithCountdown!!.countdownDayBean!!.eventName)
            // This payload gives the classify only as classifyName, so the view model builds it
            // from that name instead of receiving a ClassifyBean as in TYPE_MODIFY.
            viewModel.createClassify(eventWithCountdown!!.countdownDayBean!!.classifyName)
        } else {
            ToastUtils.showShort("数据异常")
            // finish only schedules closing; initView still goes on to initListener and
            // loadClassifies after this returns.
            finish()
        }
    }

    private fun styleSelected(view: ShapeTextView) {
        // If shapeBuilder is null the fill is skipped and only the text color changes.
        view.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFF7DB3"))?.into(view)
        view.setTextColor(Color.WHITE)
    }

    private fun styleUnselected(view: ShapeTextView) {
        view.shapeBuilder?.setShapeSolidColor(Color.parseColor("#FFFFE5F0"))?.into(view)
        // The unselected style uses the selected fill color as its text color, which inverts the
        // look of styleSelected.
        view.setTextColor(Color.parseColor("#FFFF7DB3"))
    }

    /**
     * Each control only forwards to the view model; the views themselves change when the observers
     * in initDataObserver react.
     */
    private fun initListener() {
        mDataBinding.toolbar.ivBack.setOnClickListener {
            // Routing the back arrow through onBackPressed makes it show the same confirm dialog
            // as the system back.
            onBackPressed()
        }

        mDataBinding.llClassify.setOnClickListener {
            classifyLauncher.launch(ClassifySelectActivity.createIntent(this))
        }
        mDataBinding.tvTime.setOnClickListener {
            viewModel.showTargetDatePicker(this)
        }
        mDataBinding.lunarCalendar.setOnClickListener {
            // Flipping the calendar mode makes the gregorianCalendar observer redraw both the
            // target date and the end date.
            viewModel.toggleGregorianCalendar()
        }
        mDataBinding.cbRepeat.setOnClickListener {
            // The repeatType observer then shows either the week/month/year selector or the
            // end-time row, never both.
            viewModel.toggleRepeatType()
        }
        mDataBinding.tvRepeatWeek.setOnClickListener { viewModel.setRepeatType(RepeatType.WEEK) }
        mDataBinding.tvRepeatMonth.setOnClickListener { viewModel.setRepeatType(RepeatType.MONTH) }
        mDataBinding.tvRepeatYear.setOnClickListener { viewModel.setRepeatType(RepeatType.YEAR) }
        mDataBinding.cbTop.setOnClickListener { viewModel.toggleTop() }
        mDataBinding.cbRemind.setOnClickListener {
            viewModel.toggleRemind()
        }
        mDataBinding.cbAutoBecome.setOnClickListener {
            viewModel.toggleAutoAdd()
        }
        mDataBinding.llBackground.setOnClickListener {
            // The current path and color are passed in so the picker opens on the present choice;
            // its answer comes back through backgroundLauncher.
            val intent = Intent(this, BackgroundSelectActivity::class.java).apply {
                putExtra("BACKGROUND_PATH", viewModel.backgroundPath)
                putExtra("TEXT_COLOR", viewModel.textColor)
            }
            backgroundLauncher.launch(intent)
        }
        mDataBinding.llEndingTime.setOnClickListener {
            viewModel.showEndTimePicker(this)
        }
        mDataBinding.etEventName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole text on every edit, so the view model always holds the field's
                // full current content.
                viewModel.setEventName(mDataBinding.etEventName.text.toString())
            }
        })
    }

    override fun getLayoutId(): Int = R.layout.activity_add_countdown

    override fun initView() {
        // Without a TYPE extra this is TYPE_ADD's name; valueOf throws IllegalArgumentException
        // for a name that is not an AddPageType constant.
        val typeName = intent.getStringExtra("TYPE") ?: type.name
        type = AddPageType.valueOf(typeName)

        // The same ad-free check is passed to the exit dialog in onBackPressed.
        if (!AppConfig.isAdFree()) {
            mDataBinding.ivAd.show()
        }

        when (type) {
            AddPageType.TYPE_ADD -> setupAddMode()
            AddPageType.TYPE_MODIFY -> setupModify()
            AddPageType.TYPE_EVENT_ADD -> setupEventAdd()
            AddPageType.TYPE_EVENT_MODIFY -> loadEventForEdit()
            AddPageType.TYPE_RECORD_ADD -> setupRecordAdd()
            AddPageType.TYPE_RECORD_MODIFY -> setupRecordModify()
        }
        // Listeners are attached only after the setup routine has run, so the setText calls inside
        // those routines fire no text callback.
        initListener()
        // The classify list emitted after this load reaches classifyCallback, which the add modes
        // have already assigned by this point.
        viewModel.loadClassifies() // 加载分类数据
    }

    /**
     * Edit mode for a record: classify, pin and background rows are hidden, and both delete and
     * confirm use the record from the intent.
     */
    private fun setupRecordModify() {
        mDataBinding.toolbar.tvTitle.text = "编辑"
        record = intent.getParcelableExtra("DATA")
        if (record != null) {
            viewModel.fillFromRecord(record!!)
            mDataBinding.tvDelete.show()
            mDataBinding.llClassify.hide()
            mDataBinding.llTop.hide()
            mDataBinding.llBackground.hide()
            mDataBinding.dataConfirm.setOnClickListener {
                viewModel.updateRecord(this, record!!)
            }
            mDataBinding.tvDelete.setOnClickListener {
                viewModel.deleteRecord(this, record!!)
            }
            mDataBinding.etEventName.setText(record!!.eventName)
        } else {
            ToastUtils.showShort("数据异常")
            finish()
        }
    }

    /**
     * New record under a countdown day: nothing is prefilled, delete is hidden, and confirm saves
     * with the parent's id only.
     */
    private fun setupRecordAdd() {
        mDataBinding.toolbar.tvTitle.text = "新增"
        countdownDay = intent.getParcelableExtra("DATA")
        if (countdownDay != null) {
            mDataBinding.llClassify.hide()
            mDataBinding.llTop.hide()
            mDataBinding.llBackground.hide()
            mDataBinding.tvDelete.hide()
            mDataBinding.dataConfirm.setOnClickListener {
                viewModel.saveNewRecord(this, countdownDay!!.id)
            }
        } else {
            ToastUtils.showShort("数据异常")
            finish()
        }
    }

    private fun setupEventAdd() {
        // intent is read with ?. here, unlike the other setup routines; a missing payload ends in
        // the ?: run branch below.
        eventBean = intent?.getParcelableExtra("DATA")
        mDataBinding.toolbar.tvTitle.text = "新增"
        eventBean?.let {
            // The name is written both to the view model and to the field, because the watcher
            // that normally syncs them is not attached yet.
            viewModel.setEventName(it.eventName)
            mDataBinding.etEventName.setText(it.eventName)
            mDataBinding.etEventName.isEnabled = false

            mDataBinding.tvDelete.hide()
            classifyCallback = { classifies ->
                if (classifies.isNotEmpty()) {
                    val classify = classifies.first()
                    viewModel.selectedClassify.value = classify
                }
            }
            mDataBinding.dataConfirm.setOnClickListener {
                // Passing the event id makes the saved countdown belong to this event, unlike
                // setupAddMode, which saves without one.
                viewModel.saveNewCountdown(this, eventBean!!.id)
            }
        } ?: run {
            ToastUtils.showShort("数据异常")
            finish()
        }
    }

    /**
     * Plain add mode with no payload: only the title, delete button, classify preselection and
     * confirm handler are set.
     */
    private fun setupAddMode() {
        mDataBinding.toolbar.tvTitle.text = "新增"
        mDataBinding.tvDelete.hide()
        classifyCallback = { classifies ->
            if (classifies.isNotEmpty()) {
                val classify = classifies.first()
                viewModel.selectedClassify.value = classify
            }
        }
        mDataBinding.dataConfirm.setOnClickListener {
            viewModel.saveNewCountdown(this)
        }
    }

    private fun setupModify() {
        mDataBinding.toolbar.tvTitle.text = "编辑"
        countdownDayWithClassify = intent.getParcelableExtra("DATA")
        if (countdownDayWithClassify != null) {
            // Any eventId other than -1 locks the name field; for example eventId 5 disables
            // editing, while -1 leaves it editable.
            if (countdownDayWithClassify!!.countdownDayBean.eventId != -1) {
                mDataBinding.etEventName.isEnabled = false
            }
            mDataBinding.tvDelete.show()
            mDataBinding.tvDelete.setOnClickListener {
                viewModel.delete(this, countdownDayWithClassify!!.countdownDayBean)
            }
            // Loads every form value from the payload; the name field is filled separately on the
            // next lines.
            viewModel.fillFromCountdownWithClassify(countdownDayWithClassify!!)
            mDataBinding.dataConfirm.setOnClickListener {
                viewModel.updateCountdownDay(this, countdownDayWithClassify!!.countdownDayBean)
            }

            mDataBinding.etEventName.setText(countdownDayWithClassify!!.countdownDayBean.eventName)
        } else {
            ToastUtils.showShort("数据异常")
            finish()
        }
    }

    /**
     * Every observer is tied to this activity's lifecycle, so updates stop once the page is
     * destroyed.
     */
    override fun initDataObserver() {
        viewModel.classifies.observe(this) { classifies ->
            classifyCallback?.invoke(classifies)
        }

        // The classify row shows the chosen classify's eventName and iconResource.
        viewModel.selectedClassify.observe(this) { classify ->
            mDataBinding.classifyName.text = classify.eventName
            mDataBinding.classifyIcon.setImageResource(classify.iconResource)
        }

        // The activated state of the calendar switch mirrors the mode, and both dates are then
        // reformatted in it.
        viewModel.gregorianCalendar.observe(this) { isGregorian ->
            mDataBinding.lunarCalendar.isActivated = isGregorian

            // Null or non-positive timestamps are skipped, so a date that was never picked keeps
            // the text it already has; for example a targetDay of 0 leaves tvTime unchanged.
            viewModel.targetDay.value?.takeIf { it > 0 }?.let { timestamp ->
                mDataBinding.tvTime.text = if (isGregorian) {
                    DateUtils.formatDate(Date(timestamp))
                } else {
                    // The lunar form is built from LunarDate's year, month and day fields with the
                    // 年/月/日 markers.
                    LunarDate(Date(timestamp)).run {
                        "${year}年${month}月${day}日"
                    }
                }
            }
            viewModel.endingTime.value?.takeIf { it > 0 }?.let { timestamp ->
                mDataBinding.tvEndTime.text = if (isGregorian) {
                    DateUtils.formatDate(Date(timestamp))
                } else {
                    LunarDate(Date(timestamp)).run {
                        "${year}年${month}月${day}日"
                    }
                }
            }
        }

        viewModel.targetDay.observe(this) { timestamp ->
            mDataBinding.tvTime.text = if (viewModel.gregorianCalendar.value == true) {
                DateUtils.formatDate(Date(timestamp))
            } else {
                LunarDate(Date(timestamp)).run {
                    "${year}年${month}月${day}日"
                }
            }
        }
        viewModel.endingTime.observe(this) { timestamp ->
            mDataBinding.tvEndTime.text = if (viewModel.gregorianCalendar.value == true) {
                DateUtils.formatDate(Date(timestamp))
            } else {
                LunarDate(Date(timestamp)).run {
                    "${year}年${month}月${day}日"
                }
            }
        }

        // Any repeating type activates the repeat switch, hides the end-time row, shows the
        // selector and highlights the matching button; NONE does the reverse and leaves the button
        // styles as they were.
        viewModel.repeatType.observe(this) { repeatType ->
            when (repeatType) {
                RepeatType.WEEK -> {
                    mDataBinding.cbRepeat.isActivated = true
                    mDataBinding.llEndingTime.hide()
                    mDataBinding.llRepeatSelector.show()

                    styleSelected(mDataBinding.tvRepeatWeek)
                    styleUnselected(mDataBinding.tvRepeatMonth)
                    styleUnselected(mDataBinding.tvRepeatYear)
                }

                RepeatType.MONTH -> {
                    mDataBinding.cbRepeat.isActivated = true
                    mDataBinding.llEndingTime.hide()
                    mDataBinding.llRepeatSelector.show()

                    styleSelected(mDataBinding.tvRepeatMonth)
                    styleUnselected(mDataBinding.tvRepeatWeek)
                    styleUnselected(mDataBinding.tvRepeatYear)
                }

                RepeatType.YEAR -> {
                    mDataBinding.cbRepeat.isActivated = true
                    mDataBinding.llEndingTime.hide()
                    mDataBinding.llRepeatSelector.show()

                    styleSelected(mDataBinding.tvRepeatYear)
                    styleUnselected(mDataBinding.tvRepeatMonth)
                    styleUnselected(mDataBinding.tvRepeatWeek)
                }

                RepeatType.NONE -> {
                    mDataBinding.cbRepeat.isActivated = false
                    mDataBinding.llRepeatSelector.hide()
                    mDataBinding.llEndingTime.show()
                }

                else -> {}
            }
        }

        viewModel.top.observe(this) { isTop ->
            mDataBinding.cbTop.isActivated = isTop
        }
        viewModel.remind.observe(this) { isRemind ->
            mDataBinding.cbRemind.isActivated = isRemind
        }
        viewModel.autoAdd.observe(this) { isAutoAdd ->
            mDataBinding.cbAutoBecome.isActivated = isAutoAdd
        }
        // When deleted becomes true, the page closes with the delete message. False values are
        // ignored.
        viewModel.deleted.observe(this) { deleted ->
            if (deleted) {
                ToastUtils.showShort("删除成功")
                finish()
            }
        }
        // Same rule as deleted: only a true value shows the saved message and closes the page.
        viewModel.saved.observe(this) { saved ->
            if (saved) {
                ToastUtils.showShort("保存成功")
                finish()
            }
        }
    }

    /**
     * Gives the base class the toolbar's status-bar view.
     */
    override fun getStatusBarView(): View = mDataBinding.toolbar.vStatusBar

    override fun onBackPressed() {
        // Always asks before leaving; the third argument carries the ad flag, the first action
        // closes the page, and the second saves.
        DialogUtils.showConfirmDialog(
            this,
            "您还未保存确定要直接退出吗？",
            !AppConfig.isAdFree(),
            "直接退出",
            "立即保存",
            {
                finish()
            },
            {
                // Each branch repeats the confirm handler bound by that mode's setup routine; when
                // the payload field is null, nothing is saved and the dialog's save does nothing.
                // After a successful save the page closes through the saved observer.
                when (type) {
                    AddPageType.TYPE_ADD -> viewModel.saveNewCountdown(this)
                    AddPageType.TYPE_MODIFY -> {
                        countdownDayWithClassify?.let {
                            viewModel.updateCountdownDay(this, it.countdownDayBean)
                        }
                    }

                    AddPageType.TYPE_EVENT_ADD -> {
                        eventBean?.let {
                            viewModel.saveNewCountdown(this, it.id)
                        }
                    }

                    AddPageType.TYPE_RECORD_MODIFY -> {
                        record?.let {
                            viewModel.updateRecord(this, it)
                        }
                    }

                    AddPageType.TYPE_EVENT_MODIFY -> {
                        eventWithCountdown?.let {
                            viewModel.updateCountdownDay(this, it.countdownDayBean!!)
                        }
                    }

                    AddPageType.TYPE_RECORD_ADD -> {
                        countdownDay?.let {
                            viewModel.saveNewRecord(this, it.id)
                        }
                    }
                }
            }
        )
    }
}
