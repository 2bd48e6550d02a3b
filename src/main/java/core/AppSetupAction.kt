package core

import access.AccessType

import android.content.Intent

import au.com.garveria.nsmobile.infra.GarveRiaApp
import au.com.garveria.nsmobile.landing.ui.LauncherActivity

import intents.destination

import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * GarveRiaApp's actions: 0 is the startKoin declaration, 1 the session tracker's action when a
 * session has expired (the launcher with destination Login, in a new task, so the remembered
 * sign-in stays for quick login).
 */
class AppSetupAction(val app: GarveRiaApp, val id: Int) : (KoinApplication) -> Unit, () -> Unit {
    override fun invoke(koin: KoinApplication) {
        koin.androidContext(app)
        koin.modules(appModule)
    }

    override fun invoke() {
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context.
        // CLEAR_TASK removes the expired session's screens, so Back cannot return to them.
        app.startActivity(
            Intent(app, LauncherActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .apply { destination = AccessType.Login }
        )
    }
}
