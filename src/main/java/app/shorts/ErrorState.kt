package app.shorts

/** Estado de erro do player, com a [message]. */
data class ErrorState(val message: String) : FeedState {
    /**
     * Prints as Error(...), the same text that ErrorUiState prints.
     */
    override fun toString(): String = "Error(message=$message)"
}
