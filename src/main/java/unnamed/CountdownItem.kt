package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.db.entity.NoteBookBean

/**
 * A row of the notes list: itemType 1 is a note card, itemType 0 the ad slot.
 */
class CountdownItem(val noteBook: NoteBookBean, override val itemType: Int) : MultiItemEntity
