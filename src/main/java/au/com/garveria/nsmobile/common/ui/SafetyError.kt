/*
 * Lays out the safety error in one centred column: a heading, the message and two full-width
 * buttons. Both buttons act on the activity found from the composition's context. One opens the
 * developer settings and the other closes the app's activities.
 */
package au.com.garveria.nsmobile.common.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import au.com.garveria.nsmobile.R

import safety.findActivity
import safety.openDeveloperSettings

import viewmodel.SafetyErrorViewModel

/**
 * The safety error: why the app is blocked, a button to the developer settings and one that
 * closes the app. The screen's [viewModel] finishes it once the device is safe.
 */
@Composable
fun SafetyError(@Suppress("UNUSED_PARAMETER") viewModel: SafetyErrorViewModel) {
    // Both button handlers below are bound to this activity, which is looked up again on each
    // recomposition.
    val activity = LocalContext.current.findActivity()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Under NSMobileTheme away from portrait, headlineSmall takes the titleLarge style.
        Text(stringResource(R.string.text_notification_summary), style = MaterialTheme.typography.headlineSmall)
        Text(stringResource(R.string.text_safety_message_message_view_desc))
        Button(onClick = activity::openDeveloperSettings, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.text_safety_message_btn_btn))
        }
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        OutlinedButton(onClick = activity::finishAffinity, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.text_safety_message_btn_secondary_btn))
        }
    }
}
