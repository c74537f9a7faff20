/*
 * Shows a four-column grid of background choices and reports the user's pick to the host activity
 * as a string, either a grid item's url or a local file path. The view model's item list flows
 * into the adapter. A grid tap reports the url directly. The album entry goes through a storage
 * permission check, then a single-image gallery, then a UCrop crop step, whose path comes back
 * through the gallery result callback. The crop screen loads its images through Glide, and a small
 * target class passes the Glide bitmaps to the crop library.
 */
package com.tools.countdown.ui.countdown.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.countdownfy.chamberlain.R
import com.jallenia.base.base.BaseFragment
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tools.countdown.databinding.FragmentBackgroundSelectBinding
import com.tools.countdown.decoration.GridDividerItemDecoration
import com.tools.countdown.model.FreewallpaperDiscoverTabRecord
import com.tools.countdown.ui.countdown.adapter.BackgroundSelectAdapter
import com.tools.countdown.ui.countdown.viewmodel.BackgroundSelectViewModel
import unnamed.OnBackgroundItemActionListener
import unnamed.GalleryOptions
import unnamed.OnBackgroundSelectedListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener as OnResultCallback
import unnamed.StoragePermissionHelper
import unnamed.DimenUtils
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropImageEngine
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectMimeType

/**
 * 背景选择 Fragment
 * 显示背景网格列表，点击选中后回调 URL 字符串
 * The listener is the host activity, so the fragment manager can create the fragment again.
 */
class BackgroundSelectFragment : BaseFragment<BackgroundSelectViewModel, FragmentBackgroundSelectBinding>() {

    /**
     * Evaluated on every access rather than cached, so it always reaches the current activity; it
     * needs the fragment to be attached and throws a ClassCastException if the activity does not
     * implement the interface.
     */
    private val onBackgroundSelectedListener get() = requireActivity() as OnBackgroundSelectedListener

    /**
     * Null until initView runs; the observer uses a safe call, so a list emitted before then is
     * not shown.
     */
    private var adapter: BackgroundSelectAdapter? = null

    override fun getLayoutId(): Int = R.layout.fragment_background_select

    override fun initDataObserver() {
        viewModel.backgroundItems.observe(this) { items ->
            adapter?.setList(items)
        }
    }

    override fun initView() {
        // 配置网格布局
        mDataBinding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        mDataBinding.recyclerView.addItemDecoration(
            GridDividerItemDecoration(4, DimenUtils.dp(10), DimenUtils.dp(10))
        )

        // The listener separates the two kinds of cell: grid records report their url unchanged,
        // and the album cell starts the permission and gallery flow.
        adapter = BackgroundSelectAdapter(object : OnBackgroundItemActionListener {
            override fun onItemSelected(data: FreewallpaperDiscoverTabRecord) {
                // 从网格中选择，直接使用 url 回调
                onBackgroundSelectedListener.onBackgroundSelected(data.url)
            }

            override fun onAlbumClick() {
                // 权限检查后启动图片选择器
                requestPermissionAndPick { imagePath ->
                    onBackgroundSelectedListener.onBackgroundSelected(imagePath)
                }
            }
        })
        // The adapter is attached before loadBackgroundSource is called, so the first emitted list
        // already has an adapter to fill.
        mDataBinding.recyclerView.adapter = adapter

        // 加载背景数据
        viewModel.loadBackgroundSource()
    }

    /**
     * 请求权限后打开图片选择器
     */
    private fun requestPermissionAndPick(onImageSelected: (String) -> Unit) {
        val activity = requireActivity()
        // Only a full grant opens the gallery; if any permission is denied, nothing further
        // happens and no selection is reported.
        StoragePermissionHelper.requestStoragePermission(activity) { allGrant, grantedList, deniedList ->
            if (allGrant) {
                PictureSelector.create(this@BackgroundSelectFragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(GalleryOptions.defaultOptions())
                    .setSelectionMode(SelectModeConfig.SINGLE)
                    .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                        startCrop(fragment, srcUri, destinationUri, dataSource, requestCode)
                    }
                    .forResult(object : OnResultCallback<LocalMedia> {
                        // Cancelling reports nothing, so the host keeps its current background.
                        override fun onCancel() {}

                        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
                            // The gallery runs in single-selection mode, so only the first entry
                            // is read.
                            val resultMedia = result?.get(0)
                            if (resultMedia != null) {
                                // Uses getCutPath() and falls back to getRealPath() when it is null.
                                val path = resultMedia.cutPath ?: resultMedia.realPath
                                onImageSelected(path)
                            }
                        }
                    })
            }
        }
    }

    private fun startCrop(
        fragment: Fragment,
        srcUri: Uri?,
        destinationUri: Uri?,
        dataSource: ArrayList<*>?,
        requestCode: Int,
    ) {
        // PictureSelector supplies the source, destination and request code, so the crop result
        // can be routed back to the gallery's callback.
        val cropper = UCrop.of(srcUri, destinationUri, dataSource)
        // 设置图片加载器
        cropper.setImageEngine(object : UCropImageEngine {
            // Loads a plain image straight into the crop screen's view.
            override fun loadImage(context: Context, url: String, imageView: ImageView) {
                Glide.with(context).load(url).into(imageView)
            }

            // Decodes a bitmap scaled to the requested width and height and passes it to the crop
            // library through GlideBitmapTarget.
            override fun loadImage(context: Context, url: Uri, width: Int, height: Int, callback: UCropImageEngine.OnCallbackListener<Bitmap>) {
                Glide.with(context).asBitmap().override(width, height).load(url).into(GlideBitmapTarget(callback))
            }
        })
        // Passes both the activity and the fragment with the given request code, so the crop
        // result is delivered back to this fragment.
        cropper.start(fragment.requireActivity(), fragment, requestCode)
    }

    /**
     * Glide Bitmap 加载回调适配
     */
    private class GlideBitmapTarget(
        private val callback: UCropImageEngine.OnCallbackListener<Bitmap>
    ) : CustomTarget<Bitmap>() {
        /**
         * Hands each decoded bitmap to the crop library's callback.
         */
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback.onCall(resource)
        }

        /**
         * The target keeps no reference to the bitmap, so nothing needs releasing when Glide
         * clears the load.
         */
        override fun onLoadCleared(placeholder: Drawable?) {}
    }
}
