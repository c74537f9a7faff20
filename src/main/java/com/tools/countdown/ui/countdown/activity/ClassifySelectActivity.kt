/*
 * Shows the saved categories in a four-column grid and runs in one of two modes chosen by the
 * PAGE_TYPE extra. In select mode, started through createIntent, tapping an item returns that
 * category to the caller with RESULT_OK. In manager mode, tapping opens the edit page and the add
 * row opens the create page. Both pages are launched through resultLauncher, whose RESULT_OK calls
 * viewModel.loadClassifies. The classifies LiveData observed in initDataObserver then pushes each
 * new list into the adapter.
 */
package com.tools.countdown.ui.countdown.activity

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager

import com.jallenia.base.base.BaseActivity
import com.countdownfy.chamberlain.R
import com.tools.countdown.databinding.ActivityClassifySelectBinding
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.ui.classify.activity.AddClassifyActivity
import com.tools.countdown.ui.classify.adapter.ClassifySelectAdapter
import com.tools.countdown.ui.countdown.viewmodel.ClassifySelectViewModel

import unnamed.DimenUtils

class ClassifySelectActivity : BaseActivity<ClassifySelectViewModel, ActivityClassifySelectBinding>() {

    companion object {
        // 创建以选择模式启动此页面的Intent
        fun createIntent(context: Context): Intent {
            return Intent(context, ClassifySelectActivity::class.java).apply {
                putExtra("PAGE_TYPE", "PAGE_SELECT")
            }
        }
    }

    private var adapter: ClassifySelectAdapter? = null
    /**
     * Default when the extra is missing, so a plain launch opens manager mode.
     */
    private var pageType = "PAGE_MANAGER"

    // 定义ActivityResultLauncher
    private val resultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == RESULT_OK) {
            // 添加或修改分类成功后，刷新分类数据
            viewModel.loadClassifies()
        }
    }

    override fun initView() {
        // 获取页面类型
        pageType = intent.getStringExtra("PAGE_TYPE") ?: "PAGE_MANAGER"

        mDataBinding.apply {
            // 设置标题
            includeCommonTitle.tvTitle.text = if (pageType == "PAGE_MANAGER") "分类管理" else "选择分类"

            // 初始化RecyclerView
            recycleView.layoutManager = GridLayoutManager(this@ClassifySelectActivity, 4)
            // The decoration is given 4 as its first argument, the same as the grid's column
            // count, plus 12dp spacing values.
            recycleView.addItemDecoration(
                GridDividerItemDecoration(
                    4,
                    DimenUtils.dp(12),
                    DimenUtils.dp(12)
                )
            )

            // 初始化适配器
            adapter = ClassifySelectAdapter().apply {
                setOnItemClickListener { adapter, view, position ->
                    if (pageType == "PAGE_SELECT") {
                        // 选择分类页面，返回选中的分类
                        val selectedClassify = viewModel.classifies.value!![position]
                        val resultIntent = Intent()
                        resultIntent.putExtra("SELECTED_CLASSIFY", selectedClassify)
                        setResult(RESULT_OK, resultIntent)
                        finish()
                    } else {
                        // 分类管理页面，进入添加/修改页面
                        val classify = viewModel.classifies.value!![position]
                        resultLauncher.launch(AddClassifyActivity.createModifyIntent(this@ClassifySelectActivity, classify))
                    }
                }
            }
            recycleView.adapter = adapter

            // 点击事件
            initListener()

            // 数据初始化
            viewModel.loadClassifies()
        }
    }

    private fun initListener() {
        mDataBinding.apply {
            // 返回按钮
            includeCommonTitle.ivBack.setOnClickListener {
                finish()
            }

            // 添加新分类
            llAdd.setOnClickListener {
                // 进入添加分类页面
                resultLauncher.launch(AddClassifyActivity.createIntent(this@ClassifySelectActivity))
            }
        }
    }

    override fun getLayoutId() = R.layout.activity_classify_select

    /**
     * Each emission replaces the adapter's whole list, covering the first load in initView and
     * each reload after an add or edit.
     */
    override fun initDataObserver() {
        viewModel.classifies.observe(this) {
            adapter?.setList(it)
        }
    }

    override fun getStatusBarView(): View = mDataBinding.includeCommonTitle.vStatusBar
}
