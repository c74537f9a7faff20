package com.tools.countdown.model

/** One wallpaper of the list: [url] is the image the app loads and saves as a background. */
data class FreewallpaperDiscoverTabRecord(
    val id: Long,
    val classId: Int,
    val title: String,
    val sort: Int,
    val createTime: Long,
    val url: String,
    val width: Int,
    val height: Int,
    val fileSize: Int,
    val downloadCount: Int,
    val format: String,
    val mainColor: Int,
    val thumbUrl: String,
    val status: Int
)
