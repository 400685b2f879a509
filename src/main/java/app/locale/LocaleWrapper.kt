/*
 * Wraps a Locale so that equality, hashing and the string form all use its BCP 47 language tag.
 * Two wrappers are equal whenever their locales produce the same tag, for example both giving
 * "en-US", even when they are different Locale objects.
 */
package app.locale

import java.util.Locale

class LocaleWrapper(val locale: Locale) {
    override fun equals(other: Any?): Boolean =
        when {
            other === null -> {
                false
            }
            other !is LocaleWrapper -> {
                false
            }
            this === other -> {
                true
            }
            else -> {
                locale.toLanguageTag() == other.locale.toLanguageTag()
            }
        }

    override fun hashCode(): Int = locale.toLanguageTag().hashCode()

    override fun toString(): String = locale.toLanguageTag()
}
