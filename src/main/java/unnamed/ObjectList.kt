package unnamed

import java.util.ArrayList

/**
 * Adds [element] to a holder that is either empty (null), a single element or an [ArrayList] of elements,
 * and returns the resulting holder.
 */
@Suppress("UNCHECKED_CAST")
fun appendToList(list: Any?, element: Any?): Any? = when (list) {
    // An empty holder becomes the element itself, not a list.
    null -> element
    // A second element turns a single held element into a list.
    !is ArrayList<*> -> ArrayList<Any?>(4).also {
        it.add(list)
        it.add(element)
    }
    else -> list.also { (it as ArrayList<Any?>).add(element) }
}
