/*
 * Checks that the API models serialize with kotlinx.serialization under their wire names. Each
 * test builds or parses JSON, then encodes and decodes it again and compares, so a renamed or
 * dropped field fails an equality. Optional lists must decode to null when they are absent, and a
 * missing required field must throw.
 */
package au.com.garveria.mobile.api

import au.com.garveria.mobile.api.bpoint.models.BpointCardDetails
import au.com.garveria.mobile.api.bpoint.models.BpointTransactionRequest
import au.com.garveria.mobile.api.bpointlambda.models.BpointLambdaTransactionLookupResponse
import au.com.garveria.mobile.api.remoteconfig.FeatureDto
import au.com.garveria.mobile.api.remoteconfig.RemoteConfigDto

import kotlinx.serialization.SerializationException
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ApiModelsTest {
    @Test
    fun bpointRequestRoundTripsUnderItsWireNames() {
        val request = BpointTransactionRequest(
            BpointCardDetails(cardNumber = "4111", expiryDateMonth = "09", expiryDateYear = "28"),
            amount = "12.50", crn1 = "200012345", type = "payment", storeCard = false
        )
        val json = Json.encodeToString(request)
        // Checks a nested object key and a field inside it, so the wire names hold at both levels.
        assertEquals(true, json.contains("\"CardDetails\":{") && json.contains("\"ExpiryDateMonth\":\"09\""))
        // The round trip must give back a request equal to the original.
        assertEquals(request, Json.decodeFromString<BpointTransactionRequest>(json))
    }

    @Test
    fun lambdaLookupResponseReadsItsNestedParts() {
        val json = """{"APIResponse":{"ResponseCode":0,"ResponseText":"Success"},"AuthKey":"k",
            "TxnResp":{"Amount":1250,"CardDetails":{"MaskedCardNumber":"4111...1111"},"ResponseCode":"0"}}"""
        val response = Json.decodeFromString<BpointLambdaTransactionLookupResponse>(json)
        // Safe calls reach through the nullable TxnResp and its CardDetails, so a null at either
        // level fails the comparison.
        assertEquals("4111...1111", response.TxnResp?.CardDetails?.MaskedCardNumber)
        assertEquals(response, Json.decodeFromString<BpointLambdaTransactionLookupResponse>(Json.encodeToString(response)))
    }

    @Test
    fun remoteConfigOptionalListsDecodeToNull() {
        val bare = Json.decodeFromString<RemoteConfigDto>(
            """{"schema":"s","version":1,"config":{"forceUpgrade":"false"},"features":[]}"""
        )
        // Neither key is in the bare JSON, so both must come back null rather than empty.
        assertNull(bare.sharedFeatures)
        assertNull(bare.maintenanceWindows)
        val full = Json.decodeFromString<RemoteConfigDto>(
            """{"schema":"s","version":2,"config":{"forceUpgrade":"true","bypassDevices":["a"]},
            "features":[{"name":"flagSecure","enabled":true}],"sharedFeatures":[],
            "maintenanceWindows":[{"startDate":"2026-01-01T00:00:00Z","endDate":"2026-01-02T00:00:00Z","type":"planned"}]}"""
        )
        // Encoding and decoding again must keep the nested bypassDevices list and the maintenance
        // windows.
        val again = Json.decodeFromString<RemoteConfigDto>(Json.encodeToString(full))
        assertEquals(listOf("a"), again.config.bypassDevices)
        assertEquals(full.maintenanceWindows, again.maintenanceWindows)
    }

    /**
     * FeatureDto JSON without enabled must throw, so that field is required.
     */
    @Test(expected = SerializationException::class)
    fun missingRequiredFieldFails() {
        Json.decodeFromString<FeatureDto>("""{"name":"flagSecure"}""")
    }
}
