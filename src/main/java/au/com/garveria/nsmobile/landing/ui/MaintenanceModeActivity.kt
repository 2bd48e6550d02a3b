/*
 * Shows the in-app message screen in Compose, locked to portrait, and applies FLAG_SECURE when the
 * feature flag is on. It then launches two lifecycleScope jobs, which are cancelled on destroy.
 * Between the two launches it registers a back-press callback owned by this activity.
 */
package au.com.garveria.nsmobile.landing.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager

import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope

import base.BackCallback
import base.BaseActivity

import config.FeatureFlags

import kotlinx.coroutines.launch

import routing.MaintenanceCollectJob
import routing.MaintenanceDependency
import routing.MaintenanceObserveJob

class MaintenanceModeActivity : BaseActivity() {
    /**
     * viewModelLazy and featureFlagsLazy lock on first access; navigatorLazy does not, so its
     * first read must come from a single thread.
     */
    val viewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MaintenanceDependency(this, 0))
    val navigatorLazy = lazy(LazyThreadSafetyMode.NONE, MaintenanceDependency(this, 2))
    val featureFlagsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, MaintenanceDependency(this, 1))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        setContent {
            InAppMessageScreen()
        }

        if ((featureFlagsLazy.value as FeatureFlags).flagSecure) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        lifecycleScope.launch(block = MaintenanceCollectJob(this, null))

        onBackPressedDispatcher.addCallback(this, BackCallback(2, true))

        lifecycleScope.launch(block = MaintenanceObserveJob(this, null))
    }
}
