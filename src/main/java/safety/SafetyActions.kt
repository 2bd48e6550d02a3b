package safety

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.provider.Settings

/** The activity behind a (possibly wrapped) context. */
fun Context.findActivity(): Activity =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()

/** Opens the developer settings, where USB debugging is turned off. */
fun Activity.openDeveloperSettings() {
    // A device without this settings screen throws ActivityNotFoundException here.
    startActivity(Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))
}
