/*
 * Decoded pre-authorisation reply; every field is nullable with a null default, so any of them may
 * be absent.
 */
package au.com.garveria.mobile.api.bpointlambda.models

import kotlinx.serialization.Serializable

@Serializable
internal data class BpointLambdaTransactionPreAuthResponse(
    val APIResponse: BpointLambdaApiResponse? = null,
    val AuthKey: String? = null,
    val Errors: List<String>? = null,
)
