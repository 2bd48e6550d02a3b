package au.com.garveria.nsmobile

import access.AccessType

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings

import androidx.test.core.app.ApplicationProvider

import appconfig.AppConfig

import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity

import intents.destination

import java.io.File
import java.time.Duration

import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.get
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * Starts the app as Android would (GarveRiaApp from the manifest, then the launcher), follows the
 * activities it starts and prints each with the texts it shows. Not a test: the README's start
 * command runs it with -Dtest=Start and these properties:
 * start.destination (an AccessType name), start.uri (a deep link), start.config (a
 * remote_config.json), start.adb=1 (USB debugging on), start.user and start.password (typed into
 * the login screen).
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    private val app = ApplicationProvider.getApplicationContext<GarveRiaApp>()

    @After
    fun stop() {
        stopKoin()
    }

    @Test
    fun start() {
        System.getProperty("start.config")?.let {
            // Copied and refreshed before the process lifecycle starts, so the first screen
            // already sees this configuration.
            File(it).copyTo(File(app.filesDir, AppConfig.FILE_NAME), overwrite = true)
            app.get<AppConfig>().refresh()
        }
        if (System.getProperty("start.adb") == "1") {
            // Set before any screen opens, so the device check fails from the start.
            Settings.Global.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        }
        app.startProcessLifecycle()

        // A deep link is sent as a browser sends it, to the activity the package manager resolves.
        var next: Intent? = (System.getProperty("start.uri")?.let { uri ->
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName).apply {
                // If nothing resolves, the intent keeps no component, and the loop prints it and
                // stops.
                app.packageManager.resolveActivity(this, 0)?.activityInfo?.let { setClassName(it.packageName, it.name) }
            }
        } ?: Intent(app, LauncherActivity::class.java).setAction(Intent.ACTION_MAIN)).apply {
            System.getProperty("start.destination")?.let { destination = AccessType.valueOf(it) }
        }
        // Frames come as the clock moves, so a spinning progress indicator cannot keep the main
        // looper busy for ever.
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        var typed = false
        repeat(STEPS) {
            // No further activity was started, so the run ends.
            val intent = next ?: return
            val component = intent.component
            if (component == null) {
                println("== intent ${intent.action} ${intent.data ?: ""}")
                return
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<out Activity>
            // setup() takes the activity through create, start, resume and visible.
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            settle()
            println("== ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
            activity.texts().forEach { println("   $it") }
            val user = System.getProperty("start.user")
            // Credentials are typed only once, on the first screen that shows a "Log in" text.
            if (user != null && !typed && "Log in" in activity.texts()) {
                typed = true
                activity.type(user, System.getProperty("start.password").orEmpty())
                activity.click("Log in")
                settle()
                println("   -- typed $user and pressed Log in")
                activity.texts().forEach { println("   $it") }
            }
            next = shadowOf(app).nextStartedActivity
        }
    }

    /**
     * Advances the clock 100 ms, so delayed posts and paused frames run and do not only queue.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private companion object {
        // Caps the chain at six screens, so a redirect loop still ends.
        const val STEPS = 6
    }
}
