package au.com.garveria.mobile.api.bpointlambda.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Card details in the transaction response
 */
@Serializable
data class BpointLambdaTransactionCardDetails(
    @SerialName("MaskedCardNumber")
    val MaskedCardNumber: String? = null
)
