package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.model.FreewallpaperDiscoverTabRecord

/**
 * A tile of the background grid: itemType 0 is the open-album tile (its record is empty),
 * itemType 1 a wallpaper.
 */
class BackgroundItem(override val itemType: Int, val background: FreewallpaperDiscoverTabRecord) : MultiItemEntity
