package com.galvirio.roomexample

/**
 * Default implementation for contentType lambda, replacing:
 * ```
 *     contentType = { null }
 * ```
 * in LazyListScope function:
 * ```
 *     items(
 *         count = items.size,
 *         key = keyLambda,
 *         contentType = { null },
 *         itemContent = itemContentLambda
 *     )
 * ```
 */
internal object ContentTypeDefault : (Any?) -> Nothing? {

    /**
     * Every item gets the same null content type, so all items count as one type.
     */
    override operator fun invoke(item: Any?): Nothing? {
        return null
    }
}
