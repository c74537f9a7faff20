package unnamed

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * Builds styled text: plain parts and coloured, tappable parts. The TextView showing it needs
 * LinkMovementMethod for the taps to arrive.
 */
object SpanUtils {

    fun build(block: SpannableStringBuilder.() -> Unit): SpannableStringBuilder =
        SpannableStringBuilder().apply(block)

    fun SpannableStringBuilder.appendText(text: CharSequence) {
        append(text)
    }

    fun SpannableStringBuilder.appendClickable(text: CharSequence, block: ClickableText.() -> Unit) {
        val style = ClickableText().apply(block)
        val start = length
        append(text)
        setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                style.action?.invoke()
            }

            override fun updateDrawState(ds: TextPaint) {
                style.textColor?.let { ds.color = it }
                ds.isUnderlineText = false
            }
        }, start, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /** The colour and tap action of one clickable part. */
    class ClickableText {
        internal var textColor: Int? = null
        internal var action: (() -> Unit)? = null

        fun setColor(color: Int) {
            textColor = color
        }

        fun setOnClick(action: () -> Unit) {
            this.action = action
        }
    }
}
