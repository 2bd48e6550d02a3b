/*
 * Each delegate is made for one id and owns the stored value of one EaListItemView property.
 * setValue stores the value first and then applies it to the matching child of the item's layout
 * binding; getValue only returns the stored value. Flag ids treat anything but true as off, text
 * ids go through showText, and a link type of null counts as not None.
 */
package commonui

import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import au.com.garveria.nsmobile.common.ui.EaListItemView

import databinding.EaListItemBinding

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An EaListItemView property that sets its bound view: 0 hideIcon, 1 ellipsizeLabel,
 * 2 enableSelection, 3 removeHorizontalPadding, 4 iconTint, 5 title, 6 titleDescription, 7 label,
 * 8 labelDescription, 9 subLabel, 10 subLabelDescription, 11 linkType, 12 hasSwitch, 13 icon.
 * With [hideIfBlank] a blank text hides its view.
 */
class ListItemPropertyDelegate<T>(
    private val view: EaListItemView,
    val id: Int,
    private val hideIfBlank: Boolean = true
) : ReadWriteProperty<Any?, T> {
    /**
     * The item layout must already be the view's first child when the delegate is created.
     */
    private val binding = EaListItemBinding.bind(view.getChildAt(0))
    /**
     * Read once here so that id 3 can put the original padding back after setting it to 0.
     */
    private val horizontalPadding = binding.root.paddingStart
    /**
     * Null until the first set, so getValue returns null before then whatever T is.
     */
    private var value: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
        // null, false and any non-Boolean value all count as off.
        val on = value == true
        when (id) {
            0 -> binding.iconImage.visibility = if (on) View.GONE else View.VISIBLE
            1 -> binding.label.apply {
                maxLines = if (on) 1 else Int.MAX_VALUE
                ellipsize = if (on) TextUtils.TruncateAt.END else null
            }
            2 -> view.foreground = if (on) selectionBackground() else null
            3 -> binding.root.apply {
                // With a start padding of 16px, on sets start and end to 0, and off sets both back
                // to 16, so the end also gets the start value.
                val padding = if (on) 0 else horizontalPadding
                setPaddingRelative(padding, paddingTop, padding, paddingBottom)
            }
            4 -> binding.iconImage.imageTintList = value as ColorStateList?
            5 -> showText(binding.title, value as CharSequence?)
            6 -> binding.title.contentDescription = value as CharSequence?
            7 -> showText(binding.label, value as CharSequence?)
            8 -> binding.label.contentDescription = value as CharSequence?
            9 -> showText(binding.subLabel, value as CharSequence?)
            10 -> binding.subLabel.contentDescription = value as CharSequence?
            11 -> binding.linkIndicator.visibility =
                if (value == EaListItemView.LinkType.None) View.GONE else View.VISIBLE
            12 -> binding.listItemSwitch.visibility = if (on) View.VISIBLE else View.GONE
            // A drawable resource id sets the image; null clears it.
            13 -> (value as Int?)?.let(binding.iconImage::setImageResource)
                ?: binding.iconImage.setImageDrawable(null)
        }
    }

    private fun showText(text: TextView, value: CharSequence?) {
        text.text = value
        // With hideIfBlank, null, empty and whitespace-only text all hide the view; without it,
        // the view stays visible even when empty.
        text.visibility = if (hideIfBlank && value.isNullOrBlank()) View.GONE else View.VISIBLE
    }

    private fun selectionBackground() = TypedValue().let {
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, it, true)
        ContextCompat.getDrawable(view.context, it.resourceId)
    }
}
