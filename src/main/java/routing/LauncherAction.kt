package routing

import au.com.garveria.nsmobile.landing.ui.LauncherActivity

/**
 * LauncherActivity's actions: 0 gives the app's package info, 1 finishes the launcher.
 */
class LauncherAction(val activity: LauncherActivity, val id: Int) : () -> Any? {
    override fun invoke(): Any? = when (id) {
        // Flags 0 asks for the base package info. An unknown package throws NameNotFoundException.
        0 -> activity.packageManager.getPackageInfo(activity.packageName, 0)
        1 -> activity.finish()
        else -> throw IllegalArgumentException("Unknown action $id")
    }
}
