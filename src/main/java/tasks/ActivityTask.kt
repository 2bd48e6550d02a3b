package tasks

import au.com.garveria.nsmobile.home.ui.HomeActivity

import navigation.Navigator

/**
 * HomeActivity's tasks; 16 is the inactivity task: it ends the session (the remembered sign-in
 * stays for quick login), opens the sign-in screen with inactivityTimeout = true and finishes
 * home.
 */
class ActivityTask(val id: Int, val activity: HomeActivity) : Runnable {
    override fun run() {
        when (id) {
            16 -> {
                activity.finish()
                // wipe = false keeps the remembered sign-in, so the sign-in screen can offer quick
                // login.
                activity.sessionViewModel().signOut(wipe = false)
                (activity.navigationLazy.value as Navigator).toReAuthentication(activity)
            }
        }
    }
}
