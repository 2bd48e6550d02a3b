/*
 * Checks that the tab fragment forwards its lifecycle calls to the runtime by name. The expected
 * log under the Runtime tag is one initInstance line for the fragment, then one callJSMethod line
 * per call with the method name and its arguments in order. The plain Application in Config keeps
 * the app's own start-up out of this test.
 */
package com.tns.gen.org.nativescript.widgets

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater

import androidx.test.core.app.ApplicationProvider

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TabFragmentTest {
    @Test
    fun lifecycleIsForwardedToTheRuntimeByName() {
        val fragment = FragmentBase_vendor_2_721148_TabFragmentImplementation()
        val bundle = Bundle()
        val inflater = LayoutInflater.from(ApplicationProvider.getApplicationContext())
        fragment.onCreate(bundle)
        // The forwarded onCreateView returns null, and its null container shows as "null" in the
        // logged arguments.
        assertNull(fragment.onCreateView(inflater, null, bundle))
        fragment.onPause()
        fragment.onDestroyView()
        assertEquals(
            listOf(
                "initInstance $fragment",
                "callJSMethod onCreate [$bundle] on $fragment",
                "callJSMethod onCreateView [$inflater, null, $bundle] on $fragment",
                "callJSMethod onPause [] on $fragment",
                "callJSMethod onDestroyView [] on $fragment"
            ),
            ShadowLog.getLogsForTag("Runtime").map { it.msg }
        )
    }
}
