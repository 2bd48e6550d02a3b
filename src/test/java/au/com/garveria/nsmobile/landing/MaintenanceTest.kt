/*
 * Tests of MaintenanceModeActivity. It must show a window's own message or a default text, ignore
 * back, and leave for the launcher once the window has ended. Each window is delivered to the
 * app's config before the screen is opened.
 */
package au.com.garveria.nsmobile.landing

import android.os.Looper

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.currentWindow
import au.com.garveria.nsmobile.deliverConfig
import au.com.garveria.nsmobile.idle
import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity
import au.com.garveria.nsmobile.texts
import au.com.garveria.nsmobile.window

import java.time.Duration
import java.time.Instant

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MaintenanceTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()

    @After
    fun stop() {
        stopKoin()
    }

    private fun open() = Robolectric.buildActivity(MaintenanceModeActivity::class.java).setup().get().also { idle() }

    @Test
    fun showsTheWindowsMessageOrTheDefaultText() {
        val now = Instant.now()
        // A message given with the window is shown as written.
        app.deliverConfig(window(now.minusSeconds(60), now.plusSeconds(600), "Upgrading billing"))
        assertTrue("Upgrading billing" in open().texts())
        app.deliverConfig(currentWindow())
        // With the window from currentWindow(), the default text shows. Only its opening words are
        // compared.
        assertTrue(open().texts().any { it.startsWith("The app is unavailable while we carry out maintenance") })
    }

    @Test
    fun backStaysAndTheEndOfTheWindowLeavesForTheLauncher() {
        val end = Instant.now().plusSeconds(1)
        // The window was built from Instant.now() and ends one second from now.
        app.deliverConfig(window(end.minusSeconds(600), end))
        val screen = open()
        screen.onBackPressedDispatcher.onBackPressed()
        assertFalse(screen.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        // Real time is slept 100 ms past the window's end, and then two seconds of looper time let
        // the screen act on it.
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(screen.isFinishing)
        assertEquals(LauncherActivity::class.java.name, shadowOf(app).nextStartedActivity?.component?.className)
    }
}
