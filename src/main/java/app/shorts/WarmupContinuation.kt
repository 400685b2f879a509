package app.shorts

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

/** Captura os toques sem repassá-los às camadas de baixo. */
internal suspend fun PointerInputScope.consumeTaps() {
    // An empty onTap still consumes each tap, so layers below never receive it.
    detectTapGestures(onTap = {})
}
