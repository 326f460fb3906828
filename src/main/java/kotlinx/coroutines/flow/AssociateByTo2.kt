/*
 * Stores each emitted value in destination, keyed by what keySelector returns for it.
 */
package kotlinx.coroutines.flow

class AssociateByTo2(private val destination: MutableMap<Any?, Any?>, private val keySelector: suspend (Any?) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key: Any? = keySelector(value)
        // Equal keys overwrite, so the last value with a given key wins.
        destination.put(key, value)
    }
}
