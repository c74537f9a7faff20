package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.tools.countdown.bean.TodayInHistoryBean

/** One row of the "历史上的今天" list: [type] 1 shows [info], 0 is the ad slot (HistoryAdapter). */
class HistoryItem(val info: TodayInHistoryBean, type: Int) : MultiItemEntity {
    override val itemType: Int = type
}
