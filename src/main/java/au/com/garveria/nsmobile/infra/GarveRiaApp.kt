/*
 * Initialises the process on startup. In order, it fixes the default time zone, starts Koin,
 * applies the stored dark-mode choice, subscribes a theme-change listener, starts the scheduler
 * and registers a session tracker on the process lifecycle. The tracker's Koin lookup depends on
 * startKoin having already run above it.
 */
package au.com.garveria.nsmobile.infra

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner

import core.AppDependency
import core.AppSetupAction
import core.InitialAppState
import core.SessionViewModel

import java.util.TimeZone

import kotlinx.coroutines.flow.MutableStateFlow

import main.ThemeChangeListener

import notifier.ThemeChangeNotifier

import org.koin.android.ext.android.get
import org.koin.core.context.startKoin

import scheduling.Scheduler

import settings.ThemeStore
import settings.UserPreferences

import theme.DarkMode

import tracking.SessionTracker

class GarveRiaApp : Application() {
    val syncScheduler = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDependency(this, 0))
    val themeChangeNotifierLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDependency(this, 1))
    val userPrefsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, AppDependency(this, 2))

    /**
     * defaultScope refers to this same MutableStateFlow instance.
     */
    val appScope = MutableStateFlow(InitialAppState)
    val defaultScope = appScope

    override fun onCreate() {
        super.onCreate()

        // Set first so every later default-time-zone lookup in the process sees it.
        TimeZone.setDefault(TimeZone.getTimeZone("Australia/Melbourne"))

        startKoin(AppSetupAction(this, 0))

        // Apply the saved dark mode preference.
        val storedValue = (userPrefsLazy.value as UserPreferences).themeStore.storage.prefs.getString(ThemeStore.DARK_MODE_KEY, null)
        // A null result from fromString falls back to System, which maps to
        // MODE_NIGHT_FOLLOW_SYSTEM. Because this when is an expression, it must cover every
        // DarkMode case.
        val mode = when (DarkMode.fromString(storedValue) ?: DarkMode.System) {
            DarkMode.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            DarkMode.Dark -> AppCompatDelegate.MODE_NIGHT_YES
            DarkMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
        }
        AppCompatDelegate.setDefaultNightMode(mode)

        (themeChangeNotifierLazy.value as ThemeChangeNotifier).subscribe(ThemeChangeListener(3, this))

        (syncScheduler.value as Scheduler).start()

        ProcessLifecycleOwner.get().lifecycle.addObserver(
            SessionTracker(
                applicationContext,
                get<SessionViewModel>(),
                AppSetupAction(this, 1)
            )
        )
    }
}
