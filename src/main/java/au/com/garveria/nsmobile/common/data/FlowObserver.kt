/*
 * Binds a flow's collection to a lifecycle owner through an observer registered once at
 * construction. The extension helpers build it with either a real collector or a no-op one, and
 * the job field holds the single running collection.
 */
package au.com.garveria.nsmobile.common.data

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class FlowObserver<T>(
    lifecycleOwner: LifecycleOwner,
    private val flow: Flow<T>,
    private val collector: suspend (T) -> Unit
) {

    private var job: Job? = null

    init {
        // Collects the flow while the owner is started and stops collecting when it is stopped
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { source, event ->
            when (event) {
                Lifecycle.Event.ON_START -> {
                    job = source.lifecycleScope.launch {
                        flow.collect { collector(it) }
                    }
                }
                Lifecycle.Event.ON_STOP -> {
                    // Each restart launches a new collection, so a cold flow is collected again
                    // from its beginning.
                    job?.cancel()
                    job = null
                }
                else -> {}
            }
        })
    }
}
