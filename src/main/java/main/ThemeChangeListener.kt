/*
 * Maps a saved DarkMode onto AppCompat's default night mode, which AppCompat then applies to its
 * activities.
 */
package main

import androidx.appcompat.app.AppCompatDelegate

import au.com.garveria.nsmobile.infra.GarveRiaApp

import theme.DarkMode

/**
 * GarveRiaApp's subscriber to theme changes; id 3 applies the saved dark mode at once.
 */
class ThemeChangeListener(val id: Int, val app: GarveRiaApp) : (DarkMode) -> Unit {
    override fun invoke(mode: DarkMode) {
        // Only a listener built with id 3 acts. Any other id ignores the mode.
        when (id) {
            3 -> AppCompatDelegate.setDefaultNightMode(
                when (mode) {
                    // System follows the device setting, while Dark and Light force night mode on
                    // or off.
                    DarkMode.System -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
                    DarkMode.Dark -> AppCompatDelegate.MODE_NIGHT_YES
                    DarkMode.Light -> AppCompatDelegate.MODE_NIGHT_NO
                }
            )
        }
    }
}
