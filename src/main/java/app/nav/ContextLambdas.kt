/*
 * Implements an untyped (Any?) -> Any? function whose behaviour is picked by `kind`: poster-URL
 * lookups through the repository provider, opening a URL with a VIEW intent, building view models
 * over a repository, or forcing the hosting activity into sensor landscape. Lookup and URL kinds
 * cast arg to String and throw on null or any other type. The view-model and orientation kinds
 * ignore arg, and each call returns a new object.
 */
package app.nav

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import app.data.AuthRepositoryProvider as ServiceLocator
import app.screens.DoramasViewModel
import app.player.OrientationLock as ActivityOrientationEffect
import app.novelas.NovelasViewModel
import app.search.SearchViewModel
import com.melrelin.app.core.data.DoramasRepository
import com.melrelin.app.core.data.NovelasRepository

// Context-bound callbacks; `kind` selects which one.
class ContextLambdas(
    private val context: Context,
    private val kind: Int
) : (Any?) -> Any? {

    /**
     * The scope parameter is ignored; this constructor always picks kind 2, the URL opener.
     */
    constructor(scope: AnimatedContentScope, context: Context) : this(context, 2)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            // Kinds 0, 1, 3 and 7 differ only in which repository answers; 1, 3 and 7 behave
            // identically.
            0 -> return ServiceLocator.novelasRepository(context).posterUrl(arg as String)
            1 -> return ServiceLocator.doramasRepository(context).posterUrl(arg as String)
            2 -> {
                val url = arg as String
                // runCatching swallows any failure from parsing or from startActivity, such as no
                // app handling the VIEW intent, and the call still returns Unit.
                runCatching {
                    val uri = Uri.parse(url)
                    context.startActivity(Intent("android.intent.action.VIEW", uri))
                }
                return Unit
            }
            3 -> return ServiceLocator.doramasRepository(context).posterUrl(arg as String)
            4 -> {
                // The repository is looked up with the application context rather than the
                // supplied context, as in kind 5 and the else branch.
                val applicationContext = context.applicationContext
                val repository: DoramasRepository = ServiceLocator.doramasRepository(applicationContext)
                return DoramasViewModel(repository)
            }
            5 -> {
                val applicationContext = context.applicationContext
                val repository: NovelasRepository = ServiceLocator.novelasRepository(applicationContext)
                return NovelasViewModel(repository)
            }
            6 -> {
                // Walk the wrapper chain to find the hosting activity
                var current: Context? = context
                var activity: Activity? = null
                // Stops at the first Activity in the chain; if the chain ends at a context that is
                // not a ContextWrapper, such as a bare base context, activity stays null.
                while (current is ContextWrapper) {
                    if (current is Activity) {
                        activity = current
                        break
                    }
                    current = current.baseContext
                }
                // With no activity found, the orientation is left unchanged, but the effect object
                // is still returned holding null.
                if (activity != null) {
                    activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                }
                return ActivityOrientationEffect(activity, 5)
            }
            7 -> return ServiceLocator.doramasRepository(context).posterUrl(arg as String)
            else -> {
                // Any kind other than 0..7 builds a SearchViewModel over the dorama repository.
                val applicationContext = context.applicationContext
                val repository: DoramasRepository = ServiceLocator.doramasRepository(applicationContext)
                return SearchViewModel(repository)
            }
        }
    }
}
