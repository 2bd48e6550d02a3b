package au.com.garveria.mobile.api.bpointlambda.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response model from BPoint Lambda service for transaction lookup
 */
@Serializable
data class BpointLambdaTransactionLookupResponse(
    @SerialName("APIResponse")
    val APIResponse: BpointLambdaApiResponse? = null,

    @SerialName("AuthKey")
    val AuthKey: String? = null,

    @SerialName("TxnResp")
    val TxnResp: BpointLambdaTransactionResponse? = null
)
