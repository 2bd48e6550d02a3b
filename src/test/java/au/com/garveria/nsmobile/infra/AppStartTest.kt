/*
 * Tests of what the application does at start-up and while it runs. It must apply the saved dark
 * mode to AppCompatDelegate, treat maintenance as on only while the latest delivered window covers
 * the current instant, and have SessionTracker end a session only after a long stop.
 * restartWithDarkMode writes the preference, stops Koin and calls onCreate again, so start-up runs
 * once more against the new value.
 */
package au.com.garveria.nsmobile.infra

import access.AccessType

import android.content.Intent
import android.content.SharedPreferences

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.LifecycleOwner
import androidx.test.core.app.ApplicationProvider

import appconfig.AppConfig

import au.com.garveria.nsmobile.deliverConfig
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.window

import core.AppSetupAction
import core.SessionViewModel

import intents.destination

import java.time.Duration
import java.time.Instant

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

import settings.UserPreferences

import theme.DarkMode

import tracking.SessionTracker

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()

    @After
    fun stop() {
        stopKoin()
    }

    private fun restartWithDarkMode(value: String) {
        app.get<SharedPreferences>().edit().putString("darkMode", value).commit()
        // Koin is stopped before onCreate is called again, because Koin refuses to start while a
        // context is already running.
        stopKoin()
        app.onCreate()
    }

    @Test
    fun startAppliesTheSavedDarkModeAndFollowsTheSystemForAnUnknownOne() {
        restartWithDarkMode("Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // An unknown name such as "Sepia" gives MODE_NIGHT_FOLLOW_SYSTEM instead of failing
        // start-up.
        restartWithDarkMode("Sepia")
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savingADarkModeAppliesItAtOnce() {
        // Saving through the theme store applies the mode at once and also writes its name,
        // "Light", under the darkMode key.
        app.get<UserPreferences>().themeStore.save(DarkMode.Light)
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("Light", app.get<SharedPreferences>().getString("darkMode", null))
    }

    @Test
    fun maintenanceIsOnOnlyWhileAWindowCoversNow() {
        val config = app.get<AppConfig>()
        assertFalse(config.isMaintenanceOn)
        val now = Instant.now()
        // A window from one minute ago to one minute ahead covers now, so maintenance is on.
        // Delivering a window that starts a minute ahead turns it off again, so each delivery
        // replaces the previous one.
        app.deliverConfig(window(now.minusSeconds(60), now.plusSeconds(60)))
        assertTrue(config.isMaintenanceOn)
        app.deliverConfig(window(now.plusSeconds(60), now.plusSeconds(120)))
        assertFalse(config.isMaintenanceOn)
    }

    @Test
    fun trackerEndsASessionOnlyAfterALongBackground() {
        val session = app.get<SessionViewModel>()
        assertTrue(session.signIn("alice", "garden42"))
        val tracker = SessionTracker(app, session, AppSetupAction(app, 1))
        val owner = object : LifecycleOwner {
            // Reading this owner's lifecycle throws, so the test also shows that onStop and
            // onResume never read it.
            override val lifecycle get() = throw UnsupportedOperationException()
        }
        tracker.onStop(owner)
        // Four minutes away is not enough: the session stays signed in and nothing is started.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4))
        tracker.onResume(owner)
        assertTrue(session.isSignedIn.value)
        assertNull(shadowOf(app).nextStartedActivity)

        tracker.onStop(owner)
        // 300001 ms, one past five minutes, is enough to end the session.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300001))
        tracker.onResume(owner)
        assertFalse(session.isSignedIn.value)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, intent.component?.className)
        assertEquals(AccessType.Login, intent.destination)
        // The tracker starts the launcher from the application context, and Android needs
        // FLAG_ACTIVITY_NEW_TASK for a start from outside an activity.
        assertTrue(intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }
}
