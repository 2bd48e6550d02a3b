package au.com.garveria.nsmobile.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.EaLoadingSpinnerBinding

/**
 * To be used when you only want to show a loading view as part of your XML layout.
 */
class LoadingSpinnerView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Inflates the spinner layout and attaches it directly to this frame, so the view needs no
     * further setup.
     */
    init {
        EaLoadingSpinnerBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }
}
