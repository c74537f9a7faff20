package unnamed

/** A tab of the background page: its title and the drawables it shows unselected and selected. */
data class TabItem(val title: String, val normalBackground: Int, val selectedBackground: Int)
