package kotlinx.coroutines.flow

/**
 * Elements keep their emission order within each group, and keys appear in destination in
 * first-seen order if the map preserves insertion order.
 */
class GroupByTo2(private val keySelector: suspend (Any?) -> Any?, private val destination: MutableMap<Any?, MutableList<Any?>>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key: Any? = keySelector(value)
        // The group's list is created on the first element with this key
        val list: MutableList<Any?> = destination.getOrPut(key) { ArrayList() }
        list.add(value)
    }
}
