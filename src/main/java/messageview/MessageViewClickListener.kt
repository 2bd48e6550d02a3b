package messageview

import android.view.View

import au.com.garveria.nsmobile.common.ui.CommonMessageView

import safety.findActivity
import safety.openDeveloperSettings

/**
 * CommonMessageView's button actions: 0 opens the developer settings, 1 closes the app, 2 tries
 * again by recreating the activity.
 */
class MessageViewClickListener(val view: CommonMessageView, val id: Int) : View.OnClickListener {
    override fun onClick(clicked: View) {
        // findActivity throws when no Activity is behind the view's context.
        val activity = view.context.findActivity()
        when (id) {
            0 -> activity.openDeveloperSettings()
            // finishAffinity also closes the activities below this one that share its affinity.
            1 -> activity.finishAffinity()
            2 -> activity.recreate()
        }
    }
}
