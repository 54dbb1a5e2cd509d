package com.dornevan.android

import android.widget.Button
import com.dornevan.android.ui.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start (README): the app from its manifest, ApplicationWrapper then the launcher activity,
 * against the stand-in web server; prints the texts of the screen it shows and saves it as
 * target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        @JvmStatic
        @BeforeClass
        fun standIns() = TestSupport.startStandIns()
    }

    @Before
    fun providers() = TestSupport.startProviders()

    @Test
    fun newUserSeesContinueAndTermsOnTheSplashScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val shown = TestSupport.waitUntil { splash.findViewById<Button>(R.id.buttonContinue).isShown }
        val texts = TestSupport.visibleTexts(splash.window.decorView)
        println("Screen: ${splash.javaClass.simpleName}\n" + texts.joinToString("\n") { "  $it" })
        TestSupport.savePng(splash, File("target/start-screen.png"))
        assertTrue(shown)
        assertTrue(texts.any { it.contains("Terms", true) })
    }
}
