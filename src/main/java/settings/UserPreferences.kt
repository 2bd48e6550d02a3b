package settings

import android.content.SharedPreferences

import notifier.ThemeChangeNotifier

import theme.DarkMode

/**
 * Holds the app's one SharedPreferences file.
 */
class PreferenceStorage(val prefs: SharedPreferences)

/**
 * Saves the dark mode under "darkMode" and tells the notifier.
 */
class ThemeStore(val storage: PreferenceStorage, private val notifier: ThemeChangeNotifier) {
    fun save(mode: DarkMode) {
        // The enum's name is stored, so renaming a DarkMode constant makes saved values read back
        // as null.
        storage.prefs.edit().putString(DARK_MODE_KEY, mode.name).apply()
        notifier.notifyChanged(mode)
    }

    companion object {
        const val DARK_MODE_KEY = "darkMode"
    }
}

class UserPreferences(val themeStore: ThemeStore)
