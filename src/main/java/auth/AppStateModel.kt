package auth

import androidx.lifecycle.ViewModel

import core.SessionViewModel

import kotlinx.coroutines.flow.Flow

/**
 * The app state the sign-in screen follows: true once the session is signed in.
 */
class AppStateModel(session: SessionViewModel) : ViewModel() {
    /**
     * Passes the session's flow straight through; nothing is held here.
     */
    val isLoggedInFlow: Flow<Boolean> = session.isSignedIn
}
