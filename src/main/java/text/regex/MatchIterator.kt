/*
 * Walks an input and yields, one at a time, the index ranges of the text between successive
 * matches, ending with the range after the last match. matchInput.c is read as the input, and
 * matchInput.b is called with the input and a start index to find the next match. hasNext and next
 * share a lazily computed lookahead.
 */
package text.regex

class MatchIterator(val matchInput: p9.i_2) : Iterator<IntRange> {
    var nextRange: IntRange? = null
    // -1: not computed yet, 0: no more ranges, 1: nextRange is ready
    var state: Int
    var searchStart: Int
    var nextSearchIndex: Int

    init {
        this.state = -1
        val input = matchInput.c as CharSequence
        val startIndex = 0.coerceIn(0, input.length)
        this.nextSearchIndex = startIndex
        this.searchStart = nextSearchIndex
    }

    fun calculateNext() {
        val input = matchInput.c as CharSequence
        val index = nextSearchIndex
        if (index < 0) {
            this.state = 0
            this.nextRange = null
            return
        }
        if (index > input.length) {
            this.nextRange = IntRange(searchStart, input.lastIndex)
            nextSearchIndex = -1
        } else {
            @Suppress("UNCHECKED_CAST")
            val match = (matchInput.b as (CharSequence, Int) -> v8.k_2?)(input, nextSearchIndex)
            if (match == null) {
                this.nextRange = IntRange(searchStart, input.lastIndex)
                nextSearchIndex = -1
            } else {
                val start = (match.c as Number).toInt()
                val length = (match.k as Number).toInt()
                this.nextRange = searchStart until start
                searchStart = start + length
                // A zero-length match moves the search on by one so the same spot is not found
                // again forever; for example, input "a,b" whose only match is at 1 with length 1
                // yields 0..0, then 2..2.
                nextSearchIndex = searchStart + if (length == 0) 1 else 0
            }
        }
        this.state = 1
    }

    override fun hasNext(): Boolean {
        if (state == -1) calculateNext()
        return state == 1
    }

    override fun next(): IntRange {
        if (state == -1) calculateNext()
        if (state == 0) throw NoSuchElementException()
        val range = nextRange as IntRange
        nextRange = null
        state = -1
        return range
    }
}
