/*
 * Exposes a Matcher's current match, building the group list on first access and reusing it
 * afterwards.
 */
package text.regex

import java.util.regex.Matcher

class RegexMatch(val matcher: Matcher, val input: CharSequence) {
    var groupCollection: MatchGroups? = null

    fun getCurrent(): List<String?> {
        if (groupCollection == null) {
            this.groupCollection = MatchGroups(this, 0)
        }
        val groups = groupCollection
        return groups!!
    }

    /**
     * The end is exclusive, so start 2 and end 5 give 2..4.
     */
    fun getRange(): IntRange {
        return matcher.start() until matcher.end()
    }
}
