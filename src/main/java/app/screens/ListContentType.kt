package app.screens

/**
 * The per-index lambdas that LazyListScope.items(list, key, contentType) builds when inlined: with a
 * selector, the key `selector(index, list[index])`; without one, the default content type, null.
 * The number only told the decompiled call sites apart.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ListContentType<R>(private val list: List<*>, private val selector: ((Int, Any?) -> Any?)?) : (Int) -> R {
    constructor(site: Int, selector: (Int, Any?) -> Any?, list: List<*>) : this(list, selector)
    constructor(list: List<*>, site: Int) : this(list, null)

    override fun invoke(index: Int): R = selector?.invoke(index, list[index]) as R
}
