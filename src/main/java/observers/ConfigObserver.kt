package observers

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import appconfig.AppConfig

import au.com.garveria.mobile.api.remoteconfig.MaintenanceModeDto

import au.com.garveria.nsmobile.common.data.FlowObserver

import navigation.Navigator

import org.koin.android.ext.android.get

/**
 * Starts the maintenance screen when maintenance turns on while the owner is started, then runs
 * [callback]. Observers of the same update open one maintenance screen between them.
 */
class ConfigObserver(private val activity: Activity) {
    var callback: (() -> Any?)? = null

    fun observe(config: AppConfig, owner: LifecycleOwner) {
        // wasOn starts from the current state, so maintenance that is already on does not trigger
        // a start.
        var wasOn = config.isMaintenanceOn
        FlowObserver(owner, config.updates) { update ->
            val window = config.activeWindow(update)
            if (window != null && !wasOn) {
                // opened is shared by every instance, so a window another observer already opened
                // only runs the callback.
                if (window !== opened) {
                    activity.get<Navigator>().toMaintenance(activity)
                }
                opened = window
                callback?.invoke()
            }
            // wasOn resets when maintenance turns off, so the next turn-on acts again.
            wasOn = window != null
        }
    }

    private companion object {
        /** The window that the maintenance screen was last opened for. */
        var opened: MaintenanceModeDto? = null
    }
}
