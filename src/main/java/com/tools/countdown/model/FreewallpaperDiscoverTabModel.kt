package com.tools.countdown.model

/** One page of the wallpaper list (ApiService.getDiscoverTab). */
data class FreewallpaperDiscoverTabModel(val records: List<FreewallpaperDiscoverTabRecord>)
