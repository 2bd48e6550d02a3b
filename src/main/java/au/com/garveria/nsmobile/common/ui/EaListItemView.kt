/*
 * A list row that inflates its binding into itself and exposes its title, labels, icon, link
 * style, switch and layout options as properties backed by ListItemPropertyDelegate. When it is
 * built, it reads the EaListItemView attributes from XML and assigns each property, so settings
 * from XML and from code go through the same delegates. The embedded switch passes checked changes
 * to an optional callback that can be registered later.
 */
package au.com.garveria.nsmobile.common.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import au.com.garveria.nsmobile.R
import commonui.ListItemPropertyDelegate
import databinding.EaListItemBinding

class EaListItemView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Declared before the init block so that setListener there can reach the switch.
     */
    private val binding: EaListItemBinding =
        EaListItemBinding.inflate(LayoutInflater.from(context), this, true)
    var title: CharSequence? by ListItemPropertyDelegate(this, 5, hideIfBlank = false)
    var titleDescription: CharSequence? by ListItemPropertyDelegate(this, 6, hideIfBlank = false)
    var label: CharSequence? by ListItemPropertyDelegate(this, 7, hideIfBlank = false)
    var labelDescription: CharSequence? by ListItemPropertyDelegate(this, 8, hideIfBlank = false)
    var subLabel: CharSequence? by ListItemPropertyDelegate(this, 9, hideIfBlank = false)
    var subLabelDescription: CharSequence? by ListItemPropertyDelegate(this, 10, hideIfBlank = false)
    var linkType: LinkType by ListItemPropertyDelegate(this, 11)
    var hasSwitch: Boolean by ListItemPropertyDelegate(this, 12)
    var icon: Int? by ListItemPropertyDelegate(this, 13, hideIfBlank = false)
    var hideIcon: Boolean? by ListItemPropertyDelegate(this, 0, hideIfBlank = false)
    var ellipsizeLabel: Boolean? by ListItemPropertyDelegate(this, 1, hideIfBlank = false)
    var enableSelection: Boolean by ListItemPropertyDelegate(this, 2)
    var removeHorizontalPadding: Boolean by ListItemPropertyDelegate(this, 3)
    var iconTint: ColorStateList? by ListItemPropertyDelegate(this, 4, hideIfBlank = false)
    private var switchToggledListener: ((Boolean) -> Unit)? = null

    private fun setListener() {
        // Registered once. The lambda reads switchToggledListener on every change, so a callback
        // set later takes effect without registering again, and toggles before that are ignored.
        binding.listItemSwitch.setOnCheckedChangeListener { _, isChecked ->
            switchToggledListener?.invoke(isChecked)
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.EaListItemView,
            0, 0
        ).apply {
            // Any failure still reaches recycle() through also, and getOrThrow then rethrows it,
            // so the TypedArray is released in both cases.
            runCatching {
                title = getString(R.styleable.EaListItemView_title)
                titleDescription = getString(R.styleable.EaListItemView_titleDescription)
                label = getString(R.styleable.EaListItemView_label)
                labelDescription = getString(R.styleable.EaListItemView_labelDescription)
                subLabel = getString(R.styleable.EaListItemView_subLabel)
                subLabelDescription = getString(R.styleable.EaListItemView_subLabelDescription)
                // The default -1 matches no code, so a missing or unknown value gives None; an XML
                // value of 2 gives HrefLink.
                linkType = LinkType.values().firstOrNull { it.code == getInt(R.styleable.EaListItemView_linkType, -1) }
                    ?: LinkType.None
                hasSwitch = getBoolean(R.styleable.EaListItemView_hasSwitch, false)
                iconTint = getColorStateList(R.styleable.EaListItemView_iconTint)
                val iconResourceId = getResourceId(R.styleable.EaListItemView_icon, 0)
                // Resource id 0 means the attribute is absent, and it becomes null.
                icon = if (iconResourceId > 0) iconResourceId else null
                hideIcon = getBoolean(R.styleable.EaListItemView_hideIcon, false)
                ellipsizeLabel = getBoolean(R.styleable.EaListItemView_ellipsizeLabel, false)
                // Selection defaults to enabled, while the other boolean attributes default to
                // false.
                enableSelection = getBoolean(R.styleable.EaListItemView_enableSelection, true)
                removeHorizontalPadding = getBoolean(R.styleable.EaListItemView_removeHorizontalPadding, false)
            }.also { recycle() }.getOrThrow()
        }
        setListener()
    }

    /**
     * Works on the icon ImageView directly, outside the iconTint delegate.
     */
    fun setIconColorFilter(color: Int) {
        binding.iconImage.setColorFilter(color)
    }

    fun setOnSwitchToggledListener(block: (Boolean) -> Unit) {
        switchToggledListener = block
    }

    /**
     * Changing the checked state this way also fires the checked-change listener, so a registered
     * toggle callback runs too.
     */
    fun setSwitchChecked(isChecked: Boolean) {
        binding.listItemSwitch.isChecked = isChecked
    }

    @Suppress("unused")
    enum class LinkType(val code: Int) {
        None(0), LinkButton(1), HrefLink(2)
    }
}
