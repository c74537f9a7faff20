/*
 * Shows the saved countdown widget models for one widget size in a grid, with an empty view when
 * there are none. What a tap does depends on isUpdate. In update mode the chosen model is copied
 * onto the database row for appWidgetId, the home-screen widget is redrawn and the user is sent
 * back to the launcher. Otherwise the model opens in SmallWidgetSettingActivity. The arguments
 * written by newInstance are read in initView, which must run before the observers or the refresh
 * event touch size.
 */
package com.tools.countdown.ui.countdown.fragment

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseFragment
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.FragmentMyWidgetBinding
import com.tools.countdown.db.entity.SmallWidgetSize
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.event.RefreshSmallWidgetEvent
import com.tools.countdown.ui.countdown.activity.SmallWidgetSettingActivity
import com.tools.countdown.ui.countdown.adapter.MyWidgetAdapter
import com.tools.countdown.ui.countdown.viewmodel.MyWidgetViewModel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DatabaseProvider
import kotlinx.coroutines.Dispatchers
import unnamed.DimenUtils
import unnamed.SmallWidgetManager
import unnamed.hide
import unnamed.show

class MyWidgetFragment : BaseFragment<MyWidgetViewModel, FragmentMyWidgetBinding>() {

    /**
     * Set only in initView, and read again by the delete observer and the refresh subscriber, so
     * both rely on initView having run first.
     */
    private lateinit var size: SmallWidgetSize
    private var appWidgetId: Int = AppWidgetManager.INVALID_APPWIDGET_ID
    /**
     * Chooses between the two tap behaviours below and is also handed to the adapter.
     */
    private var isUpdate: Boolean = false

    companion object {
        fun newInstance(
            size: SmallWidgetSize,
            appWidgetId: Int,
            isUpdate: Boolean = false
        ): MyWidgetFragment {
            val fragment = MyWidgetFragment()
            val bundle = Bundle()
            // The size is stored by enum name and parsed back with valueOf in initView, which
            // throws IllegalArgumentException for a name that matches no constant.
            bundle.putString("SIZE", size.name)
            bundle.putInt("APP_WIDGET_ID", appWidgetId)
            bundle.putBoolean("IS_UPDATE", isUpdate)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_my_widget
    }

    private var adapter: MyWidgetAdapter? = null

    override fun initDataObserver() {
        // An empty list only toggles visibility and leaves the adapter holding its previous items.
        viewModel.widgetModels.observe(this) {
            if (it.isEmpty()) {
                mDataBinding.groupEmpty.show()
                mDataBinding.recyclerView.hide()
            } else {
                mDataBinding.groupEmpty.hide()
                mDataBinding.recyclerView.show()
                adapter?.setList(it)
            }
        }

        // On success the same size is reloaded so the deleted entry drops out of the grid, while
        // failure only shows a toast.
        viewModel.widgetDeleted.observe(this) {
            if (it) {
                ToastUtils.showShort("删除成功")
                viewModel.loadSmallWidgetModel(size)
            } else {
                ToastUtils.showShort("删除失败")
            }
        }
    }

    override fun initView() {
        // Missing arguments fall back to an invalid widget id, false and Small.
        appWidgetId = arguments?.getInt("APP_WIDGET_ID", AppWidgetManager.INVALID_APPWIDGET_ID) ?: AppWidgetManager.INVALID_APPWIDGET_ID
        isUpdate = arguments?.getBoolean("IS_UPDATE") ?: false
        size = SmallWidgetSize.valueOf(arguments?.getString("SIZE") ?: SmallWidgetSize.Small.name)
        viewModel.loadSmallWidgetModel(size)

        // The when covers both sizes: Small gives three columns and Middle gives two.
        val spanCount = when (size) {
            SmallWidgetSize.Small -> 3
            SmallWidgetSize.Middle -> 2
        }
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

        mDataBinding.recyclerView.addItemDecoration(GridDividerItemDecoration(spanCount, DimenUtils.dp(10), DimenUtils.dp(10)))
        adapter = MyWidgetAdapter(isUpdate)
        adapter?.setOnItemChildClickListener { _, view, position ->

        }
        adapter?.setOnItemClickListener { _, _, position ->
            if (isUpdate) {
                // The database query and update run on the IO dispatcher, off the main thread.
                lifecycleScope.launch(Dispatchers.IO) {
                    val smallWidgetDao = DatabaseProvider.getInstance().getDatabase().smallWidgetDao()
                    val smallModel = smallWidgetDao.queryByWidgetId(appWidgetId)
                    // Only the first row found for this widget id is overwritten. If there is
                    // none, nothing else happens: no toast is shown and the activity stays open.
                    val widgetBean = smallModel.firstOrNull()
                    if (widgetBean != null) {
                        // The position indexes the same list that the observer passed to the
                        // adapter.
                        val item = viewModel.widgetModels.value!![position]

                        // The chosen model's fields are copied onto the existing row, which is
                        // updated in place rather than inserted as a new row.
                        widgetBean.type = item.type
                        widgetBean.widgetId = appWidgetId
                        widgetBean.eventName = item.eventName
                        widgetBean.dateTime = item.dateTime
                        widgetBean.dateType = item.dateType
                        widgetBean.repeatType = item.repeatType
                        widgetBean.smallWidgetSize = item.smallWidgetSize
                        widgetBean.targetTime = item.targetTime
                        widgetBean.templateResource = item.templateResource

                        // The row is saved before the widget is redrawn.
                        smallWidgetDao.update(widgetBean)

                        SmallWidgetManager.update(requireContext(), AppWidgetManager.getInstance(requireContext()), appWidgetId)

                        ToastUtils.showShort("设置成功")
                        // Return to the launcher once the widget has been configured
                        val mainIntent = Intent(Intent.ACTION_MAIN)
                        mainIntent.addCategory(Intent.CATEGORY_HOME)
                        startActivity(mainIntent)
                        // Finishing closes the configuration screen after the launcher has been
                        // started.
                        requireActivity().finish()
                    }
                }
            } else {
                // Outside update mode, a tap opens the settings screen for that model.
                SmallWidgetSettingActivity.startWithModel(
                    context = requireContext(),
                    bean = viewModel.widgetModels.value!![position]
                )
            }
        }
        mDataBinding.recyclerView.adapter = adapter
    }

    override fun regEvent(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshSmallWidgetEvent(event: RefreshSmallWidgetEvent) {
        // Delivered on the main thread, it reloads the current size so that changes made elsewhere
        // appear in the grid.
        viewModel.loadSmallWidgetModel(size)
    }
}
