/*
 * Reads the maintenance window from the hosting activity's view model. It shows a fixed title, the
 * window's message and, when a window is known, its end time in the device's time zone.
 */
package au.com.garveria.nsmobile.landing.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import routing.MaintenanceViewModel

/**
 * The maintenance message: a title, the window's message (a default text when it has none) and
 * until when.
 */
@Composable
fun InAppMessageScreen() {
    // The host must be a MaintenanceModeActivity; any other context makes this cast throw.
    val activity = LocalContext.current as MaintenanceModeActivity
    val window by (activity.viewModelLazy.value as MaintenanceViewModel).window.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("Scheduled maintenance", style = MaterialTheme.typography.headlineSmall)
        // A null window, a null message or a message of only whitespace all fall back to the
        // default text.
        Text(window?.message?.takeIf { it.isNotBlank() } ?: "The app is unavailable while we carry out maintenance. Please try again later.")
        window?.let {
            // endDate must be an ISO-8601 instant or Instant.parse throws. For example, an end at
            // 14:30 UTC shows as 12:30 AM the next day, in an English locale, on a device ten
            // hours ahead.
            val end = Instant.parse(it.endDate).atZone(ZoneId.systemDefault())
            Text("Until ${DateTimeFormatter.ofPattern("d MMM yyyy, h:mm a").format(end)}")
        }
    }
}
