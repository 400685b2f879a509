/*
 * Passes each string to action only if both enabled and ready were true at construction.
 */
package login

class ConditionalStringAction(
    private val enabled: Boolean,
    private val ready: Boolean,
    private val action: (String) -> Unit
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        if (enabled && ready) {
            action(value)
        }
    }
}
