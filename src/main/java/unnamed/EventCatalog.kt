/*
 * Holds a fixed, in-memory catalog of event groups and preset events, built once on first access
 * to the object and exposed as two lists. Each group pairs a numeric id with drawable resources
 * and three text labels. Each preset event points back at a group through that id, so the two
 * lists must be edited together. Both are ArrayLists behind val, so callers can still add or
 * remove entries at runtime, and every reader of the object sees such changes.
 */
package unnamed

import com.countdownfy.chamberlain.R
import com.tools.countdown.db.entity.EventBean
import com.tools.countdown.db.entity.EventGroupBean

/**
 * As a Kotlin object there is one instance, and nothing here synchronizes access to its lists.
 */
object EventCatalog {
    /**
     * Group ids run 1 to 6 in list order, so a group's index is its id minus one; an event whose
     * group id falls outside 1 to 6 has no matching group here.
     */
    val groups: ArrayList<EventGroupBean> = arrayListOf(
        EventGroupBean(1, R.drawable.ic_event_group_1, "家庭事件", "家人", "Famity", R.drawable.ic_event_group_background_1, R.drawable.ic_event_group_logo_1),
        EventGroupBean(2, R.drawable.ic_event_group_2, "人生大事", "人生大事", "Life Event", R.drawable.ic_event_group_background_2, R.drawable.ic_event_group_logo_2),
        EventGroupBean(3, R.drawable.ic_event_group_3, "恋爱纪念", "在一起", "Be Together", R.drawable.ic_event_group_background_3, R.drawable.ic_event_group_logo_3),
        EventGroupBean(4, R.drawable.ic_event_group_4, "财富收入", "财富", "Treasures", R.drawable.ic_event_group_background_4, R.drawable.ic_event_group_logo_4),
        EventGroupBean(5, R.drawable.ic_event_group_5, "身体健康", "健康", "Health & Lifestyle", R.drawable.ic_event_group_background_5, R.drawable.ic_event_group_logo_5),
        EventGroupBean(6, R.drawable.ic_event_group_6, "饲养员", "饲养员", "Parenthood", R.drawable.ic_event_group_background_6, R.drawable.ic_event_group_logo_6),
    )
    /**
     * The second argument of every entry is a group id from groups, and entries are kept in group
     * order, 1 through 6.
     */
    val events: ArrayList<EventBean> = arrayListOf(
        EventBean(0, 1, "\uD83D\uDE0A我来到地球上"),
        EventBean(0, 1, "妈妈\uD83D\uDC69来到地球上"),
        EventBean(0, 1, "爸爸\uD83D\uDC68来到地球上"),
        EventBean(0, 1, "\uD83D\uDC31\uD83D\uDC36来到我家"),
        EventBean(0, 1, "\uD83D\uDC6B爸爸妈妈结婚"),
        EventBean(0, 1, "\uD83D\uDC6B我们结婚"),
        EventBean(0, 2, "小学毕业"),
        EventBean(0, 2, "中学毕业"),
        EventBean(0, 2, "高考"),
        EventBean(0, 2, "大学毕业"),
        EventBean(0, 2, "第一笔收入"),
        EventBean(0, 2, "第一份工作"),
        EventBean(0, 2, "正式脱单"),
        EventBean(0, 2, "计划退休"),
        EventBean(0, 2, "100岁"),
        EventBean(0, 3, "❤\uFE0F在一起"),
        EventBean(0, 3, "❤\uFE0F亲爱的来到地球上"),
        EventBean(0, 3, "\uD83E\uDD17第一次约会"),
        EventBean(0, 3, "✈\uFE0F第一次旅行"),
        EventBean(0, 3, "\uD83D\uDC8E求婚"),
        EventBean(0, 4, "\uD83D\uDCB0发工资"),
        EventBean(0, 4, "\uD83D\uDCB3还信用卡"),
        EventBean(0, 4, "✈\uFE0F护照到期"),
        EventBean(0, 5, "\uD83D\uDC89打疫苗"),
        EventBean(0, 5, "\uD83C\uDFC5开始健身"),
        EventBean(0, 5, "上一次体检"),
        EventBean(0, 6, "宝宝来到地球"),
        EventBean(0, 6, "第一次叫妈妈"),
        EventBean(0, 6, "宝宝走路"),
        EventBean(0, 6, "宝宝上学"),
    )
}
