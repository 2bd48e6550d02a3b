/*
 * Serializable config with a required forceUpgrade string; bypassDevices becomes null when
 * omitted.
 */
package au.com.garveria.mobile.api.remoteconfig

import kotlinx.serialization.Serializable

@Serializable
data class ConfigDto(val forceUpgrade: String, val bypassDevices: List<String>? = null)
