package notifier

import theme.DarkMode

/**
 * Tells its subscribers when a dark mode is saved.
 */
class ThemeChangeNotifier {
    private val subscribers = mutableListOf<(DarkMode) -> Unit>()

    fun subscribe(subscriber: (DarkMode) -> Unit) {
        // There is no duplicate check, so subscribing twice means being called twice.
        subscribers += subscriber
    }

    fun notifyChanged(mode: DarkMode) {
        // Subscribers are called in the order they subscribed.
        subscribers.forEach { it(mode) }
    }
}
