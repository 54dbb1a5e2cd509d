package com.dornevan.android.utils

import com.dornevan.android.TestSupport
import com.dornevan.android.core.AppPreference
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    companion object {
        private const val NEWER = """{"version": 32, "force": true, "update_button_title": "Get it"}"""
        private val config = File.createTempFile("remoteconfig", ".json")

        /**
         * Gson encodes the inner JSON as a string. For example, {"version": 31} is stored as
         * "{\"version\": 31}" under forceUpdate.
         */
        private fun forceUpdate(json: String) = config.writeText("""{"forceUpdate": ${Gson().toJson(json)}}""")

        @JvmStatic
        @BeforeClass
        fun standIns() {
            TestSupport.startStandIns()
            forceUpdate(NEWER)
            System.setProperty("dornevan.remoteconfig.file", config.path)
        }

        @JvmStatic
        @AfterClass
        fun noConfig() {
            System.clearProperty("dornevan.remoteconfig.file")
        }
    }

    @Test
    fun aNewerVersionAtStartSetsTheUpdateFlags() {
        assertTrue(TestSupport.waitUntil { AppPreference.instance.isupdateAvailable })
        assertTrue(AppPreference.instance.isUpdateRequired)
        assertEquals("Get it", AppPreference.instance.updateButtonText)
        assertEquals("New update is available. Do you want to update ?", AppPreference.instance.updaeInfo)
    }

    @Test
    fun anOlderVersionClearsThem() {
        assertTrue(TestSupport.waitUntil { AppPreference.instance.isupdateAvailable })
        forceUpdate("""{"version": 31}""")
        try {
            AppUpdate.getInstance(RuntimeEnvironment.getApplication()).getUpdateInfo()
            assertTrue(TestSupport.waitUntil { !AppPreference.instance.isupdateAvailable })
            assertFalse(AppPreference.instance.isUpdateRequired)
        } finally {
            forceUpdate(NEWER)
        }
    }
}
