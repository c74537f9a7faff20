package unnamed

/**
 * The colours of a note card: card background, day tile and text, and the day count's background.
 */
data class NoteColor(val bgColor: String, val textColor: String, val dayBgColor: String)

/**
 * The note card palette. A note's colorIndex indexes noteColors; index 0 is the default, which a
 * card shows in the expired colour once its note has passed. NoteColorList is built from this list,
 * so the colour picker and the cards use the same indexes.
 */
object NoteHelper {
    val noteColors = listOf(
        NoteColor("#FFEEF0FD", "#FF5062EB", "#FFDDE1FB"),
        NoteColor("#FFFDECEC", "#FFE5484D", "#FFFAD7D8"),
        NoteColor("#FFFEF1E6", "#FFF07F1A", "#FFFCE0C8"),
        NoteColor("#FFFFF8E1", "#FFC99400", "#FFFCEDB8"),
        NoteColor("#FFE8F6EC", "#FF2E9E4F", "#FFCDEBD6"),
        NoteColor("#FFE4F5F5", "#FF14908F", "#FFC6E9E8"),
        NoteColor("#FFE6F2FD", "#FF1F7AE0", "#FFCDE3FA"),
        NoteColor("#FFF1EAFB", "#FF7C4DDB", "#FFE1D4F7"),
        NoteColor("#FFFCE9F3", "#FFD9468F", "#FFF8D2E6"),
        NoteColor("#FFF4EEE9", "#FF8A5A3C", "#FFE8DCD2")
    )

    fun defaultColor(): NoteColor = noteColors[0]

    fun expiredColor(): NoteColor = NoteColor("#FFF2F2F2", "#FF999999", "#FFE5E5E5")
}
