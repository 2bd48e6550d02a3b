/*
 * Pairs standard and daylight time with their display abbreviations, AEST and AEDT.
 */
package au.com.garveria.nsmobile.common.data

enum class TimeZoneAu(val displayName: String) {
    StandardTime("AEST"),
    DaylightTime("AEDT")
}
