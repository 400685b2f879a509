package app.ui.detail2

// Reads the item at the index; the resulting value is always null.
class ActionListLambda(
    private val it: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(
        index: Int,
    ): Any? {
        // Out-of-range indexes throw IndexOutOfBoundsException before null is returned.
        it[index]
        return null
    }
}
class ActionListInvoker(
    val t: List<(Unit)->Unit>
): Function1<Unit,Unit>{
    override fun invoke(p1: Unit) {
        // Runs every action in list order, and an empty list does nothing.
        t.forEach{ action : Function1<Unit,Unit> ->
            action.invoke(p1)
        }
    }

}
