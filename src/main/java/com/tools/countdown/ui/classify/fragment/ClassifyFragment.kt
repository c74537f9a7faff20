/*
 * Shows two views of the classifications: a vertical list pairing each one with countdown text,
 * and a four-column grid that can be collapsed to one row. Both adapters are fed from view model
 * LiveData. lazyLoadData triggers the first load, and RefreshClassifyEvent reloads both lists.
 * Tapping an item opens AddClassifyActivity to edit it, and the add button opens it to create one.
 * The collapsed grid height comes from the first cell's height reported by ClassifySelectAdapter.
 * EventBus events also show or hide the feed ad container and set the app-wide ad-free flag.
 */
package com.tools.countdown.ui.classify.fragment

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseLazyFragment
import com.gyf.immersionbar.ImmersionBar
import com.tools.countdown.databinding.FragmentClassifyBinding
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.event.AddAdStartFeed
import com.tools.countdown.event.RefreshClassifyEvent
import com.tools.countdown.event.RemoveAdStartFeed
import com.tools.countdown.ui.classify.activity.AddClassifyActivity
import com.tools.countdown.ui.classify.adapter.ClassifyAdapter
import com.tools.countdown.ui.classify.adapter.ClassifySelectAdapter
import com.tools.countdown.ui.classify.viewmodel.ClassifyViewModel
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import unnamed.DimenUtils
import unnamed.DrawableUtils
import org.greenrobot.eventbus.Subscribe

class ClassifyFragment :
    BaseLazyFragment<ClassifyViewModel, FragmentClassifyBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_classify
    }

    /**
     * Both adapters are built in initView, and the observers use ?., so a value emitted while an
     * adapter is still null is skipped.
     */
    private var classifyAdapter: ClassifyAdapter? = null
    private var selectAdapter: ClassifySelectAdapter? = null

    override fun initDataObserver() {
        viewModel.classifyWithCountdownDays.observe(this) {
            // setList replaces the whole list, so adapter positions line up with indices in the
            // LiveData value.
            classifyAdapter?.setList(it)
        }
        viewModel.classifies.observe(this) {
            selectAdapter?.setList(it)
        }
    }

    override fun initView() {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarView(mDataBinding.statusBar)
            .init()

        mDataBinding.recycleView.layoutManager = LinearLayoutManager(requireContext())
        // A 10dp transparent divider only adds vertical spacing between the cards.
        mDataBinding.recycleView.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(requireContext())
                .size(DimenUtils.dp(10))
                .color(Color.TRANSPARENT).build()
        )
        classifyAdapter = ClassifyAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                onClassifyItemClick(adapter, view, position)
            }
        }
        mDataBinding.recycleView.adapter = classifyAdapter

        mDataBinding.classifyRecyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        // The decoration is given the same column count, 4, as the layout manager, with 12dp gaps
        // in both directions.
        mDataBinding.classifyRecyclerView.addItemDecoration(
            GridDividerItemDecoration(
                4,
                DimenUtils.dp(12),
                DimenUtils.dp(12)
            )
        )
        selectAdapter = ClassifySelectAdapter {
            // The first measured row height becomes the collapsed grid height
            if (collapsedHeight == 0) {
                // The listener fires on every rebind of position 0. The zero check keeps only the
                // first height, so later rebinds leave collapsedHeight unchanged.
                collapsedHeight = it
                refreshExpandView()
            }
        }.apply {
            setOnItemClickListener { adapter, view, position ->
                onSelectItemClick(adapter, view, position)
            }
        }
        mDataBinding.classifyRecyclerView.adapter = selectAdapter
        initListener()
    }

    private fun initListener() {
        mDataBinding.hiddenLayout.setOnClickListener { onToggleClicked(it) }
        mDataBinding.addLayout.setOnClickListener { onAddClicked(it) }
    }

    private fun onToggleClicked(view: View) {
        // Starting from the collapsed default, the first tap switches the grid to WRAP_CONTENT and
        // the next tap clamps it back.
        isCollapsed = !isCollapsed
        refreshExpandView()
    }

    private fun onAddClicked(view: View) {
        requireContext().let {
            startActivity(AddClassifyActivity.createIntent(it))
        }
    }

    private fun onClassifyItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        requireContext().let {
            // The position indexes the LiveData value directly, which matches what the adapter was
            // given by setList. Items exist only after a value has been emitted, so the value is
            // non-null when a click arrives.
            it.startActivity(AddClassifyActivity.createModifyIntent(
                it,
                viewModel.classifyWithCountdownDays.value!![position].classifyBean
            ))
        }
    }

    private fun onSelectItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        requireContext().let {
            // The same position-to-value lookup as the list, but against the grid's classifies
            // value.
            startActivity(AddClassifyActivity.createModifyIntent(
                it,
                viewModel.classifies.value!![position]
            ))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshClassifyEvent(event: RefreshClassifyEvent) {
        // Only triggers the reloads. The observers then push the new lists into both adapters.
        viewModel.loadClassify()
        viewModel.loadClassifyWithCountdown()
    }

    /**
     * Starts true, so the grid is clamped to collapsedHeight as soon as the first cell is measured.
     */
    private var isCollapsed: Boolean = true
    /**
     * Height in pixels of the first grid cell, and 0 until it is measured.
     */
    private var collapsedHeight: Int = 0;

    /**
     * When isCollapsed is true the grid is clamped to one cell's height, and when false it wraps
     * every row. Before any measurement collapsedHeight is 0, so a clamped grid has no height.
     */
    private fun refreshExpandView() {
        if (isCollapsed) {
            // When the grid is collapsed, the toggle offers expanding, with a down arrow.
            mDataBinding.tvHidden.text = "展开"
            DrawableUtils.setDrawable(mDataBinding.tvHidden, R.drawable.ic_classify_arrow_down)
            // Assigning layoutParams back, rather than only mutating it, triggers requestLayout so
            // the new height takes effect.
            mDataBinding.classifyRecyclerView.layoutParams =
                mDataBinding.classifyRecyclerView.layoutParams.apply {
                    height = collapsedHeight
                }
        } else {
            // When the grid is expanded, the toggle offers collapsing, with an up arrow.
            mDataBinding.tvHidden.text = "收起"

            DrawableUtils.setDrawable(mDataBinding.tvHidden, R.drawable.ic_classify_arrow_up)
            mDataBinding.classifyRecyclerView.layoutParams =
                mDataBinding.classifyRecyclerView.layoutParams.apply {
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }
    }

    override fun lazyLoadData() {
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer,
            "ClassifyFragment"
        )
        viewModel.loadClassify()
        viewModel.loadClassifyWithCountdown()
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRemoveAdStartFeedEvent(event: RemoveAdStartFeed) {
        // Sets the app-wide flag and hides the container. No ad is loaded again until
        // AddAdStartFeed arrives.
        AppConfig.setAdFree(true)
        mDataBinding.adContainer.visibility = View.GONE
    }

    /**
     * On AddAdStartFeed it clears the removed flag, shows the container and loads the feed ad again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAddAdStartFeedEvent(event: AddAdStartFeed) {
        AppConfig.setAdFree(false)
        mDataBinding.adContainer.visibility = View.VISIBLE
        (requireActivity() as BaseActivity<*, *>).loadFeedAd(
            mDataBinding.adContainer,
            "ClassifyFragment"
        )
    }

}
