/*
 * Sends touch events to a laid-out daily chart. It checks that a tap reports the bar's index to
 * the selection delegate and highlights that bar, and that a leftward drag scrolls later bars into
 * the 1080 px view.
 */
package au.com.garveria.mpchartextensions.listeners

import android.app.Application
import android.view.MotionEvent

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.mpchartextensions.ChartExample.Companion.layOut
import au.com.garveria.mpchartextensions.ChartExample.Companion.week
import au.com.garveria.mpchartextensions.EAUsageChartUtil

import com.github.mikephil.charting.components.YAxis

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarSelectionTest {
    @Test
    fun aTapSelectsTheBarUnderItAndADragBringsOffScreenBarsIn() {
        val selected = mutableListOf<Int>()
        val util = EAUsageChartUtil(ApplicationProvider.getApplicationContext())
        util.setBarSelectionDelegate { selected += it }
        util.setData(week(), "daily")
        val chart = layOut(util)
        // Screen x of the bar at a zero-based index, which sits at chart x index + 1.
        fun pixel(index: Int) = chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(index + 1f, 0f).x
        fun touch(action: Int, x: Float) = chart.dispatchTouchEvent(MotionEvent.obtain(0L, 50L, action, x, chart.height / 2f, 0))
        fun tap(x: Float) = touch(MotionEvent.ACTION_DOWN, x) && touch(MotionEvent.ACTION_UP, x)

        tap(pixel(4))
        assertEquals(listOf(4), selected)
        assertEquals(5f, chart.lastHighlighted.x)
        // Sunday's bar starts beyond the 1080 px width, so it cannot be tapped before the drag.
        assertTrue(pixel(6) > 1080f)
        touch(MotionEvent.ACTION_DOWN, 900f)
        touch(MotionEvent.ACTION_MOVE, 100f)
        touch(MotionEvent.ACTION_UP, 100f)
        // The 800 px leftward drag has brought Sunday's bar on screen, so the tap below can reach
        // it.
        assertTrue(pixel(6) < 1080f)
        tap(pixel(6))
        assertEquals(listOf(4, 6), selected)
    }
}
