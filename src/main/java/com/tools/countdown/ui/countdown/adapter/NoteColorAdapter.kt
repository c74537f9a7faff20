/*
 * Binds NoteColorItem entries: a default item shows the llDefault view, and any other item shows
 * two swatches filled from its textColor and backgroundColor strings. One row is marked as
 * selected. During convert, selectedPosition is compared with each holder's layout position.
 * setSelectedPosition stores a new index and redraws every row, so the old mark clears.
 */
package com.tools.countdown.ui.countdown.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.countdownfy.chamberlain.R
import com.tools.countdown.databinding.ItemNoteColorBinding
import unnamed.NoteColorItem
import unnamed.hide
import unnamed.invisible
import unnamed.show
import androidx.core.graphics.toColorInt

class NoteColorAdapter :
    BaseQuickAdapter<NoteColorItem, BaseDataBindingHolder<ItemNoteColorBinding>>(
        R.layout.item_note_color
    ) {

    /**
     * Starts at 0, so the first row shows as selected until setSelectedPosition is called.
     */
    private var selectedPosition = 0

    override fun convert(holder: BaseDataBindingHolder<ItemNoteColorBinding>, item: NoteColorItem) {
        holder.dataBinding?.apply {
            if (item.isDefaultColor) {
                llDefault.show()
                llColors.hide()
            } else {
                llDefault.hide()
                llColors.show()
                // toColorInt parses the stored color string, so each row's two colors must be
                // strings that Android can parse.
                colorLeftFrame.shapeBuilder?.setShapeSolidColor(item.textColor.toColorInt())
                    ?.into(colorLeftFrame)

                colorRightFrame.shapeBuilder?.setShapeSolidColor(item.backgroundColor.toColorInt())
                    ?.into(colorRightFrame)

            }
            if (selectedPosition == holder.layoutPosition) {
                groupSelected.show()
            } else {
                groupSelected.invisible()
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        this.notifyDataSetChanged()

    }


}
