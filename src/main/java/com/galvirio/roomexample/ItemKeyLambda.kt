package com.galvirio.roomexample

/**
 * Implementation for key lambda, replacing:
 * ```
 *     key = { index -> key(items[index]) }
 * ```
 * in LazyListScope function:
 * ```
 *     items(
 *         count = items.size,
 *         key = keyLambda,
 *         contentType = contentTypeLambda,
 *         itemContent = itemContentLambda
 *     )
 * ```
 */
internal class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override operator fun invoke(index: Int): Any {
        // The index must lie in 0 until items.size or the lookup throws; Compose requires returned
        // keys to be unique.
        return key(items[index])
    }

}
