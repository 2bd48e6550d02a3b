package au.com.garveria.nsmobile

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider

import appconfig.AppConfig

import java.io.File
import java.time.Instant

import org.koin.android.ext.android.get
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/* What the activities show, in views and in Compose, read and driven as a user would, and the
 * remote configuration they follow. */

fun idle() = shadowOf(Looper.getMainLooper()).idle()

/**
 * Compose roots can sit anywhere in the view tree, so the whole tree is searched.
 */
private fun composeRoots(view: View): List<RootForTest> = when (view) {
    is RootForTest -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
    else -> emptyList()
}

/**
 * mergingEnabled = true, so a clickable node carries its children's texts along with its OnClick
 * action.
 */
private fun Activity.nodes(): List<SemanticsNode> =
    composeRoots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true) }

private val SemanticsNode.texts: List<String>
    get() = config.getOrElse(SemanticsProperties.Text) { emptyList() }.map { it.text }

private fun texts(view: View): List<String> = when {
    // Hidden and gone views are skipped with all their children, so only shown texts count.
    view.visibility != View.VISIBLE -> emptyList()
    // Unmerged here, so each text appears once rather than also in its merged parent.
    view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).flatMap { it.texts }
    view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    else -> emptyList()
}

/** The texts the activity shows. */
fun Activity.texts(): List<String> = texts(window.decorView)

/** Clicks the Compose node that shows the text. */
fun Activity.click(text: String) {
    // Takes the first node with the text; throws if none has it or it has no click action.
    nodes().first { text in it.texts }.config[SemanticsActions.OnClick].action!!.invoke()
    idle()
}

/** Types the values into the Compose text fields, in order. */
fun Activity.type(vararg values: String) {
    // Fields are filled in semantics order; extra values are ignored and extra fields left as they
    // are.
    nodes().filter { SemanticsActions.SetText in it.config }.zip(values).forEach { (field, value) ->
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    }
    idle()
}

/** The classes of the activities started since the last call, newest first. */
fun Application.startedActivities(): List<String?> =
    generateSequence { shadowOf(this).nextStartedActivity }.map { it.component?.className }.toList()

/** Starts the process lifecycle as Android would, through androidx.startup's provider. */
fun Application.startProcessLifecycle() {
    // Clears androidx.startup's cached instance, so the provider initialises again in each test of
    // the process.
    AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
}

/** Delivers a remote configuration, as the remote service would, and refreshes the app's. */
fun Application.deliverConfig(windows: String = "", flagSecure: Boolean = true) {
    // Written where AppConfig reads its file; the refresh below then loads it.
    File(filesDir, AppConfig.FILE_NAME).writeText(
        """{"schema":"s","version":2,"config":{"forceUpgrade":"false"},
        "features":[{"name":"flagSecure","enabled":$flagSecure}],"maintenanceWindows":[$windows]}"""
    )
    get<AppConfig>().refresh()
}

/** A maintenance window, as the remote configuration gives it. */
fun window(start: Instant, end: Instant, message: String? = null) =
    """{"startDate":"$start","endDate":"$end",${message?.let { "\"message\":\"$it\"," } ?: ""}"type":"planned"}"""

/** A maintenance window that covers now. */
fun currentWindow() = Instant.now().let { window(it.minusSeconds(60), it.plusSeconds(600)) }
