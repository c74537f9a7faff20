package com.tools.countdown

import android.view.LayoutInflater
import com.countdownfy.chamberlain.R
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun inflates() {
        val app = RuntimeEnvironment.getApplication()
        val v = LayoutInflater.from(app).inflate(R.layout.layout_small_widget, null)
        assertNotNull(v.findViewById(R.id.ll_container))
        println("APP=" + app.javaClass)
    }
}
