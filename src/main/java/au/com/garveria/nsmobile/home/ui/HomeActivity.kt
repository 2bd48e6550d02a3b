/*
 * Runs the home screen. It sets the Compose content, blocks screenshots when the feature flag asks
 * for it, and starts observing app-config updates plus two coroutine jobs tied to the activity's
 * lifecycle. The inactivity timer lives on a main-looper Handler. Whenever inactivity handling is
 * enabled, onResume and every user interaction cancel the same runnable and post it again with the
 * configured delay, while onStop and onDestroy cancel it. The developer-preferences lazy is
 * resolved while the activity is being constructed so the timeout can be computed.
 */
package au.com.garveria.nsmobile.home.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope

import appconfig.AppConfig

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.common.data.FlowObserver
import au.com.garveria.nsmobile.infra.GarveRiaApp

import base.BaseActivity

import components.LoadingSpinner
import components.resourceText

import config.DeveloperPreferences
import config.FeatureFlags

import core.SessionViewModel

import flows.ActionFlow

import inactivity.InactivitySettings

import kotlinx.coroutines.launch

import main.HomeCollectJob
import main.HomeDependency
import main.HomeEventAction
import main.HomeEventCollector
import main.HomeObserveJob
import main.InactivityTracker

import tasks.ActivityTask

class HomeActivity : BaseActivity() {
    /**
     * Assigned in onCreate from the application context, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var app: GarveRiaApp

    /**
     * NONE-mode lazies skip locking, so each must first be read from one thread; the ones read
     * here are read from lifecycle callbacks on the main thread.
     */
    val appConfigLazy = lazy(LazyThreadSafetyMode.NONE, HomeDependency(this, 3))
    val inactivityTrackerLazy = lazy(LazyThreadSafetyMode.NONE, HomeDependency(this, 4))
    val sessionFlowLazy = lazy(LazyThreadSafetyMode.NONE, HomeDependency(this, 5))
    val navigationLazy = lazy(LazyThreadSafetyMode.NONE, HomeDependency(this, 6))
    val inactivitySettingsLazy = lazy(LazyThreadSafetyMode.NONE, HomeDependency(this, 7))
    /**
     * This must stay declared above inactivityTimeoutMs, because that initializer reads this value
     * during construction and property initializers run top to bottom. The ?: fallback there
     * applies only when getString returns null; with the key absent, the default string gives
     * 300000 ms.
     */
    val devPrefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HomeDependency(this, 0))
    val sessionViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HomeDependency(this, 1))
    val featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, HomeDependency(this, 2))

    // Inactivity timeout in milliseconds; a developer option can override the default.
    val inactivityTimeoutMs: Long =
        (devPrefsLazy.value as DeveloperPreferences).prefs
            .getString(DeveloperPreferences.INACTIVITY_TIMEOUT_KEY, "300000")
            ?.toLong()
            ?: DeveloperPreferences.DEFAULT_INACTIVITY_TIMEOUT_MS

    /**
     * Every post and removal of inactivityRunnable goes through this one handler, so
     * removeCallbacks finds the pending instance.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    // Posted after the inactivity timeout and rescheduled on every user interaction.
    val inactivityRunnable = ActivityTask(16, this)

    fun sessionViewModel(): SessionViewModel = sessionViewModelLazy.value as SessionViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContent {
            HomeScreen(this@HomeActivity)
        }

        if ((featureFlagsLazy.value as FeatureFlags).flagSecure) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        app = applicationContext as GarveRiaApp

        val updates = (appConfigLazy.value as AppConfig).updates
        FlowObserver(this, ActionFlow(updates, HomeEventAction(this, null)), HomeEventCollector(2, null))

        lifecycleScope.launch(block = HomeCollectJob(this, null))
        lifecycleScope.launch(block = HomeObserveJob(this, null))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the callback even if inactivity handling was switched off after posting, so no
        // pending task outlives the activity.
        mainHandler.removeCallbacks(inactivityRunnable)
    }

    override fun onResume() {
        super.onResume()
        // The countdown restarts from zero each time the activity returns to the foreground, since
        // onStop removed any pending run.
        if (inactivitySettings().enabled.value) {
            mainHandler.removeCallbacks(inactivityRunnable)
            mainHandler.postDelayed(inactivityRunnable, inactivityTimeoutMs)
        }
    }

    override fun onStop() {
        super.onStop()
        // The background is measured on the next start, not by a task left queued.
        mainHandler.removeCallbacks(inactivityRunnable)
        (inactivityTrackerLazy.value as InactivityTracker).updateOnBackground()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        if (inactivitySettings().enabled.value) {
            // Removing before posting keeps at most one pending run. For example, interactions at
            // 0 ms and 120000 ms with the default timeout give a single run at 420000 ms.
            mainHandler.removeCallbacks(inactivityRunnable)
            mainHandler.postDelayed(inactivityRunnable, inactivityTimeoutMs)
        }
    }

    @Composable
    fun showLoading(isLoading: Boolean) {
        if (isLoading) {
            LoadingSpinner(resourceText(R.string.text_loading))
        }
    }

    /**
     * Read on each resume and interaction, so a change to enabled takes effect at the next such
     * event.
     */
    fun inactivitySettings(): InactivitySettings = inactivitySettingsLazy.value as InactivitySettings
}
