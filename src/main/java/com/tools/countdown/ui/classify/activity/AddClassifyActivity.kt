/*
 * Screen for adding or editing a classify entry, chosen by the PAGE_TYPE extra that the two
 * companion factories set. In add mode the first logo and background are preselected and save
 * calls viewModel.saveClassify; in modify mode the passed ClassifyBean fills the form, delete is
 * shown, and save calls viewModel.update. Taps in the two grids and every edit to the name field
 * write the current choice into the view model. The background grid starts collapsed to a height
 * its adapter reports once, and a toggle switches it to wrap content. Either result LiveData
 * turning true closes the screen with RESULT_OK.
 */
package com.tools.countdown.ui.classify.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager

import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseActivity
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.ActivityAddClassifyBinding
import com.tools.countdown.db.entity.ClassifyBean
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.ui.classify.adapter.ClassifyBackgroundAdapter
import com.tools.countdown.ui.classify.adapter.ClassifyLogoAdapter
import com.tools.countdown.ui.classify.viewmodel.AddClassifyViewModel

import unnamed.ClassifyConstant
import unnamed.DimenUtils
import unnamed.DrawableUtils
import unnamed.hide
import unnamed.show

class AddClassifyActivity : BaseActivity<AddClassifyViewModel, ActivityAddClassifyBinding>() {

    /**
     * Any PAGE_TYPE other than PAGE_MODIFY, including a missing one, is handled as add mode.
     */
    private var pageType = "PAGE_ADD"

    /**
     * Only set in modify mode; fillModifyData depends on it being non-null.
     */
    private var classifyBean: ClassifyBean? = null

    private var logoAdapter: ClassifyLogoAdapter? = null
    private var backgroundAdapter: ClassifyBackgroundAdapter? = null

    /**
     * Collapsed height of the background grid in pixels; 0 means the adapter has not reported a
     * height yet.
     */
    private var listHeight: Int = 0

    // 是否收起
    private var isCollapsed = true

    override fun getLayoutId(): Int {
        return R.layout.activity_add_classify
    }

    override fun getStatusBarView(): View {
        return mDataBinding.toolbar.vStatusBar
    }

    override fun initView() {
        pageType = intent.getStringExtra("PAGE_TYPE") ?: "PAGE_ADD"
        if (pageType == "PAGE_MODIFY") {
            // A missing DATA extra finishes the screen before any view setup, so initListener is
            // never reached.
            classifyBean = intent.getParcelableExtra("DATA")
            // 数据校验
            if (classifyBean == null) {
                ToastUtils.showShort("数据异常")
                finish()
                return
            }
            mDataBinding.toolbar.tvTitle.text = "编辑分类"
            fillModifyData()
        } else {
            setupAddMode()
            mDataBinding.toolbar.tvTitle.text = "新增分类"
        }

        initListener()
    }

    /**
     * 新增模式初始化UI
     */
    private fun setupAddMode() {
        // 分类logo适配器
        /** iconResource 设置默认选中值*/
        setupLogo(ClassifyConstant.CLASSIFY_LOGO[0])

        // 分类背景颜色适配器
        /** backgroundResource 设置默认选中值*/
        setupBackground(ClassifyConstant.CLASSIFY_BACKGROUND[0])
        // 删除按钮隐藏
        mDataBinding.tvDelete.hide()

        // 保存按钮监听
        mDataBinding.tvSave.setOnClickListener {
            // In add mode save creates a new entry; modify mode binds this same button to update
            // instead.
            viewModel.saveClassify()
        }
    }

    /**
     * 修改模式初始化UI
     */
    private fun fillModifyData() {
        // initView calls this only after checking that classifyBean is non-null.
        val data = classifyBean!!

        // 分类logo适配器
        setupLogo(data.iconResource)

        // 分类背景颜色适配器
        setupBackground(data.backgroundResource)

        // 基本信息
        mDataBinding.run {
            // setText runs before initListener adds the text watcher, so the name is placed on the
            // view model directly here.
            viewModel.setOriginalNameAndName(data.eventName)
            etEventName.setText(data.eventName)
        }
        // 删除按钮显示
        mDataBinding.tvDelete.show()
        mDataBinding.tvSave.setOnClickListener {
            viewModel.update()
        }
    }

    private fun initListener() {
        mDataBinding.run {
            toolbar.ivBack.setOnClickListener { finish() }
            // The activity is passed to the view model's delete.
            tvDelete.setOnClickListener { viewModel.delete(this@AddClassifyActivity) }

            // 展开/收起按钮
            llHidden.setOnClickListener {
                // Flips the state and immediately reapplies the grid height and label.
                isCollapsed = !isCollapsed
                updateExpandState()
            }

            // 输入框监听观察
            etEventName.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Reads the field itself rather than s, so the view model always holds the
                    // full current text.
                    viewModel.name = (
                        etEventName.text.toString()
                    )
                }
            })
        }
    }

    override fun initDataObserver() {
        viewModel.run {
            // 保存数据
            saveResult.observe(this@AddClassifyActivity, {
                if (it) {
                    ToastUtils.showShort("保存成功")
                    setResult(RESULT_OK)
                    finish()
                }
            })
            // 删除
            updateResult.observe(this@AddClassifyActivity, {
                if (it) {
                    ToastUtils.showShort("删除成功")
                    setResult(RESULT_OK)
                    finish()
                }
            })
        }
    }

    private fun setupLogo(
        iconResource: Int
    ) {
        mDataBinding.run {
            viewModel.iconResource = iconResource
            // Six columns with 10dp spacing both ways; called once per screen, so only one
            // decoration is added.
            rvLogo.layoutManager = GridLayoutManager(this@AddClassifyActivity, 6)
            rvLogo.addItemDecoration(
                GridDividerItemDecoration(
                    6,
                    DimenUtils.dp(10),
                    DimenUtils.dp(10)
                )
            )
            // The adapter starts with the initial selection highlighted. The tap position indexes
            // CLASSIFY_LOGO, so the list set below must stay in that same order.
            logoAdapter = ClassifyLogoAdapter(iconResource)
            logoAdapter?.setOnItemClickListener { _, _, position ->
                val selected = ClassifyConstant.CLASSIFY_LOGO[position]
                viewModel.iconResource = selected
                logoAdapter?.setSelectedResource(selected)
            }
            rvLogo.adapter = logoAdapter
            logoAdapter?.setList(ClassifyConstant.CLASSIFY_LOGO)
        }
    }

    private fun setupBackground(
        backgroundResource: Int
    ){
        mDataBinding.run {
            viewModel.backgroundResource = backgroundResource
            rvBackground.layoutManager = GridLayoutManager(
                this@AddClassifyActivity,
                4
            )
            rvBackground.addItemDecoration(
                GridDividerItemDecoration(
                    4,
                    DimenUtils.dp(12),
                    DimenUtils.dp(12)
                )
            )
            // Only the first reported height is kept, because listHeight is then non-zero. Since
            // isCollapsed starts true, updateExpandState then fixes the grid to that height.
            backgroundAdapter = ClassifyBackgroundAdapter(backgroundResource) { height ->
                if (listHeight == 0) {
                    listHeight = height
                    updateExpandState()
                }
            }
            // As with the logo grid, the position maps into CLASSIFY_BACKGROUND and updates both
            // the view model and the highlight.
            backgroundAdapter?.setOnItemClickListener { _, _, position ->
                val selected = ClassifyConstant.CLASSIFY_BACKGROUND[position]
                viewModel.backgroundResource = selected
                backgroundAdapter?.setSelectedResource(selected)
            }
            rvBackground.adapter = backgroundAdapter
            backgroundAdapter?.setList(ClassifyConstant.CLASSIFY_BACKGROUND)
        }
    }

    /**
     * The collapsed state applies listHeight as a fixed height. The expanded state uses
     * WRAP_CONTENT so every row shows. The label and arrow icon change with it.
     */
    private fun updateExpandState() {
        mDataBinding.run {
            if (isCollapsed) {
                tvHidden.text = "展开"
                DrawableUtils.setDrawable(tvHidden, R.drawable.ic_classify_arrow_down)
                // 列表收起状态
                rvBackground.apply {
                    val params = layoutParams
                    params.height = listHeight
                    layoutParams = params
                }
            } else {
                tvHidden.text = "收起"
                DrawableUtils.setDrawable(tvHidden, R.drawable.ic_classify_arrow_up)
                // 列表展示状态
                rvBackground.apply {
                    val params = layoutParams
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }
        }
    }

    companion object {
        /**
         * Intent for a blank add screen.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, AddClassifyActivity::class.java)
                .apply {
                    putExtra("PAGE_TYPE", "PAGE_ADD")
                }
        }

        /**
         * The bean travels as the parcelable DATA extra that initView reads back in modify mode.
         */
        fun createModifyIntent(context: Context, bean: ClassifyBean): Intent {
            return Intent(context, AddClassifyActivity::class.java)
                .apply {
                    putExtra("PAGE_TYPE", "PAGE_MODIFY")
                    putExtra("DATA", bean)
                }
        }
    }
}
