/*
 * Robolectric tests of how LauncherActivity routes. The cases covered are an explicit destination,
 * the default route chosen from session, maintenance and USB debugging, deep links, new intents to
 * the single-top launcher, and back. launch() builds, sets up and idles the activity. started()
 * takes the next started intent, so each assertion uses up one start. Signing in alice leads home,
 * while signing in bob leaves the launcher showing NoAccountsFragment.
 */
package au.com.garveria.nsmobile.landing

import access.AccessType

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.Settings

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.auth.ui.AppAccessActivity
import au.com.garveria.nsmobile.common.ui.SafetyErrorActivity
import au.com.garveria.nsmobile.currentWindow
import au.com.garveria.nsmobile.deliverConfig
import au.com.garveria.nsmobile.home.ui.HomeActivity
import au.com.garveria.nsmobile.idle
import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity
import au.com.garveria.nsmobile.landing.ui.NoAccountsFragment

import core.SessionViewModel

import intents.destination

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
class LauncherTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()
    /**
     * This is a getter, so each use looks up SessionViewModel in the Koin graph that is current at
     * the time.
     */
    private val session get() = app.get<SessionViewModel>()

    @After
    fun stop() {
        stopKoin()
    }

    private fun launch(intent: Intent = Intent(app, LauncherActivity::class.java)): LauncherActivity =
        Robolectric.buildActivity(LauncherActivity::class.java, intent).setup().get().also { idle() }

    /**
     * Robolectric's nextStartedActivity removes the intent it returns. A second call sees the next
     * start, or null when there is none.
     */
    private fun started(): String? = shadowOf(app).nextStartedActivity?.component?.className

    private inline fun <reified T : Activity> assertStarted() = assertEquals(T::class.java.name, started())

    @Test
    fun logoutSignsOutWipesTheRememberedSignInAndOpensSignIn() {
        session.signIn("alice", "garden42")
        // A Logout destination signs out even a signed-in session and clears the remembered user
        // name. The inactivity sign-out in HomeTest keeps that name.
        val launcher = launch(Intent(app, LauncherActivity::class.java).apply { destination = AccessType.Logout })
        assertFalse(session.isSignedIn.value)
        assertNull(session.rememberedUser)
        assertStarted<AppAccessActivity>()
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun defaultRouteFollowsTheStateOfTheApp() {
        launch()
        assertStarted<AppAccessActivity>()

        session.signIn("alice", "garden42")
        launch()
        assertStarted<HomeActivity>()

        session.signIn("bob", "river7")
        val launcher = launch()
        // Bob's session starts no activity. Instead the launcher stays and holds
        // NoAccountsFragment in its container.
        assertNull(started())
        assertTrue(launcher.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NoAccountsFragment)

        // Each step adds one condition on top of the last. Maintenance wins over a signed-in
        // session here.
        app.deliverConfig(currentWindow())
        launch()
        assertStarted<MaintenanceModeActivity>()

        // USB debugging then wins even over the maintenance window that is still in force.
        Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        launch()
        assertStarted<SafetyErrorActivity>()
    }

    @Test
    fun destinationWinsOverADeepLinkAndAViewWithoutDataTakesTheDefaultRoute() {
        session.signIn("alice", "garden42")
        val deepLink = Uri.parse("nsmobile://home")
        launch(Intent(Intent.ACTION_VIEW, deepLink, app, LauncherActivity::class.java).apply {
            addCategory(Intent.CATEGORY_BROWSABLE)
            // The Login destination sends alice to sign-in instead of home. The deep link's Uri is
            // passed on as the data of the started intent.
            destination = AccessType.Login
        })
        val next = shadowOf(app).nextStartedActivity
        assertEquals(AppAccessActivity::class.java.name, next.component?.className)
        assertEquals(deepLink, next.data)

        // A VIEW intent with no data falls back to the default route, which for alice is home.
        launch(Intent(Intent.ACTION_VIEW).setClass(app, LauncherActivity::class.java).addCategory(Intent.CATEGORY_BROWSABLE))
        assertStarted<HomeActivity>()
    }

    @Test
    fun browsableLinksResolveToTheSingleTopLauncherWhoseNewIntentsAreRouted() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("nsmobile://home")).addCategory(Intent.CATEGORY_BROWSABLE)
        // setPackage limits resolution to this app, so the link must resolve to LauncherActivity,
        // which the assertions show is singleTop.
        val info = app.packageManager.resolveActivity(link.setPackage(app.packageName), 0)!!.activityInfo
        assertEquals(LauncherActivity::class.java.name, info.name)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TOP, info.launchMode)

        session.signIn("bob", "river7")
        val controller = Robolectric.buildActivity(LauncherActivity::class.java).setup()
        idle()
        // newIntent delivers to the existing instance, as Android does for a singleTop activity
        // already on top. The Logout destination in that intent is acted on just as one given at
        // creation.
        controller.newIntent(Intent(app, LauncherActivity::class.java).apply { destination = AccessType.Logout })
        idle()
        assertStarted<AppAccessActivity>()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun backIsSwallowedUnlessTheIntentHasTheCurrentAcnCategory() {
        session.signIn("bob", "river7")
        val launcher = launch()
        // Without the hasCurrentACN category, back is swallowed and the launcher stays.
        launcher.onBackPressedDispatcher.onBackPressed()
        assertFalse(launcher.isFinishing)

        // With the category string from resources added to the intent, back finishes the launcher.
        val other = launch(Intent(app, LauncherActivity::class.java).addCategory(app.getString(R.string.hasCurrentACN)))
        other.onBackPressedDispatcher.onBackPressed()
        assertTrue(other.isFinishing)
    }
}
