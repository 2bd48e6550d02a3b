package flows

/**
 * A collector that ignores the values; the work is done by the flow's own action.
 */
class EmptyCollector<T>(val id: Int, continuation: Any?) : suspend (T) -> Unit {
    /**
     * The body is empty because collecting only drives the flow, so its onEach action runs.
     */
    override suspend fun invoke(value: T) {
    }
}
