package main

import au.com.garveria.nsmobile.home.ui.HomeActivity

import appconfig.AppConfig

import config.DeveloperPreferences
import config.FeatureFlags

import core.SessionViewModel

import inactivity.InactivitySettings

import navigation.Navigator

import org.koin.android.ext.android.get

/**
 * HomeActivity's lazy dependencies: 0 developer preferences, 1 the session, 2 feature flags,
 * 3 the remote configuration, 4 the inactivity tracker, 5 the session's signed-in state,
 * 6 the navigator, 7 the inactivity settings.
 */
class HomeDependency(val activity: HomeActivity, val id: Int) : () -> Any {
    /**
     * An unknown id throws only when invoked, not when the dependency is created.
     */
    override fun invoke(): Any = when (id) {
        0 -> activity.get<DeveloperPreferences>()
        1 -> activity.get<SessionViewModel>()
        2 -> activity.get<FeatureFlags>()
        3 -> activity.get<AppConfig>()
        4 -> activity.get<InactivityTracker>()
        // Id 5 returns the isSignedIn StateFlow itself rather than the session, so a reader can
        // collect it.
        5 -> activity.get<SessionViewModel>().isSignedIn
        6 -> activity.get<Navigator>()
        7 -> activity.get<InactivitySettings>()
        else -> throw IllegalArgumentException("Unknown dependency $id")
    }
}
