// Stand-in for the maker's ad SDK (com.jallenia.ad): the app's ad set-up.
package com.jallenia.ad.config

class AdConfig(
    val appId: String,
    val adAppKey: String,
    val channel: String,
    val inject: AdCfgInject,
    val frontActivity: Class<*>,
    val splashActivity: Class<*>,
)
