package unnamed

/**
 * One tile of the colour picker on the add-note screen.
 */
data class NoteColorItem(val isDefaultColor: Boolean, val textColor: String, val backgroundColor: String)

object NoteColorList {
    /**
     * The picker's tiles, one per NoteHelper.noteColors entry and in its order, so a tile's
     * position is the colorIndex the cards read; the first is the default tile.
     */
    fun colors(): List<NoteColorItem> = NoteHelper.noteColors.mapIndexed { index, color ->
        NoteColorItem(index == 0, color.textColor, color.bgColor)
    }
}
