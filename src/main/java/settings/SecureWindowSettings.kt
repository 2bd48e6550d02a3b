package settings

import config.FeatureFlags

/**
 * The secure-window setting of the safety screen, read from the feature flags.
 */
class SecureWindowSettings(private val featureFlags: FeatureFlags) {
    /**
     * Reads the same flagSecure flag as the sign-in screen's setting, on each access.
     */
    val isWindowSecure: Boolean
        get() = featureFlags.flagSecure
}
