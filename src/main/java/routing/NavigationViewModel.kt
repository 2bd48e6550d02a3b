/*
 * Turns a launcher Route into the AccessType the launcher should show. An explicit destination is
 * taken as given, except that Logout first signs out and then sends the user to Login. Any other
 * route is decided by checks in a fixed order. showLoading is raised and lowered around the
 * decision, and the result goes to the destination LiveData.
 */
package routing

import access.AccessType

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import appconfig.AppConfig

import base.BackCallback

import core.SessionViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import navigation.Route

import safety.DeviceSafetyCheck

/**
 * Decides where the launcher goes for a route.
 */
class NavigationViewModel(
    private val session: SessionViewModel,
    private val appConfig: AppConfig,
    private val safetyCheck: DeviceSafetyCheck
) : ViewModel() {
    val backCallback = BackCallback(2, true)

    /** Whether a logout may also forget the remembered sign-in. */
    val nukeStorageAllowed = MutableStateFlow(false)

    private val loading = MutableStateFlow(false)
    val showLoading: StateFlow<Boolean> = loading

    private val target = MutableLiveData<AccessType>()
    val destination: LiveData<AccessType> = target

    fun handleRoute(route: Route) {
        loading.value = true
        // This uses LiveData setValue, so handleRoute must run on the main thread. A DeepLinkRoute
        // is not a DestinationRoute, so it falls through to the checks just like DefaultRoute.
        target.value = if (route is DestinationRoute) {
            if (route.destination == AccessType.Logout) {
                // The wipe follows nukeStorageAllowed as it stands at the moment of logout.
                session.signOut(wipe = nukeStorageAllowed.value)
                AccessType.Login
            } else {
                route.destination
            }
        } else {
            // The first matching case wins, so safety beats maintenance, and maintenance beats
            // sign-in. For example, a safe device with maintenance off, signed in with an empty
            // account list, gives NoAccounts.
            when {
                !safetyCheck.isSafe() -> AccessType.Safety
                appConfig.isMaintenanceOn -> AccessType.Maintenance
                !session.isSignedIn.value -> AccessType.Login
                // A null account list and an empty one both count as no accounts.
                session.accounts.value.isNullOrEmpty() -> AccessType.NoAccounts
                else -> AccessType.Home
            }
        }
        loading.value = false
    }
}
