/*
 * Lets the user pick a countdown card's background image and text colour, previews both live, and
 * hands them back to the caller. initView reads the starting colour and path from the launching
 * Intent, builds a two-page ViewPager2 for backgrounds and text colours, links it to custom
 * TabLayout tabs, then shows the preview. The fields textColor and backgroundPath are the shared
 * state. onColorSelected and onBackgroundSelected overwrite them and refresh the preview. The Save
 * button returns their current values with RESULT_OK under the same extra keys used for input.
 */
package com.tools.countdown.ui.countdown.activity

import android.content.Intent
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.allen.library.shape.ShapeTextView
import com.bumptech.glide.Glide
import com.jallenia.base.base.BaseActivity
import com.countdownfy.chamberlain.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tools.countdown.databinding.ActivityBackgroundSelectBinding
import com.tools.countdown.ui.countdown.fragment.BackgroundSelectFragment
import com.tools.countdown.ui.countdown.fragment.TextColorSelectFragment
import com.tools.countdown.ui.countdown.viewmodel.BackgroundSelectViewModel

import unnamed.DimenUtils
import unnamed.DrawableUtils
import unnamed.OnBackgroundSelectedListener
import unnamed.ViewUtils

class BackgroundSelectActivity : BaseActivity<BackgroundSelectViewModel, ActivityBackgroundSelectBinding>(),
    OnBackgroundSelectedListener {

    companion object

    /**
     * Zero means no custom colour, so updateTextColors falls back to its fixed palette; 0 is also
     * what Save returns if no colour was ever picked.
     */
    private var textColor: Int = 0
    /**
     * Null or empty leaves the preview image unloaded; Save returns this value even when it is
     * still null.
     */
    private var backgroundPath: String? = null

    // 保存按钮
    private fun createSaveButton(): ShapeTextView {
        // Added to the title bar's action area, so its width is fixed at 80dp while its height
        // follows that container.
        return ShapeTextView(this).apply {
            layoutParams = FrameLayout.LayoutParams(DimenUtils.dp(80), ViewGroup.LayoutParams.MATCH_PARENT)
            shapeBuilder?.setShapeSolidColor(Color.WHITE)?.setShapeCornersRadius(DimenUtils.dp(22).toFloat())?.into(this)
            text = "保存"
            textSize = 16f
            setTextColor(Color.parseColor("#FF333333"))
            gravity = Gravity.CENTER
            setOnClickListener {
                // Sends whatever the fields hold at click time, so untouched values go back
                // unchanged; the keys mirror the ones read in initView.
                val resultIntent = Intent()
                resultIntent.putExtra("TEXT_COLOR", textColor)
                resultIntent.putExtra("BACKGROUND_PATH", backgroundPath)
                setResult(RESULT_OK, resultIntent)
                finish()
            }
        }
    }

    override fun initView() {
        // 获取传入的参数
        textColor = intent.getIntExtra("TEXT_COLOR", 0)
        backgroundPath = intent.getStringExtra("BACKGROUND_PATH")

        mDataBinding.apply {
            // 设置标题
            includeCommonTitle.tvTitle.text = "选择背景"
            ViewUtils.adjustForStatusBar(includeCommonTitle.flAction)
            includeCommonTitle.flAction.addView(createSaveButton())

            // 设置ViewPager
            viewPager.adapter = object : FragmentStateAdapter(this@BackgroundSelectActivity) {
                // Must match the tab count. viewModel.tabs is indexed by position, so it needs at
                // least 2 entries.
                override fun getItemCount(): Int = 2

                override fun createFragment(position: Int): Fragment {
                    return if (position == 0) {
                        BackgroundSelectFragment()
                    } else {
                        // The colour is passed once to the constructor, so the fragment starts
                        // with the value held when the adapter creates it, not later changes.
                        TextColorSelectFragment(textColor)
                    }
                }
            }

            // 设置TabLayout
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val tabView = layoutInflater.inflate(R.layout.layout_background_tab, null)
                val tabText = tabView.findViewById<TextView>(R.id.tv_tab_name)
                val tabItem = viewModel.tabs[position]
                tabText.text = tabItem.title

                // The selection listener is added in initListener only after attach(), so it
                // misses the initial selection; the first tab is styled as selected here by hand,
                // which assumes the pager opens on page 0.
                if (position == 0) {
                    tabText.setTextColor(Color.parseColor("#FFFF7DB3"))
                    DrawableUtils.setBackground(tabText, tabItem.selectedBackground)
                } else {
                    tabText.setTextColor(Color.parseColor("#FFF1DDE3"))
                    DrawableUtils.setBackground(tabText, tabItem.normalBackground)
                }

                tab.customView = tabView
            }.attach()

            // 显示当前选中的背景
            if (!backgroundPath.isNullOrEmpty()) {
                Glide.with(this@BackgroundSelectActivity)
                    .load(backgroundPath!!)
                    .into(ivBackground)
            }

            // 显示当前选中的文字颜色
            updateTextColors()

            // 添加返回与Tab选中监听
            initListener()
        }
    }

    private fun initListener() {
        mDataBinding.apply {
            // Finishes without setResult, so the caller gets Android's default canceled result and
            // any picks are dropped.
            includeCommonTitle.ivBack.setOnClickListener { finish() }
            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        // The mediator gave every tab a custom view, so it is present here;
                        // restyling on both select and unselect moves the highlight to the current
                        // tab.
                        val tabView = it.customView!!
                        val tabText = tabView.findViewById<TextView>(R.id.tv_tab_name)
                        val position = it.position
                        val tabItem = viewModel.tabs[position]
                        // 已选择的Tab样式
                        tabText.setTextColor(Color.parseColor("#FFFF7DB3"))
                        DrawableUtils.setBackground(tabText, tabItem.selectedBackground)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let {
                        val tabView = it.customView!!
                        val tabText = tabView.findViewById<TextView>(R.id.tv_tab_name)
                        val position = it.position
                        val tabItem = viewModel.tabs[position]
                        // 未选择的Tab样式
                        tabText.setTextColor(Color.parseColor("#FFF1DDE3"))
                        DrawableUtils.setBackground(tabText, tabItem.normalBackground)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }
    }

    // 更新文字颜色显示
    private fun updateTextColors() {
        mDataBinding.apply {
            // Example: with textColor 0 the name is white and the other four labels use fixed
            // greys and a dark red; with 0xFFFF0000 all five turn red.
            if (textColor == 0) {
                tvEventName.setTextColor(Color.WHITE)
                tvBetweenDay.setTextColor(Color.parseColor("#FF333333"))
                day.setTextColor(Color.parseColor("#FF767676"))
                tvTargetDate.setTextColor(Color.parseColor("#FF691523"))
                tvRepeatDay.setTextColor(Color.parseColor("#FF691523"))
            } else {
                tvEventName.setTextColor(textColor)
                tvBetweenDay.setTextColor(textColor)
                day.setTextColor(textColor)
                tvTargetDate.setTextColor(textColor)
                tvRepeatDay.setTextColor(textColor)
            }
        }
    }

    /**
     * 1. 接口的 选中的文字颜色的回调
     */
    override fun onColorSelected(color: Int) {
        textColor = color
        updateTextColors()
    }

    /**
     * 2. 接口的 选中的背景图片的回调
     */
    override fun onBackgroundSelected(path: String) {
        // Kept for Save; Glide replaces whatever image ivBackground was showing.
        backgroundPath = path
        Glide.with(this).load(path).into(mDataBinding.ivBackground)
    }

    override fun getLayoutId() = R.layout.activity_background_select

    override fun initDataObserver() {}

    override fun getStatusBarView(): View = mDataBinding.includeCommonTitle.vStatusBar
}
