package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

object DrawableUtils {

    fun setBackground(view: View, drawableRes: Int) {
        view.setBackgroundResource(drawableRes)
    }

    /** Shows the drawable at the text's end; the other sides stay as they are. */
    fun setDrawable(textView: TextView, drawableRes: Int) {
        setEnd(textView, ContextCompat.getDrawable(textView.context, drawableRes))
    }

    /** Removes the drawable at the text's end. */
    fun clearDrawable(textView: TextView) {
        setEnd(textView, null)
    }

    private fun setEnd(textView: TextView, drawable: android.graphics.drawable.Drawable?) {
        val d = textView.compoundDrawablesRelative
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(d[0], d[1], drawable, d[3])
    }
}
