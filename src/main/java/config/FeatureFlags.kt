package config

import appconfig.AppConfig

/**
 * Feature switches from the remote configuration's features.
 */
class FeatureFlags(private val appConfig: AppConfig) {
    /** Screens set FLAG_SECURE while the feature "flagSecure" is enabled. */
    val flagSecure: Boolean
        get() = appConfig.updates.value.features.any { it.name == "flagSecure" && it.enabled }
}
