/*
 * Collects the view model's navigation state and refusal flag, and each new value recomposes the
 * screen. The state picks one of three bodies. The buttons call back into AuthViewModel, whose
 * flows then change what is shown. The refusal message sits under whichever body is current.
 */
package au.com.garveria.nsmobile.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import auth.AuthViewModel
import auth.QuickLogin
import auth.ResumeSession
import auth.ShowLogin

/**
 * The sign-in screen: the session resuming, the login form, or quick login for the remembered
 * user.
 */
@Composable
fun AppAccessCompose(authViewModel: AuthViewModel) {
    val state by authViewModel.navigationState.collectAsState()
    val refused by authViewModel.signInRefused.collectAsState()
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        // Binding state to current lets the QuickLogin branch smart-cast to read username. Because
        // the state is sealed, a new state class needs its own branch here.
        when (val current = state) {
            ResumeSession -> Text("Resuming your session…")
            ShowLogin -> LoginForm(authViewModel)
            is QuickLogin -> {
                Text("Welcome back, ${current.username}", style = MaterialTheme.typography.titleLarge)
                // When continueQuickLogin is refused, it sets the state to ShowLogin, so the form
                // replaces this greeting and the refusal message shows under it.
                Button(onClick = authViewModel::continueQuickLogin) { Text("Continue") }
            }
        }
        // Stays shown until a later signIn or continueQuickLogin call succeeds, since each call
        // sets the flag from its own result.
        if (refused) {
            Text("Sign-in refused. Check your username and password.", color = MaterialTheme.colorScheme.error)
        }
    }
}

@Composable
private fun LoginForm(authViewModel: AuthViewModel) {
    // rememberSaveable keeps what was typed across configuration changes such as rotation.
    var username by rememberSaveable { mutableStateOf("") }
    var password by rememberSaveable { mutableStateOf("") }
    OutlinedTextField(username, { username = it }, label = { Text("Username") }, singleLine = true)
    OutlinedTextField(
        password,
        { password = it },
        label = { Text("Password") },
        singleLine = true,
        visualTransformation = PasswordVisualTransformation()
    )
    // signIn changes only the refusal flag, not the navigation state.
    Button(onClick = { authViewModel.signIn(username, password) }) { Text("Log in") }
}
