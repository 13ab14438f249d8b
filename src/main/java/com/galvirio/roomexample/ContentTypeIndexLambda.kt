package com.galvirio.roomexample

/**
 * Implementation for contentType lambda, replacing:
 * ```
 *     contentType = { index -> contentType(items[index]) }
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
internal class ContentTypeIndexLambda(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    override operator fun invoke(index: Int): Any? {
        // Items with equal content types can share reusable compositions; an index outside items
        // throws IndexOutOfBoundsException.
        return contentType(items[index])
    }

}
