package com.tools.countdown.weight

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.Checkable

/**
 * A round check box: a grey ring when unchecked, a filled circle with a white tick when checked.
 * A tap toggles it. The listener hears every change, and [OnCheckedChangeListener.onChecked] once
 * the box has become checked.
 */
class SmoothCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), Checkable {

    interface OnCheckedChangeListener {
        fun onCheckedChanged(checkBox: SmoothCheckBox?, isChecked: Boolean)

        fun onChecked()
    }

    private var checked = false
    private var listener: OnCheckedChangeListener? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val tick = Path()

    init {
        isClickable = true
        setOnClickListener { toggle() }
    }

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    override fun isChecked(): Boolean = checked

    override fun setChecked(checked: Boolean) = setChecked(checked, false)

    /** Sets the state; [animate] only asks for a redraw here, the change shows at once. */
    fun setChecked(checked: Boolean, animate: Boolean) {
        if (this.checked == checked) return
        this.checked = checked
        invalidate()
        listener?.onCheckedChanged(this, checked)
        if (checked) listener?.onChecked()
    }

    override fun toggle() = setChecked(!checked, true)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height).toFloat()
        if (size <= 0f) return
        val cx = width / 2f
        val cy = height / 2f
        val stroke = size / 10f
        if (checked) {
            paint.style = Paint.Style.FILL
            paint.color = Color.parseColor("#FF5062EB")
            canvas.drawCircle(cx, cy, size / 2f, paint)
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.color = Color.WHITE
            tick.reset()
            tick.moveTo(cx - size * 0.25f, cy)
            tick.lineTo(cx - size * 0.05f, cy + size * 0.2f)
            tick.lineTo(cx + size * 0.27f, cy - size * 0.17f)
            canvas.drawPath(tick, paint)
        } else {
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = stroke
            paint.color = Color.parseColor("#FFBBBBBB")
            canvas.drawCircle(cx, cy, (size - stroke) / 2f, paint)
        }
    }
}
