/*
 * Forces Brazilian Portuguese on the activity's base context, then decides at creation whether the
 * device is treated as a TV and whether it has a touchscreen, and hosts the Compose AppContent
 * with both flags. If the content frame already holds a ComposeView, that view gets the new
 * content. Otherwise a new ComposeView is built, and the decor view receives lifecycle, ViewModel
 * store and saved-state owners before the view is installed.
 */
package com.melrelin.app

import androidx.compose.ui.platform.ComposeView
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import com.doramasbr.tv.R
import app.nav.AppContent
import java.util.Locale

class MainActivity : ComponentActivity() {
    public override fun attachBaseContext(newBase: Context) {
        // The app always runs in Brazilian Portuguese, whatever the device locale is
        val locale = Locale("pt", "BR")
        // This changes the process-wide JVM default, so locale-sensitive formatting anywhere in
        // the app also uses pt-BR, not just resource lookups.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        // Resources resolved through the wrapped context pick pt-BR qualified strings and formats
        // before any view is inflated.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Transparent status bar and the default scrims on the navigation bar; the library picks
        // the implementation for the running API level.
        enableEdgeToEdge()
        
        // A device counts as a TV unless it is a small-screen touch device outside TV mode
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val pm = packageManager
        // Example: a touchscreen tablet with smallestScreenWidthDp 600 gives !(true && false), so
        // it counts as a TV. A 411dp phone with no TV mode or TV features gives false.
        val isTv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION || 
                   pm.hasSystemFeature("android.software.leanback") || 
                   pm.hasSystemFeature("android.hardware.type.television") ||
                   !(pm.hasSystemFeature("android.hardware.touchscreen") && resources.configuration.smallestScreenWidthDp < 600)

        // This flag is kept separate from isTv, so a large touch tablet reports both isTv and
        // hasTouch as true.
        val hasTouch = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

        val content: @Composable () -> Unit = {
            AppContent(isTv = isTv, hasTouch = hasTouch)
        }
        // Both dimensions are WRAP_CONTENT inside the content frame rather than MATCH_PARENT.
        val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // Reuse an existing compose host if the content view already has one
        val existingComposeView =
            window.decorView.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0) as? ComposeView
        if (existingComposeView != null) {
            // Clearing any parent context makes the view fall back to a composition context from
            // its window when it composes.
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
            return
        }
        val composeView = ComposeView(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val decorView = window.decorView
        // Compose looks up these owners from the view tree when the ComposeView attaches, so they
        // must be set before setContentView. Each is set only when absent, so existing owners are
        // never replaced.
        if (decorView.findViewTreeLifecycleOwner() == null) {
            decorView.setViewTreeLifecycleOwner(this)
        }
        if (decorView.findViewTreeViewModelStoreOwner() == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        setContentView(composeView, layoutParams)
    }
}
