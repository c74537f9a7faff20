/*
 * Binds a background picker list with two row kinds: type 0 is an open-album entry, and type 1
 * shows one background image loaded with Glide, center-cropped with 10dp rounded corners. Both
 * kinds report taps through the listener given to the constructor, so the adapter keeps no
 * selection state itself.
 */
package com.tools.countdown.ui.countdown.adapter

import android.widget.ImageView
import android.widget.LinearLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.countdownfy.chamberlain.R
import unnamed.BackgroundItem
import unnamed.DimenUtils
import unnamed.OnBackgroundItemActionListener

/**
 * 背景选择适配器
 */
class BackgroundSelectAdapter(private val onBackgroundItemActionListener: OnBackgroundItemActionListener) : BaseMultiItemQuickAdapter<BackgroundItem, BaseViewHolder>() {
    init {
        // Layouts are matched by BackgroundItem.itemType; no layout is registered here for any
        // other type.
        addItemType(0, R.layout.layout_background_item_choose)
        addItemType(1, R.layout.layout_background_item)
    }

    override fun convert(holder: BaseViewHolder, item: BackgroundItem) {
        if (item.itemType == 0) {
            val llOpenAlbum = holder.getView<LinearLayout>(R.id.ll_open_album)
            // The listener is set again on every bind, replacing the one left on a recycled
            // holder.
            llOpenAlbum.setOnClickListener {
                onBackgroundItemActionListener.onAlbumClick()
            }
        } else if (item.itemType == 1) {
            val imageView = holder.getView<ImageView>(R.id.iv_picture)
            Glide.with(context)
                    .load(item.background.url)
                    .transform(CenterCrop(), RoundedCorners(DimenUtils.dp(10)))
                    .into(imageView)
            // The click passes the item's background object, not its position.
            imageView.setOnClickListener { onBackgroundItemActionListener.onItemSelected(item.background) }
        }
    }
}
