/*
 * Runs EAUsageChartUtil under Robolectric and checks what setData builds into the combined chart:
 * bars, temperature line, x-axis labels, highlight, inverted solar bars and drawn pixels. Each
 * chart() call makes a new util and sets the log delegate before setData, so the messages setData
 * logs reach logs.
 */
package au.com.garveria.mpchartextensions

import android.app.Application
import android.graphics.Color
import android.view.View

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.mpchartextensions.ChartExample.Companion.draw
import au.com.garveria.mpchartextensions.ChartExample.Companion.series
import au.com.garveria.mpchartextensions.ChartExample.Companion.week
import au.com.garveria.mpchartextensions.animation.DelayedLinearEasing
import au.com.garveria.mpchartextensions.formatters.EAXAxisFormatter
import au.com.garveria.mpchartextensions.interfaces.EAChartLoggingDelegate
import au.com.garveria.mpchartextensions.models.EAChartType

import com.github.mikephil.charting.components.YAxis

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsageChartTest {
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val logs = mutableListOf<String>()
    private val logger = EAChartLoggingDelegate { logs += it }

    private fun chart(data: au.com.garveria.mpchartextensions.models.EAChartData, type: String) =
        EAUsageChartUtil(context).apply {
            setChartLogDelegate(logger)
            setData(data, type)
        }.chartView

    @Test
    fun dailyUsageGivesBarsALineLabelsAndTheSelectedHighlight() {
        val chart = chart(week().apply { selectedIndex = 4 }, "daily")
        val bars = chart.barData.getDataSetByIndex(0)
        assertEquals(1, chart.barData.dataSetCount)
        // Bars sit one past their index: Monday's 12.4 at x 1 and Sunday's 10.5 at x 7.
        assertEquals(listOf(1f to 12.4f, 7f to 10.5f), listOf(0, 6).map { bars.getEntryForIndex(it).let { e -> e.x to e.y } })
        val line = chart.lineData.getDataSetByIndex(0)
        assertEquals((0 until 7).map { week().temperature.data[it].value }, (0 until 7).map { line.getEntryForIndex(it).y })
        // Labels use the same offset, and x 8, past the seventh day, gives an empty label.
        assertEquals(listOf("Mon", "Sun", ""), listOf(1f, 7f, 8f).map { chart.xAxis.valueFormatter.getAxisLabel(it, chart.xAxis) })
        // The same offset puts selectedIndex 4's highlight at x 5.
        assertEquals(5f, chart.lastHighlighted.x)
    }

    @Test
    fun aShortBillCycleDropsTemperatureCentresTheMiddleBarAndHighlightsTheLatestUse() {
        val data = week().apply { currentConsumption = series(listOf(40f, 52f, 0f)) }
        val chart = chart(data, "billcycle")
        // The bill cycle turns the temperature set off in the passed data itself, so no line data
        // is built.
        assertFalse(data.temperature.isEnabled)
        assertNull(chart.lineData)
        // With 40, 52 and 0 the highlight is x 2, the 52 at index 1, not the trailing zero.
        assertEquals(2f, chart.lastHighlighted.x)
        chart.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        chart.layout(0, 0, 1080, 600)
        // At a 1080 px width, x 2, the middle of three bars, maps to 540 px within half a pixel.
        assertEquals(540f, chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(2f, 0f).x, 0.5f)
    }

    @Test
    fun yearOnYearGroupsTheBarSetsAndSolarSoldFillsTheInvertedBars() {
        val data = week().apply {
            previousYearConsumption = series(listOf(10f, 11f, 12f, 13f, 14f, 15f, 16f))
            currentSolarSold = series(listOf(2f, 3f, 1f, 0f, 4f, 2f, 1f))
            previousYearSolarSold = series(emptyList(), enabled = false)
        }
        val chart = chart(data, "daily")
        assertEquals(2, chart.barData.dataSetCount)
        // A previous-year set groups the two bar sets, so bars leave whole positions: the first
        // set's Monday sits at 0.65 and the second set's Tuesday at 2.07.
        assertEquals(0.65f, chart.barData.getDataSetByIndex(0).getEntryForIndex(0).x, 1e-4f)
        assertEquals(2.07f, chart.barData.getDataSetByIndex(1).getEntryForIndex(1).x, 1e-4f)
        assertTrue(chart.isHasInvertedBar)
        // Solar sold goes below the axis: Tuesday's 3 becomes -3.
        assertEquals(-3f, chart.invertedBarData.getDataSetByIndex(0).getEntryForIndex(1).y)
    }

    @Test
    fun temperatureWithFewerValuesKeepsTheHighlightAndLabelsOnTheirBars() {
        val none = chart(week().apply { temperature = series(emptyList()) }, "daily")
        // With no temperatures the highlight must still find an entry in the combined data.
        assertNotNull(none.combinedData.getEntryForHighlight(none.lastHighlighted))
        val short = chart(week().apply { temperature = series(listOf(21f, 24f)) }, "daily")
        // With two temperatures the labels still follow the seven bars: x 4 is Thu and x 7 is Sun.
        assertEquals(listOf("Thu", "Sun"), listOf(4f, 7f).map { short.xAxis.valueFormatter.getAxisLabel(it, short.xAxis) })
    }

    @Test
    fun theTypeIsFoundUnderADefaultLocaleWithOtherCasing() {
        val default = Locale.getDefault()
        // Under a Turkish default locale, upper-casing daily gives a dotted capital I, so the type
        // lookup must not rely on default-locale case rules.
        Locale.setDefault(Locale("tr"))
        try {
            assertEquals(EAChartType.DAILY, EAUsageChartUtil(context).apply { setData(week(), "daily") }.chartType)
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun anUnknownTypeThrowsAndEmptyUsageOnlyLogs() {
        // An unknown type throws, while empty usage leaves no combined data and only logs.
        assertThrows(IllegalArgumentException::class.java) { chart(week(), "weekly") }
        val chart = chart(week().apply { currentConsumption = series(emptyList()) }, "daily")
        assertNull(chart.combinedData)
        assertTrue(logs.last(), logs.last().startsWith("No data to display"))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun drawingPaintsTheBarsInTheirColour() {
        val bitmap = draw(context, week())
        draw(context, week().apply { currentConsumption.isLastIndexStriped = true }, "billcycle")
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        // The bar colour is ChartExample's series default; more than 1000 such pixels show the
        // bars were painted.
        assertTrue(pixels.count { it == Color.rgb(64, 114, 160) } > 1000)
    }

    @Test
    fun formatterAndEasingRules() {
        val formatter = EAXAxisFormatter(listOf("Jan", "Feb"), listOf("21", "-99"))
        // Labels are picked at index x minus one, rounded down: 1 is Jan and 2.9 is Feb, while 0
        // and 3 fall outside the list and give empty text.
        assertEquals(listOf("", "Jan", "Feb", ""), listOf(0f, 1f, 2.9f, 3f).map { formatter.getAxisLabel(it, null) })
        // A known month gets its temperature with a degree sign, -99 shows as a dash, and an
        // unknown month is empty.
        assertEquals(listOf("21\u00B0", "-", ""), listOf("Jan", "Feb", "Mar").map { formatter.getTopAxisLabel(it) })
        val easing = DelayedLinearEasing()
        // The easing holds 0 until at least 0.32 of the time, then reaches 1 at the end.
        assertEquals(listOf(0f, 0f, 1f), listOf(0f, 0.32f, 1f).map { easing.getInterpolation(it) })
    }
}
