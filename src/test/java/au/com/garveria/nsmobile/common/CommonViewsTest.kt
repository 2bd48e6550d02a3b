/*
 * Builds the shared custom views from attribute sets under the app theme and checks what they
 * show. The message view displays the given texts and hides absent parts, the list item reports
 * switch changes to its listener, and the spinner holds a progress bar.
 */
package au.com.garveria.nsmobile.common

import android.app.Application
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.nsmobile.R
import au.com.garveria.nsmobile.common.ui.CommonMessageView
import au.com.garveria.nsmobile.common.ui.EaListItemView
import au.com.garveria.nsmobile.common.ui.LoadingSpinnerView

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonViewsTest {
    /**
     * The views are built under the app's theme rather than the bare application context.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.Theme_NSMobile)

    /**
     * Gives the text of a visible TextView, or null when the view is hidden, so absent parts read
     * as null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).takeIf { it.visibility == View.VISIBLE }?.text?.toString()

    @Test
    fun messageViewShowsItsAttributesAndHidesWhatIsAbsent() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Offline")
            .addAttribute(R.attr.message, "Try again later")
            .addAttribute(R.attr.icon, "@drawable/error")
            .addAttribute(R.attr.primaryButtonText, "Retry")
            .build()
        val view = CommonMessageView(context, attrs)
        // No secondary button text was given, so that button is hidden and reads null.
        assertEquals(listOf("Offline", "Try again later", "Retry", null),
            listOf(R.id.title, R.id.message, R.id.primaryButton, R.id.secondaryButton).map { view.text(it) })
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.icon).visibility)
        // An icon was given but no illustration, so only the icon shows.
        assertEquals(View.GONE, view.findViewById<View>(R.id.illustration).visibility)
        // Clearing the title at run time hides its view too.
        view.title = null
        assertEquals(View.GONE, view.findViewById<View>(R.id.title).visibility)
    }

    @Test
    fun listItemShowsItsAttributesAndReportsSwitchToggles() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.title, "Paperless bills")
            .addAttribute(R.attr.label, "By email")
            .addAttribute(R.attr.hasSwitch, "true")
            .build()
        val item = EaListItemView(context, attrs)
        assertEquals("Paperless bills", item.text(R.id.title))
        assertEquals("By email", item.text(R.id.label))
        assertEquals(EaListItemView.LinkType.None, item.linkType)
        assertEquals(View.GONE, item.findViewById<View>(R.id.linkIndicator).visibility)
        val toggles = mutableListOf<Boolean>()
        item.setOnSwitchToggledListener { toggles += it }
        item.findViewById<Switch>(R.id.listItemSwitch).apply {
            assertEquals(View.VISIBLE, visibility)
            performClick()
        }
        // Both the user's click and a call from code reach the listener: the click turns the
        // switch on, reporting true, and this call then reports false.
        item.setSwitchChecked(false)
        assertEquals(listOf(true, false), toggles)
    }

    @Test
    fun spinnerInflatesItsProgressBar() {
        // Built with null attributes, the spinner still has a ProgressBar as its first child.
        assertTrue(LoadingSpinnerView(context, null).getChildAt(0) is ProgressBar)
    }
}
