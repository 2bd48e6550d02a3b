package observers

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [function].
 */
class FunctionObserver<T>(val function: (T) -> Unit, val id: Int) : Observer<T> {
    override fun onChanged(value: T) {
        // The id plays no part here; every value reaches function.
        function(value)
    }
}
