package unnamed

/** Small list helpers. */
object ArrayUtils {

    fun <T> toArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    /** The array's items, not the array as one item. */
    @JvmName("arrayToArrayList")
    fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    fun <T> firstOrNull(list: List<T>?): T? = list?.firstOrNull()
}
