/*
 * Shows the safety error screen with Compose in portrait, and marks the shared SafetyState as
 * showing from onCreate until onDestroy. onCreate sets the content and secures the window when
 * configured. It then watches the view model's checked flow and starts its check, and a true
 * emission finishes the activity. Back presses are swallowed, so the user cannot leave the screen
 * that way.
 */
package au.com.garveria.nsmobile.common.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.lifecycle.lifecycleScope
import au.com.garveria.nsmobile.common.data.FlowObserver
import commonui.BaseActivity
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import safety.SafetyState
import settings.SecureWindowSettings
import viewmodel.SafetyErrorViewModel

class SafetyErrorActivity : BaseActivity() {
    private val safetyState by inject<SafetyState>()
    private val viewModel by viewModel<SafetyErrorViewModel>()
    private val uiSettings by inject<UserInterfaceSettings>(mode = LazyThreadSafetyMode.NONE)
    private val secureWindowSettings: SecureWindowSettings by inject<SecureWindowSettings>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        safetyState.isShowing = true

        setContent {
            NSMobileTheme(
                usePortraitFont = uiSettings.usePortraitFont
            ) {
                SafetyError(viewModel)
            }
        }

        with(window) {
            // FLAG_SECURE keeps the screen out of screenshots and shows it blank in the recent
            // apps list.
            if (secureWindowSettings.isWindowSecure) {
                setFlags(
                    WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE
                )
            }
        }

        FlowObserver(this, viewModel.checked.onEach { checked ->
            if (checked) {
                finish()
            }
        }) {}

        // Launched in lifecycleScope, so the check is cancelled if the activity is destroyed
        // first.
        lifecycleScope.launch {
            viewModel.check()
        }

        // An enabled callback with an empty body consumes back presses instead of closing the
        // screen.
        onBackPressedDispatcher.addCallback(this, true) {}
    }

    override fun onDestroy() {
        super.onDestroy()
        safetyState.isShowing = false
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
