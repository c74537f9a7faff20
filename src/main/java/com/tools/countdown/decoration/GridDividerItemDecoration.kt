package com.tools.countdown.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Even gaps between the cells of a grid: hGap between columns, vGap between rows, none on the
 * outer edges. spanCount must match the grid's layout manager.
 */
class GridDividerItemDecoration(
    private val spanCount: Int,
    private val hGap: Int,
    private val vGap: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val column = position % spanCount
        // Each cell gives up the same width in total, so the columns stay equal.
        outRect.left = column * hGap / spanCount
        outRect.right = hGap - (column + 1) * hGap / spanCount
        outRect.top = if (position >= spanCount) vGap else 0
    }
}
