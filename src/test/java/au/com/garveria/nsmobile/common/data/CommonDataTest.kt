/*
 * Tests the test-tag builder and FlowObserver under the plain Android Application that Config sets
 * in place of the app's own. The tag examples show the parts joined with underscores, with
 * ScreenNames.Bills appearing as BillsScreen and a Button type adding Btn to the element name.
 * FlowObserver must hand values to its callback only while the owner is at least STARTED.
 */
package au.com.garveria.nsmobile.common.data

import android.app.Application

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

import au.com.garveria.nsmobile.idle

import kotlinx.coroutines.flow.MutableSharedFlow

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonDataTest {
    @Test
    fun testTagsJoinTheirParts() {
        assertEquals("BillsScreen_Header_Pay", TestTagGenerator.generate(null, ScreenNames.Bills, "Header", "Pay", ElementType.None))
        assertEquals("TabBar_BillsScreen_PayBtn", TestTagGenerator.generate(ContextType.TabBar, ScreenNames.Bills, elementName = "Pay", elementType = ElementType.Button))
        // With every argument left at its default, the tag is an empty string.
        assertEquals("", TestTagGenerator.generate())
    }

    @Test
    fun flowIsCollectedOnlyWhileStarted() {
        val owner = object : LifecycleOwner {
            override val lifecycle = LifecycleRegistry(this)
        }
        // tryEmit never suspends. extraBufferCapacity 1 gives room for one value while a collector
        // is busy. With no subscriber the value is dropped, because this flow replays nothing.
        val flow = MutableSharedFlow<Int>(extraBufferCapacity = 1)
        val seen = mutableListOf<Int>()
        FlowObserver(owner, flow) { seen += it }
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        flow.tryEmit(1)
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        // idle() after each move to STARTED lets the collector start before the next emit.
        idle()
        flow.tryEmit(2)
        idle()
        owner.lifecycle.currentState = Lifecycle.State.CREATED
        flow.tryEmit(3)
        owner.lifecycle.currentState = Lifecycle.State.STARTED
        idle()
        flow.tryEmit(4)
        idle()
        // 1 and 3 were emitted while CREATED and never arrive, not even after the next STARTED, so
        // only [2, 4] is seen.
        assertEquals(listOf(2, 4), seen)
    }
}
