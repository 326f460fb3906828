package kotlinx.coroutines.flow

/**
 * The key comes from the untransformed value, and the transform runs after the group's list
 * exists, so a failing transform can leave an empty group.
 */
class GroupByTo4(private val keySelector: suspend (Any?) -> Any?, private val destination: MutableMap<Any?, MutableList<Any?>>, private val valueTransform: suspend (Any?) -> Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val key: Any? = keySelector(value)
        // The group's list is created on the first element with this key
        val list: MutableList<Any?> = destination.getOrPut(key) { ArrayList() }
        list.add(valueTransform(value))
    }
}
