/*
 * Builds and shows the app's modal dialogs. Each function inflates its own layout, wires click
 * listeners that dismiss the dialog and run a caller callback, sets cancel behaviour, shows the
 * dialog, and returns the Dialog so the caller can dismiss it later. Eight of the ten use
 * NewADDialogStyle and stretch the window to match its parent in an OnShowListener. No state is
 * shared between calls, so calling a function twice stacks two separate dialogs.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.countdownfy.chamberlain.R
import com.didichuxing.doraemonkit.util.ScreenUtils
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.view.CustomDialog
import com.didichuxing.doraemonkit.util.ToastUtils
import com.tools.countdown.databinding.DialogAddCountdownActionBinding
import com.tools.countdown.databinding.DialogCountdownDayBinding
import com.tools.countdown.databinding.DialogDateFormatBinding
import com.tools.countdown.databinding.DialogGuideBinding
import com.tools.countdown.databinding.DialogNoteDeleteBinding
import com.tools.countdown.databinding.DialogRemindingBinding
import com.tools.countdown.databinding.DialogRequestDeniedBinding
import com.tools.countdown.databinding.DialogSettingWidgetSuccessTipsBinding
import com.tools.countdown.ui.countdown.adapter.CountdownAdapter
import com.tools.countdown.ui.countdown.adapter.RemindingAdapter
import com.tools.countdown.ui.mine.adapter.FormatAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Stateless singleton: every function builds a fresh Dialog and binding, and nothing is kept
 * between calls.
 */
object DialogUtils {

    fun showDateFormatDialog(activity: FragmentActivity, onPositive: (String) -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)

        val binding: DialogDateFormatBinding = DialogDateFormatBinding.inflate(activity.layoutInflater)

        // The default pattern is passed to KeyValueStore.get as the fallback, and toString turns
        // the result into the working format. The click lambdas below capture this var, so row
        // taps change it and only the positive button hands it out.
        var currentFormat = KeyValueStore.get("DATE_SHOW_TYPE", "yyyy年MM月dd日 (EE)").toString()

        binding.run {
            recyclerList.layoutManager = LinearLayoutManager(activity)
            recyclerList.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .size(DimenUtils.dp(1))
                    .color(Color.parseColor("#FFF0F0F0"))
                    .build()
            )
            // The adapter is given the current format at construction and again through
            // setDateFormat after each tap.
            val formatAdapter = FormatAdapter(currentFormat)
            recyclerList.adapter = formatAdapter

            formatAdapter.setList(DATE_FORMAT_TYPE)

            // The position indexes DATE_FORMAT_TYPE directly, which only stays correct because
            // that same list is passed to setList. For example, tapping row 2 selects
            // DATE_FORMAT_TYPE[2].
            formatAdapter.setOnItemClickListener { _, _, position ->
                currentFormat = DATE_FORMAT_TYPE[position]
                formatAdapter.setDateFormat(currentFormat)
            }

            // The dialog is dismissed before the callback runs. Nothing is saved here, so the
            // caller must persist the chosen format.
            positiveText.setOnClickListener {
                dialog.dismiss()
                onPositive(currentFormat)
            }

            negativeText.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.root)
        // The window size is applied from the show listener.
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Tapping outside or pressing back closes the dialog without calling onPositive, which
        // discards any row the user picked.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * 显示联系客服弹窗
     */
    fun showContactServiceDialog(activity: Activity): Dialog {
        // 使用 dialog 显示
        val dialog = CustomDialog(activity)
        val contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_service, null)
        val submitBtn = contentView.findViewById<View>(R.id.bt_commit)
        val cancelBtn = contentView.findViewById<View>(R.id.iv_close)
        // A tap anywhere on the root view also closes the dialog, so it can close without either
        // button.
        contentView.setOnClickListener {
            dialog.dismiss()
        }
        // 取消
        cancelBtn.setOnClickListener {
            dialog.dismiss()
        }
        // 提交
        submitBtn.setOnClickListener {
            dialog.dismiss()
            try {
                // A fixed literal is copied. Any exception from the clipboard or the toast is
                // caught and only printed, and the dialog is already dismissed by then.
                ClipboardUtil.copyToClipboard("1234567890")
                ToastUtils.showShort("复制成功")
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

        dialog.setContentView(contentView)
        // Back presses are ignored, so only the root view or the two buttons close this dialog.
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * onDelete runs after dismissal. No cancel settings are made here, so outside touches and back
     * presses follow the dialog's defaults and style, and they close it without deleting.
     */
    fun showNoteDeleteDialog(activity: Activity, onDelete: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding: DialogNoteDeleteBinding = DialogNoteDeleteBinding.inflate(activity.layoutInflater)

        binding.run {
            deleteText.setOnClickListener {
                dialog.dismiss()
                onDelete()
            }
            cancelText.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.show()
        return dialog
    }

    /**
     * The cancel button calls onCancel before dismissing, while the sure button dismisses first
     * and then calls onSure. Outside touches and back presses close the dialog without calling
     * either callback.
     */
    fun showConfirmDialog(
        activity: FragmentActivity,
        content: String,
        showAd: Boolean = false,
        cancel: String = "取消",
        sure: String = "确定",
        onCancel: (() -> Unit)? = null,
        onSure: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogAddCountdownActionBinding.inflate(activity.layoutInflater)

        binding.run {
            contentText.text = content
            cancelText.text = cancel
            sureText.text = sure

            // When showAd is false, ivAd keeps whatever state the layout gives it.
            if(showAd){
                ivAd.show()
            }

            cancelText.setOnClickListener {
                onCancel?.invoke()
                dialog.dismiss()
            }

            sureButton.setOnClickListener {
                dialog.dismiss()
                onSure.invoke()
            }
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * Shows a read-only list of dataList strings. Both cancel flags are false below, so knowText
     * is the only way to close the dialog.
     */
    fun showRemindingDialog(activity: Activity, dataList: List<String>): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding: DialogRemindingBinding = DialogRemindingBinding.inflate(activity.layoutInflater)

        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.adapter = RemindingAdapter().apply {
                setList(dataList)
            }

            knowText.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Not cancelable, so it closes only through ivClose (which calls onClose) or startNfcLayout
     * (which calls onStart). The second path stays clickable during the ad countdown.
     */
    fun showGuideDialog(activity: BaseActivity<*, *>, onStart: () -> Unit, onClose: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding: DialogGuideBinding = DialogGuideBinding.inflate(activity.layoutInflater)

        if(!AppConfig.isAdFree()) {
            // 加载广告内容
            activity.loadAd(binding.adContent, "adContent")
            // With ads enabled, the close button is hidden and the countdown runs before it
            // reappears.
            binding.ivAd.show()

            binding.ivClose.hide()
            binding.tvCountdown.show()

            // 倒计时结束后才显示关闭按钮
            activity.lifecycleScope.launch {
                (1..3).forEach {
                    delay(1000)
                    // Trace: at it=1 (after 1s) the text is 2, at it=2 it is 1, and at it=3 it is
                    // 0. After that the block below shows ivClose, hides the counter, and resets
                    // goText to its plain label.
                    binding.tvCountdown.text = (3 - it).toString()
                    binding.goText.text = "立即开启(${3 - it})"
                }
                binding.ivClose.show()
                binding.tvCountdown.hide()
                binding.goText.text = "立即开启"
            }
        }else{
            // In the ad-free path there is no countdown, and ivClose keeps its layout state.
            binding.ivAd.hide()
        }



        // 关闭
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
            onClose.invoke()
        }
        binding.startNfcLayout.setOnClickListener {
            dialog.dismiss()
            onStart.invoke()
        }


        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Selecting an item dismisses the dialog and then passes dataList[position]. This is valid
     * because the same dataList is given to the adapter through setList.
     */
    fun showDayListDialog(activity: FragmentActivity, dataList: List<CountdownItem>, onSelect: (CountdownItem) -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding: DialogCountdownDayBinding = DialogCountdownDayBinding.inflate(activity.layoutInflater)

        binding.run {
            recyclerView.layoutManager = LinearLayoutManager(activity)
            // A transparent 10dp divider works only as spacing between the cards.
            recyclerView.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(activity)
                    .size(DimenUtils.dp(10))
                    .color(Color.TRANSPARENT)
                    .build()
            )
            val countdownAdapter = CountdownAdapter()
            countdownAdapter.setOnItemClickListener { adapter, view, position ->
                dialog.dismiss()
                onSelect(dataList[position])
            }
            recyclerView.adapter = countdownAdapter
            countdownAdapter.setList(dataList)

            closeText.setOnClickListener {
                dialog.dismiss()
            }
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()

        return dialog
    }

    /**
     * Each nullable text replaces the layout's text only when it is non-null, so null keeps the
     * layout's default wording.
     */
    fun showRequestDeniedDialog(
        activity: Activity,
        title: String? = null,
        content: String? = null,
        cancelText: String? = null,
        agreeText: String? = null,
        onCancel: (() -> Unit)? = null,
        onAgree: () -> Unit
    ): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding: DialogRequestDeniedBinding = DialogRequestDeniedBinding.inflate(activity.layoutInflater)

        binding.run {
            // Inside run, cancelText and agreeText refer to the String parameters, which shadow
            // the binding views of the same names. The views are therefore reached through this.
            cancelText?.let { this.cancelText.text = it }
            agreeText?.let { this.agreeText.text = it }
            title?.let { this.titleText.text = it }
            content?.let { this.contentText.text = it }

            // Both buttons dismiss first and then call their callback. Outside touches and back
            // presses close the dialog without calling either one.
            this.cancelText.setOnClickListener {
                dialog.dismiss()
                onCancel?.invoke()
            }
            this.agreeText.setOnClickListener {
                dialog.dismiss()
                onAgree()
            }
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }

    /**
     * onKnow runs only from successText. Outside taps and back presses close the dialog silently.
     */
    fun showSuccessTipsDialog(activity: Activity, onKnow: () -> Unit): Dialog {
        val dialog = Dialog(activity, R.style.NewADDialogStyle)
        val binding = DialogSettingWidgetSuccessTipsBinding.inflate(activity.layoutInflater)

        binding.run {
            successText.setOnClickListener {
                dialog.dismiss()
                onKnow.invoke()
            }
        }

        dialog.setContentView(binding.root)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
        return dialog
    }




    
    /**
     * 显示权限说明弹窗
     * @param context 上下文
     * @param title 权限标题
     * @param description 权限说明
     * @return 弹窗对象
     */
    fun showPermissionDialog(
        context: Context,
        title: String?,
        description: String?
    ): Dialog {
        // 创建权限说明弹窗
        val permissionDialog = Dialog(context)
        val inflater = LayoutInflater.from(context)
        // The layout is inflated with no parent, so the dialog window supplies the layout params
        // after setContentView.
        val view = inflater.inflate(R.layout.dialog_permission_tips, null)
        
        // 设置权限标题
        if (!title.isNullOrEmpty()) {
            // A null or empty title leaves the layout's own text in place. The same applies to the
            // description below.
            val tvPermissionTitle = view.findViewById<TextView>(R.id.tv_permission_name)
            tvPermissionTitle.text = title
        }
        
        // 设置权限说明
        if (!description.isNullOrEmpty()) {
            // The description view id is looked up in the com.jallenia.ad R class rather than the
            // app's R.
            val tvPermissionDescription = view.findViewById<TextView>(com.jallenia.ad.R.id.tv_permission_description)
            tvPermissionDescription.text = description
        }
        
        // 设置弹窗样式
            permissionDialog.window?.setBackgroundDrawable(
                ColorDrawable(ContextCompat.getColor(context, R.color.transparent))
            )
            // A dim amount of 0 leaves the screen behind the dialog undarkened.
            permissionDialog.window?.setDimAmount(0f)

        
        // 设置弹窗内容
        permissionDialog.setContentView(view)
        
        // 显示弹窗
        permissionDialog.show()
        
        // 设置弹窗位置和大小
        val params = permissionDialog.window?.attributes
        params?.gravity = (Gravity.TOP)
        // Sixty is subtracted from the screen width with no dp conversion, unlike the
        // DimenUtils.dp calls elsewhere in this file. For example, a 1080-pixel-wide screen gives
        // a width of 1020.
        params?.width = ScreenUtils.getScreenWidth() - 60
        params?.windowAnimations = R.style.MyDialogAnimationCenter
        permissionDialog.window?.attributes = params
        
        // No close listener is set here, so the dialog closes through default cancel behaviour or
        // a dismiss call on the returned Dialog.
        return permissionDialog
    }
}
