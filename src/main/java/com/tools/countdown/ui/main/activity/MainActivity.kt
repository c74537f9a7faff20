package com.tools.countdown.ui.main.activity

import android.os.Bundle
import android.os.SystemClock
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.countdownfy.chamberlain.R
import com.google.android.material.navigation.NavigationBarView
import com.jallenia.ad.SQAdManager
import com.jallenia.ad.taskchain.TaskChain
import com.jallenia.ad.taskchain.TaskType
import com.jallenia.ad.taskchain.listener.TaskChainListener
import com.jallenia.base.base.BaseActivity
import com.tools.countdown.databinding.ActivityMainBinding
import com.tools.countdown.dialog.AgreementDialog
import com.tools.countdown.event.GuideTeachingEvent
import com.tools.countdown.event.RefreshAdInfoEvent
import com.tools.countdown.ui.countdown.fragment.CountdownFragment
import com.tools.countdown.ui.event.fragment.EventFragment
import com.tools.countdown.ui.main.viewmodel.MainViewModel
import com.tools.countdown.ui.mine.fragment.MineFragment
import com.tools.countdown.ui.tool.fragment.ToolsFragment
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppConfig
import org.greenrobot.eventbus.EventBus
import unnamed.DialogUtils
import org.greenrobot.eventbus.Subscribe
import unnamed.KeyValueStore
import com.didichuxing.doraemonkit.util.ToastUtils
import unnamed.UserSession

/**
- @Description: 主界面
 */
class MainActivity: BaseActivity<MainViewModel, ActivityMainBinding>(), TaskChainListener {
    /**
     * Compared against SystemClock.elapsedRealtime() in onBackPressed to detect a second back
     * press within 2000 ms.
     */
    private var lastBackPressTime = 0L // 上次按返回键时间
    /**
     * Set only by showPageAd, so it holds the last page handled there; onResume uses it to show
     * the ad again for that page.
     */
    private var pageIndex = 0

    private var fragmentList: ArrayList<Fragment> = arrayListOf()

    /**
     * One flag per page, where 1 means an interstitial has already been shown for that page. Page
     * 0 starts at 1, so the first tab gets no ad at launch. The list must hold as many entries as
     * fragmentList because showPageAd indexes it by position.
     */
    private val pageAdShown = arrayListOf(1, 0, 0, 0)

    private var agreementDialog: AgreementDialog? = null
    /**
     * Tasks are queued in a fixed order, each gated by a stored flag. A new non-VIP user with ads
     * gets INTERSTITIAL_1, CUSTOM_1, PRIVACY, CUSTOM_2, CUSTOM_3. A user who has finished every
     * step gets only INTERSTITIAL_1, when the ad checks pass, and CUSTOM_3.
     */
    private fun startTaskChain() {
        // Hard cast, so the stored value must be a Boolean; the teaching flag below uses a safe
        // cast that falls back to false instead.
        val acceptAgreement = KeyValueStore.get("is_accept_agreement", false) as Boolean
        val taskList = mutableListOf<TaskType>()
        // Left untyped and compared with == false, so CUSTOM_1 is queued only when the stored
        // value equals false.
        val isGuideDialogTouched = KeyValueStore.get("IS_TOUCH_GUIDE_DIALOG", false)
        val isShowGuideTeaching =
            (KeyValueStore.get("IS_SHOW_GUIDE_TEACHING", false) as? Boolean) ?: false
        if (!AppConfig.isVip() && !SQAdManager.isOnlySplashAd() && !AppConfig.isAdFree()) {
            taskList.add(TaskType.INTERSTITIAL_1)
        }
        if (isGuideDialogTouched == false) {
            taskList.add(TaskType.CUSTOM_1)
        }
        if (!acceptAgreement) {
            taskList.add(TaskType.PRIVACY)
        }
        if (!isShowGuideTeaching) {
            taskList.add(TaskType.CUSTOM_2)
        }
        //获取提醒信息
        taskList.add(TaskType.CUSTOM_3)
        // This activity is the listener, so TaskChain calls task() for each queued type. Each
        // handler advances the chain by calling nextTask with its own type.
        TaskChain.setTask(this, taskList, this)
        TaskChain.startTask(this)
    }

    override fun initDataObserver() {
        // Filled by the CUSTOM_3 step; an empty list shows no dialog.
        viewModel.remindingLiveData.observe(this) {
            if (it.isNotEmpty()) {
                DialogUtils.showRemindingDialog(this, it)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView() {
        startTaskChain()
        fragmentList.add(CountdownFragment())
        fragmentList.add(ToolsFragment())
        fragmentList.add(EventFragment())
        fragmentList.add(MineFragment())
        // Swiping is off, so pages change only through the bottom bar via handleNavItemSelected.
        mDataBinding.mainPager.isUserInputEnabled = false
        // Keeps all four pages alive instead of recreating them when they go off screen.
        mDataBinding.mainPager.offscreenPageLimit=fragmentList.size
        //给ViewPager绑定适配器
        mDataBinding.mainPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragmentList.size
            // Returns the prebuilt instances from fragmentList rather than creating new fragments.
            override fun createFragment(position: Int): Fragment = fragmentList[position]
        }
        //ViewPager2注册监听
        mDataBinding.mainPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                EventBus.getDefault().post(RefreshAdInfoEvent(position))
                showPageAd(position)
                // Keeps the bottom bar in step with the pager. Setting selectedItemId calls
                // handleNavItemSelected, which skips setCurrentItem because the pager is already
                // on that page, so the two never loop.
                when (position) {
                    0 -> {
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_1
                    }
                    1 -> {
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_2
                    }
                    2 -> {
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_3
                    }
                    3 -> {
                        mDataBinding.bottomNavigation.selectedItemId = R.id.test_4
                    }
                }
                bottomPosition = position
            }
        })

        // 3.配置item的资源
        mDataBinding.bottomNavigation.inflateMenu(R.menu.main_bottom_menu)
        // A null tint list lets the menu icons keep their own colours.
        mDataBinding.bottomNavigation.itemIconTintList = null

        // 设置默认显示的图标文字
        mDataBinding.bottomNavigation.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_LABELED

        // 4.设置Item选中切换监听
        mDataBinding.bottomNavigation.setOnItemSelectedListener { item ->
            handleNavItemSelected(item)
        }

        // Starts on pageIndex, which is 0 unless showPageAd has already run.
        mDataBinding.mainPager.setCurrentItem(pageIndex)
    }

    override fun onBackPressed() {
        val currentTime = SystemClock.elapsedRealtime()
        // The first press shows a toast and records the time; a second press inside 2000 ms
        // finishes the activity. For example, presses at 10000 and 11500 exit, but a second press
        // at 12500 only shows the toast again.
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.showShort("再按一次退出应用")
            lastBackPressTime = currentTime
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the page saved in onSaveInstanceState under "bottom_position".
        savedInstanceState?.let {
            if (it.containsKey("bottom_position")) {
                bottomPosition = it.getInt("bottom_position")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        UserSession.refresh()
        // After a return from the background, every page flag is cleared, so the current page
        // shows an interstitial again, and so does each other page when first visited.
        if (SQAdManager.isFromBack()) {
            pageAdShown[0] = 0
            pageAdShown[1] = 0
            pageAdShown[2] = 0
            pageAdShown[3] = 0
            showPageAd(pageIndex)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("bottom_position", bottomPosition)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshAdInfoEvent(event: RefreshAdInfoEvent) {
        // 无需处理
    }

    override fun regEvent() = true

    /**
     * Shows at most one interstitial per page per cycle, and only after the agreement is accepted.
     * Until then the flag stays 0. For example, the first visit to page 2 sets pageAdShown[2] to 1
     * and shows an ad; later visits show none until onResume resets the flags.
     */
    private fun showPageAd(position: Int) {
        pageIndex = position
        val acceptAgreement = KeyValueStore.get("is_accept_agreement", false) as Boolean
        if (acceptAgreement && pageAdShown[position] == 0) {
            pageAdShown[position] = 1
            showInterstitialAd()
        }
    }

    /**
     * Returns true for the four known ids so the bar accepts the selection. It jumps without
     * smooth scrolling, and the pager callback then fires the page ad logic.
     */
    private fun handleNavItemSelected(item: MenuItem): Boolean {
        // 5.根据选中的item的id找到指定的Fragment，并切换
        return when (item.itemId) {
            R.id.test_1 -> {
                if (mDataBinding.mainPager.currentItem != 0) {
                    mDataBinding.mainPager.setCurrentItem(0, false)
                }
                true
            }

            R.id.test_2 -> {
                if (mDataBinding.mainPager.currentItem != 1) {
                    mDataBinding.mainPager.setCurrentItem(1, false)
                }
                true
            }

            R.id.test_3 -> {
                if (mDataBinding.mainPager.currentItem != 2) {
                    mDataBinding.mainPager.setCurrentItem(2, false)
                }
                true
            }

            R.id.test_4 -> {
                if (mDataBinding.mainPager.currentItem != 3) {
                    mDataBinding.mainPager.setCurrentItem(3, false)
                }
                true
            }

            else -> {
                false
            }
        }
    }
    /**
     * Mirrors the last selected page so it can be written to the saved instance state.
     */
    private var bottomPosition = 0

    override fun task(type: TaskType) {
        when (type) {
            TaskType.PRIVACY -> {
                // On grant, acceptance is stored and the dialog dismissed. If the guide dialog was
                // already touched, an interstitial plays before the chain advances; otherwise the
                // chain advances at once.
                agreementDialog = AgreementDialog(this).apply {
                    setOnGranted {
                        KeyValueStore.put("is_accept_agreement", true)
                        agreementDialog?.dismiss()
                        val isGuideDialogTouched = KeyValueStore.get("IS_TOUCH_GUIDE_DIALOG", false)
                        if (isGuideDialogTouched == true) {
                            showInterstitialAd {
                                TaskChain.nextTask(this@MainActivity, TaskType.PRIVACY)
                            }
                        } else {
                            TaskChain.nextTask(this@MainActivity, TaskType.PRIVACY)
                        }
                    }
                }
                // 展示隐私协议
                agreementDialog?.show(supportFragmentManager, "agreement")
            }
            TaskType.CUSTOM_1 -> {
                // The first lambda starts a rewarded video. When that video starts, the guide is
                // marked as touched, the session cleared, and the chain advanced after an
                // interstitial; the video's own completion callback does nothing. The second
                // lambda only shows an interstitial and then advances.
                DialogUtils.showGuideDialog(this, {
                    showRewardVideoAd(onStart = {
                        KeyValueStore.put("IS_TOUCH_GUIDE_DIALOG", true)


                        UserSession.clear()

                        showInterstitialAd {
                            TaskChain.nextTask(this@MainActivity, TaskType.CUSTOM_1)
                        }
                    }) {}
                }) {
                    showInterstitialAd {
                        TaskChain.nextTask(this@MainActivity, TaskType.CUSTOM_1)
                    }
                }
            }
            TaskType.CUSTOM_2 -> {
                // Advances right after posting, without waiting for any subscriber to finish.
                EventBus.getDefault().post(GuideTeachingEvent())
                TaskChain.nextTask(this@MainActivity, TaskType.CUSTOM_2)
            }
            TaskType.CUSTOM_3 -> {
                // The result arrives through remindingLiveData. CUSTOM_3 is queued last and its
                // handler does not call nextTask.
                viewModel.getRemindingData()
            }
            else -> {}
        }
    }

    /**
     * No action is taken when the chain ends.
     */
    override fun taskComplete() {

    }
}
