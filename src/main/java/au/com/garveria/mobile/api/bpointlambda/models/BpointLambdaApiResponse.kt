package au.com.garveria.mobile.api.bpointlambda.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * API Response from the Lambda service
 */
@Serializable
data class BpointLambdaApiResponse(
    @SerialName("ResponseCode")
    val ResponseCode: Int? = null,

    @SerialName("ResponseText")
    val ResponseText: String? = null
)
