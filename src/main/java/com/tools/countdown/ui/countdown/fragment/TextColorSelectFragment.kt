/*
 * Shows the palette from CountdownCalculator as an eight-column grid of text colours. A tap
 * reports the colour to the host and then moves the highlight to it.
 */
package com.tools.countdown.ui.countdown.fragment

import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseFragment
import com.tools.countdown.databinding.FragmentBackgroundSelectBinding
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.ui.countdown.adapter.TextColorSelectAdapter
import com.tools.countdown.ui.countdown.viewmodel.BackgroundSelectViewModel
import unnamed.CountdownCalculator
import unnamed.DimenUtils
import unnamed.OnBackgroundSelectedListener

/**
 * textColor is handed to the adapter to mark the current choice. Picks are reported through the
 * listener, the host activity. textColor is kept in the arguments, so the fragment manager can
 * create the fragment again.
 */
class TextColorSelectFragment() : BaseFragment<BackgroundSelectViewModel, FragmentBackgroundSelectBinding>() {
    constructor(textColor: Int) : this() {
        arguments = bundleOf("TEXT_COLOR" to textColor)
    }

    /**
     * This getter reads the arguments on each access, and requireArguments throws if the fragment
     * was built without them.
     */
    private val textColor get() = requireArguments().getInt("TEXT_COLOR")
    /**
     * The cast is evaluated on each tap, so a host activity that does not implement
     * OnBackgroundSelectedListener fails with ClassCastException there.
     */
    private val onBackgroundSelectedListener get() = requireActivity() as OnBackgroundSelectedListener

    override fun getLayoutId(): Int = R.layout.fragment_background_select

    override fun initDataObserver() {

    }

    private var adapter: TextColorSelectAdapter? = null

    override fun initView() {
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 8)
        // Eight columns, matching the layout manager, with 12dp and 8dp gaps.
        mDataBinding.recyclerView.addItemDecoration(GridDividerItemDecoration(8, DimenUtils.dp(12), DimenUtils.dp(8)))
        adapter = TextColorSelectAdapter(textColor)
        adapter!!.setOnItemClickListener { _, _, position ->
            val currentColor = CountdownCalculator.getColorPalette()[position]
            onBackgroundSelectedListener.onColorSelected(currentColor)
            // The host is notified first, then the adapter's highlight moves to the new colour.
            adapter?.setSelectedColor(currentColor)
        }
        mDataBinding.recyclerView.adapter = adapter
        adapter?.setList(CountdownCalculator.getColorPalette())

        viewModel.loadBackgroundSource()
    }
}
