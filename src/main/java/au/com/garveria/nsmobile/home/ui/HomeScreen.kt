/*
 * Collects the accounts from the activity's session view model. While they are null, the
 * activity's loading indicator is turned on and nothing is drawn; otherwise a heading and one
 * block per account are shown.
 */
package au.com.garveria.nsmobile.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The signed-in home: the user's accounts, with the loading spinner until they are there.
 */
@Composable
fun HomeScreen(activity: HomeActivity) {
    val accounts by activity.sessionViewModel().accounts.collectAsState()
    // A local copy lets the compiler smart-cast the delegated value to non-null.
    val list = accounts
    // Null means the accounts have not loaded yet; an empty list draws just the heading.
    if (list == null) {
        // Runs again on each recomposition while the list stays null.
        activity.showLoading(true)
        return
    }
    Column(modifier = Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text("Your accounts", style = MaterialTheme.typography.headlineSmall)
        list.forEach { account ->
            Column {
                Text("Account ${account.number}", style = MaterialTheme.typography.titleMedium)
                Text(account.customerType)
                Text(if (account.active) "Active" else "Inactive")
            }
        }
    }
}
