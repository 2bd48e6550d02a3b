package messageview

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import au.com.garveria.nsmobile.common.ui.CommonMessageView

import databinding.ComponentCommonMessageViewBinding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A CommonMessageView property that sets its bound view: 0 icon, 1 illustration, 2 illustration
 * description, 3 title, 4 message, 5 primary button text, 6 secondary button text. A null or
 * blank text hides its view, a null image hides its image.
 */
class MessageViewProperty<T>(view: CommonMessageView, val id: Int) : ReadWriteProperty<Any?, T?> {
    /**
     * This binds the view's first child, which must be the layout's LinearLayout root.
     */
    private val binding = ComponentCommonMessageViewBinding.bind(view.getChildAt(0))
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
        // The value is kept even for an id without a view, so getValue returns what was set.
        this.value = value
        when (id) {
            // The type must match the id: an Int resource for 0 and 1, and text for 2 to 6. A
            // wrong type throws ClassCastException.
            0 -> showImage(binding.icon, value as Int?)
            1 -> showImage(binding.illustration, value as Int?)
            2 -> binding.illustration.contentDescription = value as CharSequence?
            3 -> showText(binding.title, value as CharSequence?)
            4 -> showText(binding.message, value as CharSequence?)
            5 -> showText(binding.primaryButton, value as CharSequence?)
            6 -> showText(binding.secondaryButton, value as CharSequence?)
        }
    }

    private fun showImage(image: ImageView, resource: Int?) {
        // A null resource leaves the old image in place and only hides it.
        resource?.let(image::setImageResource)
        image.visibility = if (resource == null) View.GONE else View.VISIBLE
    }

    private fun showText(text: TextView, value: CharSequence?) {
        text.text = value
        // Blank text is still set but hidden, so the view keeps it.
        text.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
    }
}
