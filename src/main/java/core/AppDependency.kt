package core

import au.com.garveria.nsmobile.infra.GarveRiaApp

import notifier.ThemeChangeNotifier

import org.koin.android.ext.android.get

import scheduling.Scheduler

import settings.UserPreferences

/**
 * GarveRiaApp's lazy dependencies, from Koin: 0 the scheduler, 1 the theme change notifier,
 * 2 the user preferences.
 */
class AppDependency(val app: GarveRiaApp, val id: Int) : () -> Any {
    /**
     * Each call resolves through Koin again. All three are singles, so every call returns the same
     * instance.
     */
    override fun invoke(): Any = when (id) {
        0 -> app.get<Scheduler>()
        1 -> app.get<ThemeChangeNotifier>()
        2 -> app.get<UserPreferences>()
        else -> throw IllegalArgumentException("Unknown dependency $id")
    }
}
