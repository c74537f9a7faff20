/*
 * Shows a fixed list of widget models, passed in through the arguments, as a grid, and opens
 * SmallWidgetSettingActivity for the tapped model. It has no data observer, and lazyLoadData does
 * nothing, so all setup happens in initView.
 */
package com.tools.countdown.ui.countdown.fragment

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseLazyFragment
import com.jallenia.base.base.BaseViewModel
import com.tools.countdown.databinding.FragmentSmallWidgetBinding
import com.tools.countdown.db.entity.SmallWidgetModelBean
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.ui.countdown.activity.SmallWidgetSettingActivity
import com.tools.countdown.ui.countdown.adapter.MyWidgetAdapter
import unnamed.DimenUtils

class SmallWidgetFragment : BaseLazyFragment<BaseViewModel<*>, FragmentSmallWidgetBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_small_widget

    private var dataList: ArrayList<SmallWidgetModelBean>? = null
    private var adapter: MyWidgetAdapter? = null

    override fun lazyLoadData() {
    }

    companion object {
        fun newInstance(data: ArrayList<SmallWidgetModelBean>): Fragment {
            val fragment = SmallWidgetFragment()
            val params = Bundle()
            // The list travels as a Parcelable array in the arguments, so it is still there when
            // the fragment is recreated.
            params.putParcelableArrayList("DATA", data)
            fragment.arguments = params
            return fragment
        }
    }

    override fun initView() {
        dataList = arguments?.getParcelableArrayList<SmallWidgetModelBean>("DATA")

        // The first item's size string sets the column count: "Small" gives 3 and any other value
        // gives 2. first() throws on an empty list, so callers must pass at least one model.
        val spanCount = if (dataList!!.first().smallWidgetSize == "Small") 3 else 2
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), spanCount)

        mDataBinding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(
                spanCount,
                DimenUtils.dp(10),
                DimenUtils.dp(10)
            )
        )
        // The adapter is built with true, the same flag MyWidgetFragment passes in update mode.
        adapter = MyWidgetAdapter(true)
        adapter!!.setOnItemClickListener { _, _, position ->
            SmallWidgetSettingActivity.startWithModel(requireContext(),adapter!!.data[position])
        }
        mDataBinding.recyclerView.adapter = adapter
        adapter!!.setList(dataList)
    }

    override fun initDataObserver() {

    }
}
