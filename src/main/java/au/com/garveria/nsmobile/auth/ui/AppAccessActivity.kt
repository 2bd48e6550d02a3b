/*
 * Entry screen that chooses between resuming a session, starting quick login or showing login,
 * then hosts the Compose access UI. The choice reads the auth view model's current session and
 * quick-login state and an inactivity flag from the launching intent. Screenshots are blocked when
 * the injected config says so, and once the app state reports logged in, the activity moves on to
 * navigation.
 */
package au.com.garveria.nsmobile.auth.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import au.com.garveria.nsmobile.common.data.observeInLifecycle
import auth.AppStateModel
import auth.AuthViewModel
import auth.ResumeSession
import auth.ShowLogin
import base.BaseActivity
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import security.SecureWindowConfig

class AppAccessActivity : BaseActivity() {
    private val secureWindowConfig: SecureWindowConfig by inject()
    private val authViewModel: AuthViewModel by viewModel()
    private val appStateModel: AppStateModel by viewModel()
    private var isReAuthRequired = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Defaults to false, so a launch without the extra never forces re-authentication.
        isReAuthRequired = intent.getBooleanExtra("inactivityTimeout", false)
        // An active session is only resumed when the user was not timed out for inactivity
        if (authViewModel.hasActiveSession.value && !isReAuthRequired) {
            authViewModel.navigationState.value = ResumeSession
        } else if (authViewModel.isQuickLoginAvailable.value) {
            authViewModel.startQuickLogin()
        } else {
            authViewModel.navigationState.value = ShowLogin
        }

        setContent {
            AppAccessCompose(
                authViewModel = authViewModel
            )
        }

        // Disable screenshots
        if (secureWindowConfig.isScreenshotDisabled) {
            this.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // Collection runs only between start and stop; false is ignored and each true emission
        // starts navigation again.
        appStateModel.isLoggedInFlow.onEach {
            when (it) {
                true -> {
                    this.startNavigationActivity()
                }
                else -> {}
            }
        }.observeInLifecycle(this)
    }
}
