/*
 * Binds the common message layout to typed fields. The layout has a LinearLayout root holding an
 * icon, an illustration, a title, a message and two buttons.
 */
package databinding

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import au.com.garveria.nsmobile.common.R

/**
 * View binding of layout component_common_message_view.
 */
class ComponentCommonMessageViewBinding(
    private val rootView: LinearLayout,
    val icon: ImageView,
    val illustration: ImageView,
    val title: TextView,
    val message: TextView,
    val primaryButton: Button,
    val secondaryButton: Button
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        /**
         * The view passed in must be the layout's LinearLayout root, or the cast throws
         * ClassCastException. Each child is then found by its id within that root.
         */
        fun bind(view: View) = ComponentCommonMessageViewBinding(
            view as LinearLayout,
            view.findViewById(R.id.icon),
            view.findViewById(R.id.illustration),
            view.findViewById(R.id.title),
            view.findViewById(R.id.message),
            view.findViewById(R.id.primaryButton),
            view.findViewById(R.id.secondaryButton)
        )
    }
}
