/*
 * Turns each emitted value into a key-value pair with transform and puts that pair into
 * destination.
 */
package kotlinx.coroutines.flow

class AssociateTo2(private val destination: MutableMap<Any?, Any?>, private val transform: suspend (Any?) -> Pair<Any?, Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val pair: Pair<Any?, Any?> = transform(value)
        // A repeated key overwrites the previous value.
        destination.put(pair.first, pair.second)
    }
}
