/*
 * Uses each emitted value itself as the key and stores valueSelector's result for it in
 * destination.
 */
package kotlinx.coroutines.flow

class AssociateWithTo2(private val destination: MutableMap<Any?, Any?>, private val valueSelector: suspend (Any?) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val selectedValue: Any? = valueSelector(value)
        // Emitting an equal value again replaces its stored result.
        destination.put(value, selectedValue)
    }
}
