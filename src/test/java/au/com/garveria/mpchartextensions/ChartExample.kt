package au.com.garveria.mpchartextensions

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View

import androidx.test.core.app.ApplicationProvider

import au.com.garveria.mpchartextensions.models.EAChartData
import au.com.garveria.mpchartextensions.models.EAChartDataEntry
import au.com.garveria.mpchartextensions.models.EAChartDataSet

import java.io.File

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The README's example: a week of daily usage with temperatures, drawn at phone size into
 * target/usage-chart.png. Run it with: mvn -q test -Dtest=ChartExample
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ChartExample {
    @Test
    fun drawAWeek() {
        val bitmap = draw(ApplicationProvider.getApplicationContext(), week())
        // The path is relative to the working directory, and the target folder must already exist.
        File("target/usage-chart.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    companion object {
        val days = listOf("Mon", "Tue", "Wed", "Thu", "Fri", "Sat", "Sun")

        fun series(values: List<Float>, enabled: Boolean = true, color: Int = Color.rgb(64, 114, 160)) =
            EAChartDataSet().apply {
                // Labels cycle every seven values, so a longer series repeats Mon to Sun rather
                // than failing.
                data = values.mapIndexed { i, value -> EAChartDataEntry(value, days[i % 7], true) }
                isEnabled = enabled
                this.color = color
            }

        fun week() = EAChartData().apply {
            currentConsumption = series(listOf(12.4f, 9.8f, 14.1f, 11.0f, 16.3f, 8.2f, 10.5f))
            // The previous year is present but empty and disabled.
            previousYearConsumption = series(emptyList(), enabled = false)
            temperature = series(listOf(21f, 24f, 19f, 17f, 22f, 26f, 23f), color = Color.rgb(236, 92, 8))
        }

        /** Sets the data on a new chart, lays it out at phone size and draws it. */
        fun draw(context: Context, data: EAChartData, type: String = "daily"): Bitmap {
            val util = EAUsageChartUtil(context)
            util.setData(data, type)
            val chart = layOut(util)
            // The bitmap takes the chart's measured height, which layOut sets from eaChartHeight.
            return Bitmap.createBitmap(1080, chart.height, Bitmap.Config.ARGB_8888).also { chart.draw(Canvas(it)) }
        }

        /** Lays the chart out at phone size: 1080 px wide, at the chart's own height. */
        fun layOut(util: EAUsageChartUtil) = util.chartView.apply {
            // eaChartHeight is a float; toInt truncates, e.g. 640.7 becomes 640.
            val height = util.eaChartHeight.toInt()
            // EXACTLY on both axes fixes the size, so the chart's own preferred size is ignored.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, height)
        }
    }
}
