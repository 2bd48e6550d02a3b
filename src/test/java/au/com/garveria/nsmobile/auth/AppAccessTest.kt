/*
 * Runs the sign-in screen against the app's Koin graph and session. An active session passes
 * straight to the launcher, and an inactivity timeout offers quick login for the remembered user.
 * Wrong or empty credentials keep the screen open, and the flagSecure feature sets the window's
 * secure flag. Koin is stopped after each test so that the next test's application can start it
 * again.
 */
package au.com.garveria.nsmobile.auth

import android.content.Intent
import android.view.WindowManager

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.auth.ui.AppAccessActivity
import au.com.garveria.nsmobile.click
import au.com.garveria.nsmobile.deliverConfig
import au.com.garveria.nsmobile.idle
import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.texts
import au.com.garveria.nsmobile.type

import core.SessionViewModel

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppAccessTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()
    /**
     * A getter, so each use looks the session up in the current Koin graph.
     */
    private val session get() = app.get<SessionViewModel>()

    @After
    fun stop() {
        stopKoin()
    }

    private fun open(timedOut: Boolean = false): AppAccessActivity {
        // inactivityTimeout chooses between the quick-login path and the full sign-in.
        val intent = Intent(app, AppAccessActivity::class.java).putExtra("inactivityTimeout", timedOut)
        return Robolectric.buildActivity(AppAccessActivity::class.java, intent).setup().get().also { idle() }
    }

    /**
     * Takes the next started activity from Robolectric's queue, so each call consumes it; it gives
     * null when none was started.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun anActiveSessionMovesOnWithoutAsking() {
        session.signIn("alice", "garden42")
        assertTrue(open().isFinishing)
        assertEquals(LauncherActivity::class.java.name, nextStarted())
    }

    @Test
    fun afterAnInactivityTimeoutQuickLoginContinuesTheRememberedSignIn() {
        session.signIn("alice", "garden42")
        // wipe = false ends the session but keeps the remembered sign-in that quick login
        // continues.
        session.signOut(wipe = false)
        val screen = open(timedOut = true)
        assertTrue("Welcome back, alice" in screen.texts())
        screen.click("Continue")
        assertTrue(session.isSignedIn.value)
        assertEquals(LauncherActivity::class.java.name, nextStarted())
    }

    @Test
    fun loginRefusesWrongOrEmptyCredentialsAndSignsInGoodOnes() {
        val screen = open()
        screen.click("Log in")
        assertTrue(screen.texts().any { it.startsWith("Sign-in refused") })
        screen.type("alice", "wrong")
        screen.click("Log in")
        assertFalse(screen.isFinishing)
        // Wrong credentials must not start any activity.
        assertNull(nextStarted())
        screen.type("alice", "garden42")
        screen.click("Log in")
        // The good sign-in loads the user's two accounts before the screen finishes.
        assertEquals(listOf("200012345", "200067890"), session.accounts.value?.map { it.number })
        assertTrue(screen.isFinishing)
        assertEquals(LauncherActivity::class.java.name, nextStarted())
    }

    @Test
    fun screenshotsAreBlockedWhileTheFlagIsOn() {
        fun secure() = open().window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0
        assertTrue(secure())
        // Turning the feature off in a delivered configuration must clear FLAG_SECURE on a newly
        // opened screen.
        app.deliverConfig(flagSecure = false)
        assertFalse(secure())
    }
}
