package unnamed

/**
 * What the background page's two tabs report to their activity: a picked background (a wallpaper
 * URL or a local image path) and a picked text colour (0 = the default colours).
 */
interface OnBackgroundSelectedListener {
    fun onBackgroundSelected(path: String)

    fun onColorSelected(color: Int)
}
