/*
 * Reads a reply's ResponseCode and ResponseText JSON keys into two fields.
 */
package au.com.garveria.mobile.api.bpoint.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Either field stays null when its key is absent.
 */
@Serializable
data class BpointResponseApiResponse(
    @SerialName("ResponseCode")
    val responseCode: Int? = null,
    @SerialName("ResponseText")
    val responseText: String? = null,
)
