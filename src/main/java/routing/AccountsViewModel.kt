package routing

import androidx.lifecycle.ViewModel

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Hands the no-accounts screen the URLs it is to open, each once.
 */
class AccountsViewModel : ViewModel() {
    /**
     * The channel is buffered, so URLs sent while nobody collects wait. receiveAsFlow gives each
     * URL to one collector.
     */
    private val redirects = Channel<String>(Channel.BUFFERED)

    val redirectUrlFlow: Flow<String> = redirects.receiveAsFlow()

    fun redirectTo(url: String) {
        redirects.trySend(url)
    }
}
