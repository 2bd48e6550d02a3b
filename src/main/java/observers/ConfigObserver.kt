package observers

import android.app.Activity

import androidx.lifecycle.LifecycleOwner

import appconfig.AppConfig

import au.com.garveria.nsmobile.common.data.FlowObserver

import navigation.Navigator

import org.koin.android.ext.android.get

/**
 * Starts the maintenance screen when maintenance turns on while the owner is started, then runs
 * [callback].
 */
class ConfigObserver(private val activity: Activity) {
    var callback: (() -> Any?)? = null

    fun observe(config: AppConfig, owner: LifecycleOwner) {
        var wasOn = config.isMaintenanceOn
        FlowObserver(owner, config.updates) { update ->
            val isOn = config.activeWindow(update) != null
            if (isOn && !wasOn) {
                activity.get<Navigator>().toMaintenance(activity)
                callback?.invoke()
            }
            wasOn = isOn
        }
    }
}
