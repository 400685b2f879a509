package app.shorts

/** Faixa de áudio oferecida no player. */
data class ShortAudioOption(
    val lang: String,
    val label: String,
    val selected: Boolean,
)
