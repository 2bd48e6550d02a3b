/*
 * Serializable shape of a remote config payload; shared features and maintenance windows may be
 * absent and then default to null.
 */
package au.com.garveria.mobile.api.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
class RemoteConfigDto(
    val schema: String,
    val version: Int,
    val config: ConfigDto,
    val features: List<FeatureDto>,
    val sharedFeatures: List<FeatureDto>? = null,
    val maintenanceWindows: List<MaintenanceModeDto>? = null,
)
