/*
 * Stores each emitted value, after valueTransform, in destination under the key that keySelector
 * computes from the untransformed value.
 */
package kotlinx.coroutines.flow

class AssociateByTo4(private val destination: MutableMap<Any?, Any?>, private val keySelector: suspend (Any?) -> Any?, private val valueTransform: suspend (Any?) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key: Any? = keySelector(value)
        val transformedValue: Any? = valueTransform(value)
        // A repeated key replaces the earlier entry.
        destination.put(key, transformedValue)
    }
}
