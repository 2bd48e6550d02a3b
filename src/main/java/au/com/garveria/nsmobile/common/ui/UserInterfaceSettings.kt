package au.com.garveria.nsmobile.common.ui

import android.content.Context
import android.content.res.Configuration

/**
 * Settings of the user interface: the portrait font is used while the screen is in portrait.
 */
class UserInterfaceSettings(private val context: Context) {
    /**
     * Read on every call, so it follows rotation. Square and undefined orientations count as
     * portrait.
     */
    val usePortraitFont: Boolean
        get() = context.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
}
