package com.tools.countdown.ui.main.activity

import androidx.appcompat.app.AppCompatActivity

/** The screen the ad set-up is told to show ahead of the app; it has nothing of its own. */
class FrontActivity : AppCompatActivity()
