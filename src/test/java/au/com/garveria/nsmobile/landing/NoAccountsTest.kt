/*
 * Tests of NoAccountsFragment as the launcher shows it after bob signs in. Its items must open
 * their URLs or log out, maintenance must replace the whole launcher, and view binding must report
 * a missing view by its resource name. launcher() signs bob in before building the activity, so
 * the default route ends on this fragment.
 */
package au.com.garveria.nsmobile.landing

import access.AccessType

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.currentWindow
import au.com.garveria.nsmobile.deliverConfig
import au.com.garveria.nsmobile.idle
import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity
import au.com.garveria.nsmobile.landing.ui.NoAccountsFragment
import au.com.garveria.nsmobile.startedActivities
import au.com.garveria.nsmobile.texts

import core.SessionViewModel

import intents.destination

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NoAccountsTest {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()

    @After
    fun stop() {
        stopKoin()
    }

    private fun launcher(): LauncherActivity {
        app.get<SessionViewModel>().signIn("bob", "river7")
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get().also { idle() }
    }

    @Test
    fun itsItemsOpenTheirUrlsAndLogOut() {
        val launcher = launcher()
        assertTrue(launcher.texts().containsAll(listOf("No accounts yet", "What you can do", "Add an account", "Contact us", "Log out")))
        // Each item must start one ACTION_VIEW intent whose data string equals the item's URL
        // resource. Taking each intent off the queue means the next item is checked on its own.
        for ((item, url) in listOf(R.id.addAccountItem to R.string.url_add_account, R.id.contactUsItem to R.string.url_contact_us)) {
            launcher.findViewById<View>(item).performClick()
            idle()
            val opened = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(app.getString(url), opened.dataString)
        }
        // Log out restarts LauncherActivity with the Logout destination, which LauncherTest shows
        // signs out and wipes the user name, and finishes this launcher.
        launcher.findViewById<View>(R.id.logoutItem).performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(LauncherActivity::class.java.name, next.component?.className)
        assertEquals(AccessType.Logout, next.destination)
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun maintenanceTurningOnOpensOneMaintenanceScreenAndFinishesTheLauncher() {
        val launcher = launcher()
        app.deliverConfig(currentWindow())
        idle()
        // Exactly one start is recorded, the maintenance screen, so maintenance turning on opens
        // it once.
        assertEquals(listOf(MaintenanceModeActivity::class.java.name), app.startedActivities())
        assertTrue(launcher.isFinishing)
    }

    @Test
    fun aLayoutWithoutACheckedViewFailsWithItsName() {
        val context = launcher()
        // This inflater returns a bare ScrollView for any layout, so none of the views the binding
        // checks are present. cloneInContext is abstract in LayoutInflater, so it has to be given
        // a body.
        val inflater = object : LayoutInflater(context) {
            override fun cloneInContext(newContext: Context) = this
            override fun inflate(resource: Int, root: ViewGroup?, attachToRoot: Boolean): View = ScrollView(context)
        }
        val error = assertThrows(NullPointerException::class.java) {
            NoAccountsFragment().onCreateView(inflater, null, null)
        }
        // View binding's NullPointerException names the missing view, addAccountItem, by its full
        // resource name.
        assertEquals("Missing required view with ID: au.com.garveria.nsmobile:id/addAccountItem", error.message)
    }
}
