/*
 * Binds the launcher layout to typed fields: a FrameLayout root holding a loading frame and a
 * fragment container. inflate builds the view with no parent and hands it to bind, which casts the
 * root and looks up both children by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.viewbinding.ViewBinding

import au.com.garveria.nsmobile.R

/**
 * View binding of layout activity_launcher.
 */
class ActivityLauncherBinding(
    private val rootView: FrameLayout,
    val loadingFrame: FrameLayout,
    val fragmentContainer: FrameLayout
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        /**
         * No parent is passed, so the caller must attach the returned root itself.
         */
        fun inflate(inflater: LayoutInflater): ActivityLauncherBinding = bind(inflater.inflate(R.layout.activity_launcher, null, false))

        fun bind(view: View) = ActivityLauncherBinding(
            view as FrameLayout,
            view.findViewById(R.id.loadingFrame),
            view.findViewById(R.id.fragmentContainer)
        )
    }
}
