/*
 * Called with the launcher's chosen AccessType, it either swaps a fragment into the launcher or
 * starts the matching screen. Each started screen gets only the data URI of the intent the
 * launcher was opened with.
 */
package callbacks

import access.AccessType

import android.content.Intent

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.auth.ui.AppAccessActivity
import au.com.garveria.nsmobile.common.ui.SafetyErrorActivity
import au.com.garveria.nsmobile.home.ui.HomeActivity
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity
import au.com.garveria.nsmobile.landing.ui.NoAccountsFragment

/**
 * Acts on the launcher's destination: NoAccounts shows NoAccountsFragment in the launcher; the
 * others start their screen with the launch intent's data and finish the launcher.
 */
class RouteCallback(val intent: Intent, val id: Int, val activity: LauncherActivity) : (AccessType) -> Unit {
    override fun invoke(destination: AccessType) {
        val screen = when (destination) {
            // Returns before finish, so the launcher stays open and hosts the fragment.
            AccessType.NoAccounts -> {
                activity.supportFragmentManager.beginTransaction()
                    .replace(R.id.fragmentContainer, NoAccountsFragment())
                    .commit()
                return
            }
            // Both map to the same screen, and the AccessType itself is not put on the new intent.
            AccessType.Login, AccessType.Logout -> AppAccessActivity::class.java
            AccessType.Home -> HomeActivity::class.java
            AccessType.Maintenance -> MaintenanceModeActivity::class.java
            AccessType.Safety -> SafetyErrorActivity::class.java
        }
        activity.startActivity(Intent(activity, screen).setData(intent.data))
        // Finishing the launcher stops back from returning to it.
        activity.finish()
    }
}
