/*
 * Starts the launcher, the sign-in screen or the maintenance screen from a given activity. Each
 * method only starts the screen and leaves finishing the caller to the caller.
 */
package navigation

import access.AccessType

import android.app.Activity
import android.content.Intent

import au.com.garveria.nsmobile.auth.ui.AppAccessActivity
import au.com.garveria.nsmobile.landing.ui.LauncherActivity
import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity

import intents.destination

/**
 * Starts the screens that other screens hand over to.
 */
class Navigator {
    fun toLauncher(activity: Activity, destination: AccessType? = null) {
        // A null destination still writes the extra, and it reads back as no AccessType.
        activity.startActivity(Intent(activity, LauncherActivity::class.java).apply { this.destination = destination })
    }

    /** The sign-in screen after an inactivity timeout. */
    fun toReAuthentication(activity: Activity) {
        // Marks this start as a re-authentication after an inactivity timeout, using a boolean
        // extra.
        activity.startActivity(Intent(activity, AppAccessActivity::class.java).putExtra("inactivityTimeout", true))
    }

    fun toMaintenance(activity: Activity) {
        activity.startActivity(Intent(activity, MaintenanceModeActivity::class.java))
    }
}
