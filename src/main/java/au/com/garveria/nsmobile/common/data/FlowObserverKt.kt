@file:JvmName("FlowObserverKt")

package au.com.garveria.nsmobile.common.data

import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.flow.Flow

// Collects the flow within the lifecycle and ignores the emitted values
inline fun <reified T> Flow<T>.observeInLifecycle(lifecycleOwner: LifecycleOwner): FlowObserver<T> {
    // The empty collector still keeps the flow running, so side effects such as onEach happen
    // while started.
    return FlowObserver(lifecycleOwner, this, {})
}

fun <T> Flow<T>.observeOnLifecycle(
    lifecycleOwner: LifecycleOwner,
    collector: suspend (T) -> Unit
): FlowObserver<T> {
    return FlowObserver(lifecycleOwner, this, collector)
}
