/*
 * Binds one list item row to typed fields: a LinearLayout root holding an icon, a title, a label,
 * a sub-label, a switch and a link indicator. inflate builds the row, attaches it on request, then
 * passes it to bind.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Switch
import android.widget.TextView

import androidx.viewbinding.ViewBinding

import au.com.garveria.nsmobile.R

/**
 * View binding of layout ea_list_item.
 */
class EaListItemBinding(
    private val rootView: LinearLayout,
    val iconImage: ImageView,
    val title: TextView,
    val label: TextView,
    val subLabel: TextView,
    val listItemSwitch: Switch,
    val linkIndicator: TextView
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EaListItemBinding {
            // Inflating against the parent without attaching gives the root layout params from the
            // parent. Attaching is done separately below.
            val root = inflater.inflate(R.layout.ea_list_item, parent, false)
            if (attachToParent) {
                // With a null parent, the row is returned unattached even when attachToParent is
                // true.
                parent?.addView(root)
            }
            return bind(root)
        }

        fun bind(view: View) = EaListItemBinding(
            view as LinearLayout,
            view.findViewById(R.id.iconImage),
            view.findViewById(R.id.title),
            view.findViewById(R.id.label),
            view.findViewById(R.id.subLabel),
            view.findViewById(R.id.listItemSwitch),
            view.findViewById(R.id.linkIndicator)
        )
    }
}
