/*
 * Serializable feature flag; minVersion becomes null when the field is omitted.
 */
package au.com.garveria.mobile.api.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class FeatureDto(val name: String, val enabled: Boolean, val minVersion: String? = null)
