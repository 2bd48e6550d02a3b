package au.com.garveria.mpchartextensions.listeners

import android.app.Application

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.mpchartextensions.ChartExample.Companion.week
import au.com.garveria.mpchartextensions.EAUsageChartUtil
import au.com.garveria.mpchartextensions.interfaces.IEABarSelectionDelegate

import com.github.mikephil.charting.highlight.Highlight

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BarSelectionTest {
    @Test
    fun tappingABarReportsItsIndex() {
        val selected = mutableListOf<Int>()
        val delegate = IEABarSelectionDelegate { selected += it }
        val util = EAUsageChartUtil(ApplicationProvider.getApplicationContext())
        util.setBarSelectionDelegate(delegate)
        util.setData(week(), "daily")
        val chart = util.chartView
        val tapped = Highlight(6f, 8.2f, 0).apply { dataIndex = 1 }
        (chart.chartTouchListener as EABarLineChartTouchListener).performHighlight(tapped, null)
        assertEquals(listOf(5), selected)
        assertEquals(tapped, chart.lastHighlighted)
    }
}
