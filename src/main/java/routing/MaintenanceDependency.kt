/*
 * Resolves MaintenanceModeActivity's dependencies by id. Callers cast the Any result to the type
 * listed for that id.
 */
package routing

import au.com.garveria.nsmobile.landing.ui.MaintenanceModeActivity

import config.FeatureFlags

import navigation.Navigator

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * MaintenanceModeActivity's lazy dependencies: 0 its view model, 1 the feature flags, 2 the
 * navigator.
 */
class MaintenanceDependency(val activity: MaintenanceModeActivity, val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        // The view model comes from the activity's ViewModelStore, so it survives configuration
        // changes.
        0 -> activity.getViewModel<MaintenanceViewModel>()
        1 -> activity.get<FeatureFlags>()
        // Any id outside 0 to 2 throws.
        2 -> activity.get<Navigator>()
        else -> throw IllegalArgumentException("Unknown dependency $id")
    }
}
