/*
 * Robolectric tests of SafetyErrorActivity while USB debugging is on. The screen must show its
 * message, ignore back and keep SafetyState marked as showing. It must finish by itself once the
 * ADB_ENABLED global setting drops to 0, and its first button must open the developer settings.
 * stopKoin after each test ends the global Koin context that the test application set up.
 */
package au.com.garveria.nsmobile.common

import android.os.Looper
import android.provider.Settings

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.click
import au.com.garveria.nsmobile.common.ui.SafetyErrorActivity
import au.com.garveria.nsmobile.idle
import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.texts

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import safety.SafetyState

@RunWith(RobolectricTestRunner::class)
class SafetyErrorTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()

    @Before
    fun debugOn() {
        // ADB_ENABLED is set to 1 before any activity is built, so every screen in this class
        // opens on a device that counts as unsafe.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
    }

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun anUnsafeDeviceStaysBlockedUntilUsbDebuggingIsOff() {
        val controller = Robolectric.buildActivity(SafetyErrorActivity::class.java).setup()
        val screen = controller.get()
        idle()
        assertTrue(screen.texts().containsAll(listOf(app.getString(R.string.text_notification_summary), app.getString(R.string.text_safety_message_message_view_desc))))
        screen.onBackPressedDispatcher.onBackPressed()
        // Five seconds of main-looper time after back give any delayed finish time to run. The
        // screen must still be open and SafetyState must still be showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(screen.isFinishing)
        assertTrue(app.get<SafetyState>().isShowing)

        // Turning debugging off is the only change made here. Within two seconds of looper time
        // the screen must be finishing on its own.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
        // isShowing is read again only after destroy, and at that point it must be false.
        controller.destroy()
        assertFalse(app.get<SafetyState>().isShowing)
    }

    @Test
    fun theFirstButtonOpensTheDeveloperSettings() {
        val screen = Robolectric.buildActivity(SafetyErrorActivity::class.java).setup().get()
        idle()
        // The button is found by its label text rather than by an ID.
        screen.click(app.getString(R.string.text_safety_message_btn_btn))
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
