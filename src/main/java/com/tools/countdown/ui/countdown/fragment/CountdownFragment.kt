/*
 * Shows the list of countdown notes with a header that highlights the first note. Each time the
 * view model emits a note list, the header is rebuilt and a list of CountdownItem rows is built:
 * every note becomes type 1, and one extra empty type 0 row is added. Event bus messages keep the
 * page current: a note refresh runs the query again, a date format change redraws only the
 * header's date line, and RemoveAdStartFeed rebinds the rows. The first note is cached in noteBook
 * so the date line can be redrawn without a new query.
 */
package com.tools.countdown.ui.countdown.fragment

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.tools.countdown.databinding.FragmentMainBinding
import com.tools.countdown.db.entity.DateType
import com.tools.countdown.db.entity.NoteBookBean
import com.tools.countdown.event.DateFormatChangedEvent
import com.tools.countdown.event.RefreshNoteEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.countdown.activity.AddNoteActivity
import com.tools.countdown.ui.countdown.adapter.CountdownAdapter
import com.tools.countdown.ui.countdown.viewmodel.CountdownViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import java.util.Date
import org.greenrobot.eventbus.ThreadMode
import unnamed.CountdownItem
import org.greenrobot.eventbus.Subscribe
import unnamed.KeyValueStore
import unnamed.LunarDate
import unnamed.DateUtils
import unnamed.DimenUtils

/**
 * 倒数日列表页
 */
class CountdownFragment : BaseLazyFragment<CountdownViewModel, FragmentMainBinding>() {
    private var adapter: CountdownAdapter? = null
    /**
     * The first note of the latest emission; it stays set after the list becomes empty, so a later
     * format change can still redraw its date.
     */
    private var noteBook: NoteBookBean? = null
    /**
     * Read once when the fragment is created; after that only DateFormatChangedEvent changes it.
     */
    private var dateFormat: String = KeyValueStore.get("DATE_SHOW_TYPE", "yyyy年MM月dd日 (EE)").toString()
    override fun getLayoutId(): Int {
        return R.layout.fragment_main

    }

    override fun initDataObserver() {
        // Rebuilds the header and the rows from scratch on every emission, so nothing from an
        // earlier list is kept.
        viewModel.notes.observe(this) { notes ->
            val countdownItems = mutableListOf<CountdownItem>()
            for (noteBookBean in notes) {
                countdownItems.add(CountdownItem(noteBookBean, 1))
            }

            val size = countdownItems.size
            // With two notes or fewer the empty type 0 row goes at the end: 0 notes gives [empty],
            // 2 notes gives [n1, n2, empty].
            if (size <= 2) {
                countdownItems.add(
                    CountdownItem(
                        NoteBookBean(
                            "",
                            0,
                            0L,
                            0L,
                            "",
                            false,
                            -1,
                            false,
                            0
                        ), 0
                    )
                )
            } else {
                // With three or more notes the empty row becomes the fourth row: 5 notes give [n1,
                // n2, n3, empty, n4, n5]. With exactly 3 notes, index 3 is also the end of the
                // list.
                countdownItems.add(
                    3,
                    CountdownItem(
                        NoteBookBean(
                            "",
                            0,
                            0L,
                            0L,
                            "",
                            false,
                            -1,
                            false,
                            0
                        ), 0
                    )
                )
            }

            if (notes.isNotEmpty()) {
                noteBook = notes.first()
                // Expired notes read "已经", a note due today reads "就是今天", and any other note reads
                // "还有".
                val suffix = if (noteBook!!.isExpired) {
                    "已经"
                } else {
                    if (noteBook!!.targetDays == 0) {
                        "就是今天"
                    } else {
                        "还有"
                    }
                }
                mDataBinding.nearlyNoteNameText.setText(noteBook!!.name + suffix)

                // Clears the old tiles first, so a new emission does not add digits after the
                // previous ones.
                mDataBinding.dayLeftLayout.removeAllViews()
                // Each character of the number becomes its own tile: 125 gives "1", "2" and "5".
                // Any sign character also gets a tile.
                val dayCountText = noteBook!!.targetDays.toString()
                for (i in dayCountText.indices) {
                    val s = dayCountText[i]
                    mDataBinding.dayLeftLayout.addView(createDayView(s.toString()))
                }

                val targetDate = headerDate(noteBook!!)
                // Lunar notes fill the pattern's yyyy, MM, dd and EE tokens with the lunar date's
                // GanZhi year, month and day and "周" plus the week name; any other letters stay as
                // written. Solar notes use DateUtils.formatDate with the same pattern.
                val targetDateStr = if (noteBook!!.dateType == DateType.Lunar.type) {
                    val lunarDate = LunarDate(targetDate)
                    dateFormat.replace("yyyy", lunarDate.yearInGanZhi)
                        .replace("MM", lunarDate.monthInGanZhi)
                        .replace("dd", lunarDate.dayInGanZhi).replace("EE", "周" + lunarDate.weekName)
                } else {
                    DateUtils.formatDate(targetDate, dateFormat)
                }

                mDataBinding.targetDateText.setText("目标日：" + targetDateStr)
            } else {
                // With no notes, the header is cleared but noteBook keeps its last value.
                mDataBinding.nearlyNoteNameText.setText("")
                mDataBinding.dayLeftLayout.removeAllViews()
                mDataBinding.targetDateText.setText("")
            }

            adapter?.setList(countdownItems)
        }

    }

    override fun initView() {
        // Makes the status bar transparent and uses the statusBar view as its spacer.
        ImmersionBar.with(this).transparentStatusBar().statusBarView(mDataBinding.statusBar).init()
        mDataBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        // Adds a transparent 16dp gap under every row, including the last one.
        mDataBinding.recycleView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext()).size(DimenUtils.dp(16)).color(Color.TRANSPARENT).showLastDivider().build()
        )
        adapter = CountdownAdapter()
        adapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = adapter.data.get(position) as CountdownItem
                // Only note rows open the editor with their note; taps on the empty type 0 row are
                // ignored.
                if (item.itemType == 1) {
                    AddNoteActivity.start(requireContext(), item.noteBook)
                }

            }
        })
        mDataBinding.recycleView.adapter = adapter
        mDataBinding.addImage.setOnClickListener {

            // Opening the editor without a note starts a new one.
            AddNoteActivity.start(requireContext())

        }
        // The first query runs here; lazyLoadData does nothing.
        viewModel.queryAllNote()
    }

    override fun lazyLoadData() {
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNoteRefresh(event: RefreshNoteEvent) {
        viewModel.queryAllNote()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Rebinds every row without changing the data.
        adapter?.notifyDataSetChanged()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateFormatChangedEvent(event: DateFormatChangedEvent) {
        // Storing the new format means later emissions also use it.
        dateFormat = event.format

        if (noteBook != null) {
            // Uses the same date logic as the header code in initDataObserver; if one changes, the
            // other must change too.
            val targetDate = headerDate(noteBook!!)
            val targetDateStr = if (noteBook!!.dateType == DateType.Lunar.type) {
                val lunarDate = LunarDate(targetDate)
                dateFormat.replace("yyyy", lunarDate.yearInGanZhi)
                    .replace("MM", lunarDate.monthInGanZhi)
                    .replace("dd", lunarDate.dayInGanZhi).replace("EE", "周" + lunarDate.weekName)
            } else {
                DateUtils.formatDate(targetDate, dateFormat)
            }
            mDataBinding.targetDateText.setText("目标日：" + targetDateStr)
        }
    }



    /**
     * The header's target day: an expired one-off note shows its own day; the others count on from
     * the current moment, so the date moves forward as days pass.
     */
    private fun headerDate(note: NoteBookBean): Date =
        if (note.isExpired) Date(note.targetTime) else DateUtils.addDays(Date(), note.targetDays)

    override fun regEvent(): Boolean {
        return true
    }

    /**
     * Builds one digit tile: centred text on the day background, 60sp, with a 2dp gap before the
     * next tile.
     */
    private fun createDayView(s:String): TextView {
        val textView = TextView(requireContext())
        textView.setBackgroundResource(R.drawable.ic_countdown_day_bg)
        textView.gravity = Gravity.CENTER
        textView.setText(s)
        textView.setTextColor(Color.parseColor("#FF5062EB"))
        textView.textSize = 60f
        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        params.setMargins(0, 0, DimenUtils.dp(2), 0)
        textView.setLayoutParams(params)

        return textView
    }
}
