/*
 * Entry activity that turns the launching intent into a Route and hands it to the navigation view
 * model, both at creation and for each later intent. During onCreate it sets up the back callback
 * and view binding, applies FLAG_SECURE when enabled and registers a notification channel. It also
 * marks logout launches and wires observers for the loading flow, the destination LiveData and app
 * config.
 */
package au.com.garveria.nsmobile.landing.ui

import access.AccessType

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.core.content.res.ResourcesCompat

import appconfig.AppConfig

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.common.data.FlowObserver

import base.BaseActivity

import callbacks.RouteCallback

import config.FeatureFlags

import core.SessionViewModel

import databinding.ActivityLauncherBinding

import flows.ActionFlow

import intents.destination

import navigation.Route

import observers.ConfigObserver
import observers.FunctionObserver

import org.koin.android.ext.android.get

import routing.DeepLinkRoute
import routing.DefaultRoute
import routing.DestinationRoute
import routing.LauncherAction
import routing.LauncherDependency
import routing.LauncherEventAction
import routing.LauncherEventCollector
import routing.NavigationViewModel

class LauncherActivity : BaseActivity() {
    val navigationViewModelLazy = lazy(LazyThreadSafetyMode.NONE, LauncherDependency(this, 1))
    /**
     * Resolved from Koin during construction. Application.onCreate runs before any activity is
     * created, so Koin has been started by then.
     */
    val sessionViewModel: SessionViewModel = get()
    lateinit var binding: ActivityLauncherBinding
    val featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, LauncherDependency(this, 0))
    val appInfoLazy = lazy(LauncherAction(this, 0))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // The back callback starts disabled when the intent carries the hasCurrentACN category
        // string. It is registered with this lifecycle, so it is removed on destroy.
        navigationViewModel().backCallback.isEnabled = !intent.hasCategory(getString(R.string.hasCurrentACN))
        onBackPressedDispatcher.addCallback(this, navigationViewModel().backCallback)

        binding = ActivityLauncherBinding.inflate(layoutInflater)
        setContentView(binding.root)

        if ((featureFlagsLazy.value as FeatureFlags).flagSecure) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        val notificationChannel = NotificationChannel(
            "ea_notification_channel",
            "Northwind notifications",
            NotificationManager.IMPORTANCE_DEFAULT
        )
        // Creating a channel whose ID already exists adds no second channel, so this can repeat on
        // every launch.
        getSystemService(NotificationManager::class.java).createNotificationChannel(notificationChannel)

        if (intent.destination == AccessType.Logout) {
            binding.loadingFrame.setBackgroundColor(
                ResourcesCompat.getColor(
                    resources,
                    R.color.ea_gray_blue_50,
                    null
                )
            )
            // Set before handleRoute runs below, so route handling already sees the flag on a
            // logout launch.
            navigationViewModel().nukeStorageAllowed.value = true
        }

        FlowObserver(
            this,
            ActionFlow(navigationViewModel().showLoading, LauncherEventAction(this, null)),
            LauncherEventCollector(2, null)
        )

        // LiveData delivers to this observer only while the activity is at least started.
        navigationViewModel().destination.observe(this, FunctionObserver(RouteCallback(intent, 21, this), 3))

        navigationViewModel().handleRoute(intent.path)

        val configObserver = ConfigObserver(this)
        configObserver.callback = LauncherAction(this, 1)
        configObserver.observe(configLazy.value as AppConfig, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // This uses the new intent parameter; the activity's intent property still holds the
        // original intent unless setIntent is called.
        navigationViewModel().handleRoute(intent.path)
    }

    fun navigationViewModel(): NavigationViewModel = navigationViewModelLazy.value as NavigationViewModel

    companion object {
        @JvmStatic
        val Intent.path: Route
            get() = this.destination
                ?.let { t ->
                    DestinationRoute(t)
                } ?: (if (this.action == Intent.ACTION_VIEW &&
                this.hasCategory(Intent.CATEGORY_BROWSABLE)
            ) {
                // Routes are picked in priority order: an explicit destination, then a VIEW intent
                // that is also BROWSABLE and has data. A VIEW intent without BROWSABLE, or with
                // null data, falls through to DefaultRoute.
                this.data?.let { uri -> DeepLinkRoute(uri) }
            } else {
                null
            } ?: DefaultRoute)
    }
}
