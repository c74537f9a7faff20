package unnamed

import com.tools.countdown.model.FreewallpaperDiscoverTabRecord

/** Taps on the background grid: a wallpaper tile, or the first tile that opens the album. */
interface OnBackgroundItemActionListener {
    fun onItemSelected(data: FreewallpaperDiscoverTabRecord)

    fun onAlbumClick()
}
