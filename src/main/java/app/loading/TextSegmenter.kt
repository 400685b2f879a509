/*
 * Splits accessibility text into segments for stepping forward and backward. following and
 * preceding walk from an offset to the next or previous segment and return its start and end
 * through getRange, or null when there is none. The character and word kinds rely on a
 * BreakIterator that must be placed in iterator before initialize, which hands it the text. The
 * line kind only stores the text and reads a TextLayoutResult from the same field. The word kinds
 * add letter-or-digit checks, so they only return ranges that begin and end a word.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.loading

import androidx.compose.ui.platform.AccessibilityIterators.AbstractTextSegmentIterator
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.ResolvedTextDirection
import java.text.BreakIterator

// Kind 0 steps over BreakIterator boundaries, kind 1 over whole words, any other kind over layout lines.
class TextSegmenter(@JvmField val kind: Int) : AbstractTextSegmentIterator() {
    // A BreakIterator for kinds 0 and 1, the text layout result for line segmenting.
    @JvmField
    var iterator: Any? = null

    /**
     * Reading this before iterator is set throws UninitializedPropertyAccessException, and holding
     * the other type of object throws ClassCastException.
     */
    private val impl: BreakIterator
        get() = iterator as BreakIterator?
            ?: throw UninitializedPropertyAccessException("lateinit property impl has not been initialized")

    private val layoutResult: TextLayoutResult
        get() = iterator as TextLayoutResult?
            ?: throw UninitializedPropertyAccessException("lateinit property layoutResult has not been initialized")

    override fun following(current: Int): IntArray? {
        var offset = current
        when (kind) {
            0 -> {
                val length = text.length
                // Negative offsets are clamped to 0. The loop moves forward across boundaries
                // until it stands on one, and the range runs to the following boundary, or is null
                // if none is left.
                if (length > 0 && offset < length) {
                    if (offset < 0) {
                        offset = 0
                    }
                    do {
                        if (impl.isBoundary(offset)) {
                            val following = impl.following(offset)
                            if (following == -1) {
                                return null
                            }
                            return getRange(offset, following)
                        }
                        offset = impl.following(offset)
                    } while (offset != -1)
                }
                return null
            }
            1 -> {
                val length = text.length
                if (length > 0 && offset < text.length) {
                    if (offset < 0) {
                        offset = 0
                    }
                    do {
                        // The first boundary at a letter or digit starts the range, which is
                        // returned only if the next boundary ends a word; otherwise the search
                        // stops with null instead of trying later boundaries.
                        if (isWordChar(offset) || isWordChar(offset) && (offset == 0 || !isWordChar(offset - 1))) {
                            val following = impl.following(offset)
                            if (following != -1 && isWordEnd(following)) {
                                return getRange(offset, following)
                            }
                            return null
                        }
                        offset = impl.following(offset)
                    } while (offset != -1)
                }
                return null
            }
            else -> {
                val length = text.length
                if (length > 0 && offset < text.length) {
                    val direction = ResolvedTextDirection.Rtl
                    var line: Int
                    if (offset < 0) {
                        line = layoutResult.getLineForOffset(0)
                    } else {
                        line = layoutResult.getLineForOffset(offset)
                        if (snapToBoundary(line, direction) != offset) {
                            line++
                        }
                    }
                    if (line < layoutResult.lineCount) {
                        return getRange(snapToBoundary(line, direction), snapToBoundary(line, ResolvedTextDirection.Ltr) + 1)
                    }
                }
                return null
            }
        }
    }

    override fun preceding(current: Int): IntArray? {
        var offset = current
        when (kind) {
            0 -> {
                val length = text.length
                if (length > 0 && offset > 0) {
                    // Offsets past the end are clamped to length, and the walk runs backward to a
                    // boundary, pairing it with the boundary before it.
                    if (offset > length) {
                        offset = length
                    }
                    do {
                        if (impl.isBoundary(offset)) {
                            val preceding = impl.preceding(offset)
                            if (preceding == -1) {
                                return null
                            }
                            return getRange(preceding, offset)
                        }
                        offset = impl.preceding(offset)
                    } while (offset != -1)
                }
                return null
            }
            1 -> {
                val length = text.length
                if (length > 0 && offset > 0) {
                    if (offset > length) {
                        offset = length
                    }
                    do {
                        // An offset qualifies once it is at 0, just after a letter or digit, or at
                        // a word end; its previous boundary must start a word, or the result is
                        // null.
                        if (offset <= 0 || isWordChar(offset - 1) || isWordEnd(offset)) {
                            val preceding = impl.preceding(offset)
                            if (preceding != -1 && isWordChar(preceding) && (preceding == 0 || !isWordChar(preceding - 1))) {
                                return getRange(preceding, offset)
                            }
                            return null
                        }
                        offset = impl.preceding(offset)
                    } while (offset != -1)
                }
                return null
            }
            else -> {
                val length = text.length
                if (length > 0 && offset > 0) {
                    val textLength = text.length
                    val direction = ResolvedTextDirection.Ltr
                    var line: Int
                    if (offset > textLength) {
                        line = layoutResult.getLineForOffset(text.length)
                    } else {
                        line = layoutResult.getLineForOffset(offset)
                        // This mirrors following: in a left-to-right paragraph, an offset that is
                        // not just past its line's last character steps back one line. So offset
                        // 15 inside the line covering 10 to 19 yields the line before it, and line
                        // -1 returns null.
                        if (snapToBoundary(line, direction) + 1 != offset) {
                            line--
                        }
                    }
                    if (line >= 0) {
                        return getRange(snapToBoundary(line, ResolvedTextDirection.Rtl), snapToBoundary(line, direction) + 1)
                    }
                }
                return null
            }
        }
    }

    // Start of the line when the paragraph runs against the given direction, else the last offset of the line.
    fun snapToBoundary(line: Int, direction: ResolvedTextDirection): Int {
        val lineStart = layoutResult.getLineStart(line)
        if (direction != layoutResult.getParagraphDirection(lineStart)) {
            return layoutResult.getLineStart(line)
        }
        // Subtracting 1 turns the exclusive line end into the line's last offset, and callers add
        // 1 back when building ranges.
        return layoutResult.getLineEnd(line, false) - 1
    }

    override fun initialize(text: String) {
        when (kind) {
            0, 1 -> {
                this.text = text
                // setText goes through impl, so iterator must already hold a BreakIterator or this
                // throws.
                impl.setText(text)
                return
            }
            else -> {
                this.text = text
                return
            }
        }
    }

    fun isWordEnd(index: Int): Boolean {
        // True when the character before index is a letter or digit and index is either the text
        // end or not one itself; in "hi there", index 2 is a word end and index 1 is not.
        return index > 0 && isWordChar(index - 1) && (index == text.length || !isWordChar(index))
    }

    fun isWordChar(index: Int): Boolean {
        if (index >= 0 && index < text.length) {
            // Indices outside the text count as non-word characters.
            return Character.isLetterOrDigit(text.codePointAt(index))
        }
        return false
    }

    companion object {
        @JvmField
        var wordSegmenter: TextSegmenter? = null

        @JvmField
        var lineSegmenter: TextSegmenter? = null

        @JvmField
        var characterSegmenter: TextSegmenter? = null
    }
}
