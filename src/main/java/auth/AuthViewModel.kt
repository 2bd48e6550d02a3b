package auth

import androidx.lifecycle.ViewModel

import core.SessionViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Drives the sign-in screen and signs in through the session.
 */
class AuthViewModel(private val session: SessionViewModel) : ViewModel() {
    val hasActiveSession: StateFlow<Boolean> = session.isSignedIn
    /**
     * Read once at construction, so it does not follow later changes to the remembered user.
     */
    val isQuickLoginAvailable: StateFlow<Boolean> = MutableStateFlow(session.rememberedUser != null)
    val navigationState = MutableStateFlow<AuthNavigationState>(ShowLogin)

    private val refused = MutableStateFlow(false)

    /** True after a sign-in was refused. */
    val signInRefused: StateFlow<Boolean> = refused

    fun startQuickLogin() {
        navigationState.value = QuickLogin(session.rememberedUser.orEmpty())
    }

    /** Signs in with the remembered sign-in; the login form shows when it is refused. */
    fun continueQuickLogin() {
        // refused is set before navigating, so the form opens with the error already showing.
        refused.value = !session.quickLogin()
        if (refused.value) {
            navigationState.value = ShowLogin
        }
    }

    fun signIn(username: String, password: String) {
        refused.value = !session.signIn(username, password)
    }
}
