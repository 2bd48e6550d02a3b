package core

import android.content.SharedPreferences

import au.com.garveria.mobile.api.myaccount.MyAccountService
import au.com.garveria.mobile.api.myaccount.models.MyAccountAccount
import au.com.garveria.mobile.api.myaccount.models.MyAccountLocation

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The signed-in session: whether a user is signed in, the user's accounts and the sign-in that is
 * remembered for quick login.
 */
class SessionViewModel(private val prefs: SharedPreferences, private val service: MyAccountService) {
    private val signedIn = MutableStateFlow(false)
    private val accountList = MutableStateFlow<List<MyAccountAccount>?>(null)

    val isSignedIn: StateFlow<Boolean> = signedIn

    /** The signed-in user's accounts; null while nobody is signed in. */
    val accounts: StateFlow<List<MyAccountAccount>?> = accountList

    /** The user of the remembered sign-in, or null when none is remembered. */
    val rememberedUser: String?
        get() = prefs.getString(REMEMBERED_USER, null)

    /** Signs in and remembers the sign-in; false when the service refuses the credentials. */
    fun signIn(username: String, password: String): Boolean {
        // A null result means the credentials were refused, so nothing is remembered or started.
        val result = service.signIn(username, password) ?: return false
        prefs.edit()
            .putString(REMEMBERED_USER, username)
            .putString(REMEMBERED_TOKEN, result.token)
            .apply()
        // The sign-in is saved before the state changes, so a follower of isSignedIn can already
        // read rememberedUser.
        start(result.location)
        return true
    }

    /** Signs in with the remembered sign-in; false when there is none or it is no longer valid. */
    fun quickLogin(): Boolean {
        // Quick login fails without touching the current state when there is no token or the
        // service gives no location for it.
        val location = prefs.getString(REMEMBERED_TOKEN, null)?.let(service::location) ?: return false
        start(location)
        return true
    }

    /** Ends the session; [wipe] also forgets the remembered sign-in. */
    fun signOut(wipe: Boolean) {
        // Accounts are cleared before signedIn turns false, which is the reverse of start.
        accountList.value = null
        signedIn.value = false
        if (wipe) {
            // Without wipe, the user and token stay, so quickLogin still works after this
            // sign-out.
            prefs.edit().remove(REMEMBERED_USER).remove(REMEMBERED_TOKEN).apply()
        }
    }

    // The accounts are set first: whoever follows isSignedIn reads them.
    private fun start(location: MyAccountLocation) {
        accountList.value = location.accounts
        signedIn.value = true
    }

    companion object {
        const val REMEMBERED_USER = "session.rememberedUser"
        const val REMEMBERED_TOKEN = "session.rememberedToken"
    }
}
