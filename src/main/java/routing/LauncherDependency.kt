/*
 * Resolves LauncherActivity's dependencies by id when a lazy first asks for them. The result is
 * Any, so callers cast it to the type listed for that id.
 */
package routing

import au.com.garveria.nsmobile.landing.ui.LauncherActivity

import config.FeatureFlags

import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * LauncherActivity's lazy dependencies: 0 the feature flags, 1 its NavigationViewModel.
 */
class LauncherDependency(val activity: LauncherActivity, val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        0 -> activity.get<FeatureFlags>()
        // Koin's getViewModel scopes the model to the activity's ViewModelStore.
        1 -> activity.getViewModel<NavigationViewModel>()
        else -> throw IllegalArgumentException("Unknown dependency $id")
    }
}
