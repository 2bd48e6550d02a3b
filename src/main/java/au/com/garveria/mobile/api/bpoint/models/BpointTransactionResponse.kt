package au.com.garveria.mobile.api.bpoint.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model for BPoint API transaction processing
 */
@Serializable
data class BpointTransactionResponse(
    @SerialName("APIResponse")
    val APIResponse: BpointResponseApiResponse? = null,

    @SerialName("ResultKey")
    val ResultKey: String? = null
)
