/*
 * A delegated property holding the illustration size in dp. Setting it converts the size to pixels
 * and applies it to both the width and the height of the message view's illustration.
 */
package messageview

import android.content.Context

import au.com.garveria.nsmobile.common.ui.CommonMessageView

import databinding.ComponentCommonMessageViewBinding

import kotlin.math.roundToInt
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The illustration's size in dp, applied to its width and height.
 */
class IllustrationSizeProperty(view: CommonMessageView, private val context: Context) : ReadWriteProperty<Any?, Int?> {
    /**
     * The view's first child must be the message layout's root.
     */
    private val binding = ComponentCommonMessageViewBinding.bind(view.getChildAt(0))
    private var size: Int? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int? = size

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int?) {
        // Setting null changes nothing, so both the stored size and the layout keep their last
        // values.
        size = value ?: return
        // Converts dp to pixels with the screen density. For example, 48 dp at density 2.75 gives
        // 132 px.
        val pixels = (value * context.resources.displayMetrics.density).roundToInt()
        // Reassigning layoutParams makes the view lay out again with the new size.
        binding.illustration.layoutParams = binding.illustration.layoutParams.apply {
            width = pixels
            height = pixels
        }
    }
}
