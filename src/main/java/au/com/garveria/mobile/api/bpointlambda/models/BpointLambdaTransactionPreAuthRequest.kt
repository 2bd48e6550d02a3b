/*
 * Serializable request body for a pre-authorisation, holding the amount, crn1 and an optional
 * token; account defaults to STANDARD but must be present when decoded.
 */
package au.com.garveria.mobile.api.bpointlambda.models

import kotlinx.serialization.Required
import kotlinx.serialization.Serializable

@Serializable
internal data class BpointLambdaTransactionPreAuthRequest(
    @Required val account: String = "STANDARD",
    val amount: Long,
    val crn1: String,
    val token: String? = null,
)
