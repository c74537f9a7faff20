/*
 * Base DialogFragment that inflates a layout, shows it full-screen over a transparent window and
 * passes the view to subclasses through setupView. onCreateView stores the view, and onViewCreated
 * then styles the system bars, runs the optional callback and calls setupView. Each show override
 * sets isShowRequested and both dismiss paths clear it. Dismissal ends in
 * dismissAllowingStateLoss.
 */
package com.tools.countdown.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.jallenia.tools.R
import com.gyf.immersionbar.ImmersionBar
import unnamed.StatusBarUtils

open class QQClearDialog : DialogFragment {
    companion object {}

    constructor() : super()
    /**
     * @param layoutRes 弹出框显示的View的布局文件的资源 id
     */
    constructor(layoutRes: Int) : super(layoutRes) {
        this.animate = true
        this.layoutRes = layoutRes
    }

    private var isShowRequested = false
    private var contentView: View? = null
    private var onViewCreatedCallback: ((View, QQClearDialog) -> Unit)? = null
    private var layoutRes = -1
    private var animate = true

    override fun dismiss() {
        isShowRequested = false
        // Routing through dismissAllowingStateLoss avoids the exception a plain dismiss throws
        // after the host's state is saved.
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        isShowRequested = false
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is built, hence onCreate.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =  super.onCreateDialog(savedInstanceState)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener{
            override fun onKey(dialogInterface: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
                //点击返回键会退出
                if (keyCode == KeyEvent.KEYCODE_BACK && isCancelable) {
                    dismiss()
                    return true
                }

                return false
            }
        })
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = super.onCreateView(inflater, container, savedInstanceState)
        // Fragment's own onCreateView inflates the content layout id, so this inflate only runs
        // when that produced nothing.
        if (contentView == null && layoutRes != -1) {
            contentView = inflater.inflate(layoutRes, container, false)
        }
        return contentView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val sHeight = StatusBarUtils.statusBarHeight(context)
            // Pads the decor view's bottom by the status bar height. The transparent background
            // lets the layout draw its own backdrop.
            window.decorView.setPadding(0, 0, 0, sHeight)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            params.gravity = Gravity.TOP
            // -1 removes the window animation.
            params.windowAnimations = if (animate) android.R.style.Animation_InputMethod else -1
            window.attributes = params
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor(android.R.color.transparent)
            .init()
        // contentView is non-null here, since onViewCreated only runs for the view that
        // onCreateView returned.
        onViewCreatedCallback?.invoke(contentView!!, this)
        setupView(contentView!!)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        isShowRequested = true

        //修改DialogFragment中的私有变量值
        try {
            // Mirrors the private flags DialogFragment's own show sets. A missing or inaccessible
            // field is only printed, and showing continues.
            val dismissed = DialogFragment::class.java.getDeclaredField("mDismissed")
            dismissed.isAccessible = true
            dismissed[this] = false
        } catch (exception: NoSuchFieldException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        }
        try {
            val showed = DialogFragment::class.java.getDeclaredField("mShownByMe")
            showed.isAccessible = true
            showed[this] = true
        } catch (exception: NoSuchFieldException) {
            exception.printStackTrace()
        } catch (exception: IllegalAccessException) {
            exception.printStackTrace()
        }
        val ft = manager.beginTransaction()
        ft.add(this, tag)
        // Allowing state loss lets show run after the host saved its state, where a plain commit
        // would throw.
        ft.commitAllowingStateLoss()
    }

    override fun showNow(manager: FragmentManager, tag: String?) {
        isShowRequested = true
        super.showNow(manager, tag)
    }

    override fun show(transaction: FragmentTransaction, tag: String?): Int {
        isShowRequested = true
        return super.show(transaction, tag)
    }

    /**
     * Called after the callback with the inflated view. Subclasses bind their listeners here.
     */
    open fun setupView(viewLayout: View) {

    }

}
