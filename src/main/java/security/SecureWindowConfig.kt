package security

import config.FeatureFlags

/**
 * The secure-window setting of the sign-in screen, read from the feature flags.
 */
class SecureWindowConfig(private val featureFlags: FeatureFlags) {
    /**
     * Read from the flags on each access, not cached here.
     */
    val isScreenshotDisabled: Boolean
        get() = featureFlags.flagSecure
}
