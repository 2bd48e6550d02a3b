/*
 * Card fields for a payment request, written as JSON under capitalized keys.
 */
package au.com.garveria.mobile.api.bpoint.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only the expiry month and year are required; the other fields default to null.
 */
@Serializable
internal data class BpointCardDetails(
  @SerialName("Cvn")
  val cvn: String? = null,
  @SerialName("CardNumber")
  val cardNumber: String? = null,
  @SerialName("ExpiryDateMonth")
  val expiryDateMonth: String,
  @SerialName("ExpiryDateYear")
  val expiryDateYear: String,
  @SerialName("CardHolderName")
  val cardHolderName: String? = null,
)
