/*
 * Serializable maintenance window with dates kept as strings; message becomes null when omitted.
 */
package au.com.garveria.mobile.api.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class MaintenanceModeDto(
    val startDate: String,
    val endDate: String,
    val message: String? = null,
    val type: String
)
