/*
 * Binds the loading spinner layout, whose root is a lone ProgressBar, so the binding holds only
 * that root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.viewbinding.ViewBinding

import au.com.garveria.nsmobile.R

/**
 * View binding of layout ea_loading_spinner.
 */
class EaLoadingSpinnerBinding(private val rootView: ProgressBar) : ViewBinding {
    override fun getRoot(): ProgressBar = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): EaLoadingSpinnerBinding {
            // Inflated without attaching, so the parent's layout params apply. The row is added
            // below only on request, and never when parent is null.
            val root = inflater.inflate(R.layout.ea_loading_spinner, parent, false)
            if (attachToParent) {
                parent?.addView(root)
            }
            // The cast throws if the layout's root is not a ProgressBar.
            return EaLoadingSpinnerBinding(root as ProgressBar)
        }
    }
}
