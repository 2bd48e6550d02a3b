package au.com.garveria.nsmobile.common.ui

import au.com.garveria.nsmobile.common.R

import databinding.ComponentCommonMessageViewBinding

import messageview.IllustrationSizeProperty
import messageview.MessageViewClickListener
import messageview.MessageViewProperty

import android.content.Context
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.annotation.ColorInt

/**
 * A component for displaying a message with an optional icon or illustration, a title, a message
 * and primary/secondary buttons.
 */
class CommonMessageView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs, 0) {

    private val binding: ComponentCommonMessageViewBinding

    init {
        // The layout is inflated without attaching and then added, so the binding wraps that child
        // view and not this LinearLayout.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.component_common_message_view, this, false)
        addView(view)

        binding = ComponentCommonMessageViewBinding.bind(view)
    }

    /**
     * Icon drawable resource
     */
    var icon: Int? by MessageViewProperty(this, 0)

    /**
     * Illustration drawable resource
     */
    var illustration: Int? by MessageViewProperty(this, 1)

    /**
     * Size of the illustration in dp
     * Represents the width and height of the illustration
     */
    var illustrationSize: Int? by IllustrationSizeProperty(this, context)

    /**
     * Accessibility description for the illustration
     */
    var illustrationA11y: String? by MessageViewProperty(this, 2)

    /**
     * Title of the message view
     */
    var title: CharSequence? by MessageViewProperty(this, 3)

    /**
     * Body text/message content
     */
    var message: CharSequence? by MessageViewProperty(this, 4)

    /**
     * Text for the primary button
     */
    var primaryButtonText: CharSequence? by MessageViewProperty(this, 5)

    /**
     * Text for the secondary button
     */
    var secondaryButtonText: CharSequence? by MessageViewProperty(this, 6)

    /**
     * This block must stay below the delegated properties. Initialisers run in declaration order,
     * so moving it up would assign through delegates that are not set yet.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.CommonMessageView, 0, 0).apply {
            try {
                // A missing attribute yields 0, and takeIf maps it to null so no resource 0 is
                // assigned.
                icon = getResourceId(R.styleable.CommonMessageView_icon, 0).takeIf { it > 0 }
                illustration = getResourceId(R.styleable.CommonMessageView_illustration, 0).takeIf { it > 0 }
                title = getString(R.styleable.CommonMessageView_title)
                message = getString(R.styleable.CommonMessageView_message)
                primaryButtonText = getString(R.styleable.CommonMessageView_primaryButtonText)
                secondaryButtonText = getString(R.styleable.CommonMessageView_secondaryButtonText)

                // The tint is applied only when the attribute is present, otherwise the layout's
                // own tint stays.
                getColorStateList(R.styleable.CommonMessageView_iconTint)?.let {
                    binding.icon.imageTintList = it
                }
            } finally {
                // Recycling in finally releases the TypedArray even when a getter throws.
                recycle()
            }
        }

        // Without LinkMovementMethod, link spans in the message show but do not respond to taps.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Sets the tint color for the icon.
     *
     * @param color the color to tint the icon with.
     */
    fun setIconColorFilter(@ColorInt color: Int) {
        binding.icon.setColorFilter(color)
    }

    /**
     * Sets the click listener for the primary button.
     *
     * @param listener the click listener.
     */
    fun setPrimaryButtonClickListener(listener: OnClickListener) {
        binding.primaryButton.setOnClickListener(listener)
    }

    /**
     * Sets the click listener for the secondary button.
     *
     * @param listener the click listener.
     */
    fun setSecondaryButtonClickListener(listener: OnClickListener) {
        binding.secondaryButton.setOnClickListener(listener)
    }

    /**
     * Configures the view to display a network error message.
     *
     * This method sets the icon or illustration, title, message and primary button to display a
     * network error, and clears the secondary button text.
     *
     * @param isFullScreen determines whether the view is displayed in full screen.
     */
    private fun setNetworkErrorMessage(isFullScreen: Boolean) {
        // Only one of illustration or icon is set here, depending on isFullScreen.
        if (isFullScreen) {
            illustration = R.drawable.error_full
        } else {
            icon = R.drawable.ic_conflict
        }

        title = context.getString(R.string.text_timeout_message_message_view_title)
        message = context.getString(R.string.text_timeout_message_message_view_desc)
        primaryButtonText = context.getString(R.string.text_try_again)
        setPrimaryButtonClickListener(MessageViewClickListener(this, 2))
        secondaryButtonText = null
    }

    /**
     * Configures the view to display a safety error message.
     *
     * This method sets the icon or illustration, title, message, and both primary and secondary
     * buttons to display a safety error.
     *
     * @param isFullScreen determines whether the view is displayed in full screen.
     */
    private fun setSafetyErrorMessage(isFullScreen: Boolean) {
        if (isFullScreen) {
            illustration = R.drawable.img_safety_full
        } else {
            icon = R.drawable.error
        }
        title = context.getString(R.string.text_notification_summary)
        message = context.getString(R.string.text_safety_message_message_view_desc)

        primaryButtonText = context.getString(R.string.text_safety_message_btn_btn)
        setPrimaryButtonClickListener(MessageViewClickListener(this, 0))

        secondaryButtonText = context.getString(R.string.text_safety_message_btn_secondary_btn)
        setSecondaryButtonClickListener(MessageViewClickListener(this, 1))
    }
}
