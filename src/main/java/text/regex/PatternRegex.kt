/*
 * Wraps a compiled java.util.regex.Pattern, and matches succeeds only when the whole input
 * matches.
 */
package text.regex

import java.io.Serializable
import java.util.regex.Pattern

class Regex(pattern: String) : Serializable {
    /**
     * Compiles once at construction, so a bad pattern throws here.
     */
    val nativePattern: Pattern = Pattern.compile(pattern)

    fun matches(input: String): Boolean {
        return nativePattern.matcher(input).matches()
    }

    override fun toString(): String {
        return nativePattern.toString()
    }
}
