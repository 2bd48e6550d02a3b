/*
 * Robolectric tests of the signed-in home screen. They check that it lists the session's accounts,
 * and that inactivity or a long background ends the session and opens sign-in while keeping the
 * user name. They also check that turning inactivity handling off, or a background that has
 * already ended, keeps the session, and that a sign-out elsewhere or maintenance closes home.
 * Before each test alice is signed in and choreographer frames are paused. Time moves only through
 * looper idling and ShadowSystemClock, and stopKoin after each test ends the Koin context.
 */
package au.com.garveria.nsmobile.home

import android.content.SharedPreferences
import android.os.Looper
import android.view.MotionEvent

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.auth.ui.AppAccessActivity
import au.com.garveria.nsmobile.currentWindow
import au.com.garveria.nsmobile.deliverConfig
import au.com.garveria.nsmobile.home.ui.HomeActivity
import au.com.garveria.nsmobile.idle
import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity
import au.com.garveria.nsmobile.startProcessLifecycle
import au.com.garveria.nsmobile.startedActivities
import au.com.garveria.nsmobile.texts

import core.SessionViewModel

import java.time.Duration

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()
    /**
     * This is a getter rather than a stored value, so each use looks up SessionViewModel in
     * whatever Koin graph is current.
     */
    private val session get() = app.get<SessionViewModel>()

    @Before
    fun signIn() {
        // Frames come as the clock moves, so the spinner that shows once the session ends does not
        // keep an idle main looper busy for ever.
        ShadowChoreographer.setPaused(true)
        // With frames paused, each frame waits for 16 ms of looper time, so frames come only as
        // pass() moves the clock.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        session.signIn("alice", "garden42")
    }

    @After
    fun stop() {
        stopKoin()
    }

    /**
     * Every open() lets 100 ms of looper time go by, and that time counts toward any inactivity
     * timeout already set.
     */
    private fun open() = Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { pass(100) }

    private fun pass(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun nextStarted() = shadowOf(app).nextStartedActivity

    /**
     * A single ACTION_DOWN at (1, 1) with zero event times is the only input these tests use to
     * count as user activity.
     */
    private fun touch(home: HomeActivity) = home.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, 1f, 1f, 0))

    @Test
    fun homeListsTheSessionsAccounts() {
        val texts = open().texts()
        assertTrue(texts.containsAll(listOf("Account 200012345", "Residential", "Account 200067890", "Inactive")))
    }

    /**
     * The timeout override is stored as a string of milliseconds, for example "2000" for two
     * seconds. commit() writes it synchronously, before the screen opens.
     */
    private fun setTimeout(value: String) =
        app.get<SharedPreferences>().edit().putString("dev.options.INACTIVITY_TIMEOUT_OVERRIDE", value).commit()

    @Test
    fun inactivityEndsTheSessionAfterTheTimeoutAndInputPushesItBack() {
        setTimeout("2000")
        val home = open()
        pass(1500)
        touch(home)
        pass(1500)
        // 1500 ms after the touch nothing has started yet, even though 100 + 1500 + 1500 = 3100 ms
        // have passed since home opened. The countdown restarted at the touch.
        assertNull(nextStarted())
        // 501 more ms makes 2001 ms since the touch, one past the 2000 ms timeout.
        pass(501)
        val next = nextStarted()
        assertEquals(AppAccessActivity::class.java.name, next.component?.className)
        // The sign-in screen is told why it opened through the inactivityTimeout extra.
        assertTrue(next.getBooleanExtra("inactivityTimeout", false))
        assertTrue(home.isFinishing)
        assertFalse(session.isSignedIn.value)
        // The session is signed out, but the user name is still remembered.
        assertEquals("alice", session.rememberedUser)
    }

    @Test
    fun nothingEndsTheSessionWhileInactivityHandlingIsOff() {
        setTimeout("1000")
        // With inactivity handling off, 3000 ms against a 1000 ms timeout must still leave home
        // open.
        app.get<SharedPreferences>().edit().putBoolean("dev.options.INACTIVITY_ENABLED", false).commit()
        val home = open()
        pass(3000)
        assertFalse(home.isFinishing)
    }

    @Test
    fun aSignOutElsewhereOrMaintenanceTakesHomeAway() {
        val home = open()
        // The sign-out is made on the session directly, with wipe = false. Home reacts to it by
        // starting the launcher and finishing.
        session.signOut(wipe = false)
        idle()
        assertEquals(LauncherActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(home.isFinishing)

        // Signing in again and opening a second home lets the maintenance path be checked apart
        // from the sign-out.
        session.signIn("alice", "garden42")
        val other = open()
        app.deliverConfig(currentWindow())
        idle()
        assertEquals(MaintenanceModeActivity::class.java.name, nextStarted()?.component?.className)
        assertTrue(other.isFinishing)
    }

    /** Home, with the process lifecycle started as Start starts it, sent to the background. */
    private fun backgrounded(): ActivityController<HomeActivity> {
        app.startProcessLifecycle()
        return Robolectric.buildActivity(HomeActivity::class.java).setup().pause().stop().also { pass(1000) }
    }

    @Test
    fun aLongBackgroundLeadsToOneSignInScreenWithQuickLogin() {
        val home = backgrounded()
        // Six minutes in the background is longer than the 300001 ms that AppStartTest shows is
        // enough for the tracker to end a session.
        pass(Duration.ofMinutes(6).toMillis())
        home.restart().resume()
        pass(100)
        // Exactly one activity has started, and it is the sign-in screen.
        assertEquals(listOf(AppAccessActivity::class.java.name), app.startedActivities())
        assertEquals("alice", session.rememberedUser)
    }

    @Test
    fun aPauseDoesNotCountABackgroundThatHasEnded() {
        val home = backgrounded()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        home.restart().resume()
        // After the return, six minutes pass with a touch each minute, but home was in the
        // background for only about one minute. The later pause and resume must not count the
        // whole span since the old stop, which would exceed five minutes.
        repeat(6) {
            touch(home.get())
            ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        }
        home.pause().resume()
        pass(100)
        assertTrue(session.isSignedIn.value)
        assertFalse(home.get().isFinishing)
    }
}
