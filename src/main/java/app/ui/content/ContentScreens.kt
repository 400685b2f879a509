package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.data.AuthRepositoryProvider
import app.ui.effects.Colors

/** Screens reached from the navigation graph; each member is one destination's content. */
object ContentScreens {
    /**
     * Splash: decides the first screen once, from the saved session: "home" when a session is
     * saved, else "login". onDecide navigates there and pops splash.
     */
    @Composable
    fun DecisionScreen(onDecide: (String) -> Unit) {
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            val session = AuthRepositoryProvider.sessionRepository(context).current()
            onDecide(if (session != null) "home" else "login")
        }
        Box(Modifier.fillMaxSize().background(Colors.Background))
    }
}
