package app.ui.detail

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlin.random.Random

/** A seeded generator: the same seed (e.g. the day's epoch day) gives the same sequence. */
fun createXoshiroRandom(seed: Long): Random = Random(seed)

/** Whole-number sizes as text units: 30 gives 30.sp. */
fun toTextSizeSp(value: Number): TextUnit = value.toFloat().sp

/** The first token of a list such as "Drama, Romance" in capitals, else the capitalised fallback. */
fun firstTokenUpper(text: String?, fallback: String): String =
    (text?.split(',', '/', '|')?.map { it.trim() }?.firstOrNull { it.isNotEmpty() } ?: fallback).uppercase(Locale.ROOT)

/** The non-blank entries of [list]; when there are none, the fallback alone (or nothing). */
fun nonBlankListOr(list: List<String>?, fallback: String?): List<String> =
    list.orEmpty().filter { it.isNotBlank() }.ifEmpty { listOfNotNull(fallback?.takeIf { it.isNotBlank() }) }

/** A YouTube id or address as a watch address; null when there is no trailer. */
fun youtubeWatchUrl(trailer: String?): String? {
    val t = trailer?.trim().orEmpty()
    if (t.isEmpty()) return null
    return if (t.startsWith("http", ignoreCase = true)) t else "https://www.youtube.com/watch?v=$t"
}
