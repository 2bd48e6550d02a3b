/*
 * Reacts to remote configuration updates on the home screen. When AppConfig finds a maintenance
 * window active for the update, home starts the maintenance screen and finishes itself.
 */
package main

import au.com.garveria.mobile.api.remoteconfig.RemoteConfigDto
import au.com.garveria.nsmobile.home.ui.HomeActivity

import appconfig.AppConfig

import flows.EmptyCollector

import navigation.Navigator

typealias HomeEventCollector<T> = EmptyCollector<T>

/**
 * On a configuration update with maintenance on, home leaves for the maintenance screen.
 */
class HomeEventAction(val activity: HomeActivity, continuation: Any?) : suspend (RemoteConfigDto) -> Unit {
    override suspend fun invoke(update: RemoteConfigDto) {
        // A null window means no maintenance, and then home stays.
        if ((activity.appConfigLazy.value as AppConfig).activeWindow(update) != null) {
            (activity.navigationLazy.value as Navigator).toMaintenance(activity)
            activity.finish()
        }
    }
}
