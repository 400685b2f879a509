package com.melrelin.app

import app.loading.e2_2
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.lifecycle.j0
import c.m0_2
import c.m_2
import c.n0_2
import c.o_2
import c.p_2
import c.q_2
import c.r_2
import c.s_2
import c.t_2
import com.doramasbr.tv.R
import d.d_2
import k2.g_2
import app.nav.AppContent
import java.util.Locale

class MainActivity : m_2() {
    public override fun attachBaseContext(newBase: Context) {
        // The app always runs in Brazilian Portuguese, whatever the device locale is
        val locale = Locale("pt", "BR")
        // setDefault changes the process-wide default too, so formatting outside this context also
        // follows pt-BR.
        Locale.setDefault(locale)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(locale)
        // createConfigurationContext returns a new context, so the override reaches this
        // activity's resources before onCreate runs.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val darkTheme = o_2.a
        val emptyScrim = o_2.a
        val darkScrim = o_2.b
        val barStyle = m0_2.k
        val lightStyle = n0_2(0, 0, barStyle)
        val darkStyle = n0_2(emptyScrim, darkScrim, barStyle)
        val view = window.decorView
        val detectDarkMode = barStyle(view.resources)
        // Checks go from highest API level down, so the newest matching implementation wins;
        // reordering would pick an older one.
        val enableEdgeImpl = when {
            Build.VERSION.SDK_INT >= 30 -> t_2()
            Build.VERSION.SDK_INT >= 29 -> s_2()
            Build.VERSION.SDK_INT >= 28 -> r_2()
            Build.VERSION.SDK_INT >= 26 -> q_2()
            else -> p_2()
        }
        enableEdgeImpl.w(lightStyle, darkStyle, window, view, detectDarkMode, barStyle(view.resources))
        enableEdgeImpl.e(window)
        
        // A device counts as a TV unless it is a small-screen touch device outside TV mode
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val pm = packageManager
        // For example, a touch tablet with smallestScreenWidthDp 720 counts as TV, and so does any
        // device without a touchscreen.
        val isTv = uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION || 
                   pm.hasSystemFeature("android.software.leanback") || 
                   pm.hasSystemFeature("android.hardware.type.television") ||
                   !(pm.hasSystemFeature("android.hardware.touchscreen") && resources.configuration.smallestScreenWidthDp < 600)

        // Kept separate from isTv, so a large touch tablet gets isTv and hasTouch both true.
        val hasTouch = packageManager.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)

        val content: @Composable () -> Unit = {
            AppContent(isTv = isTv, hasTouch = hasTouch)
        }
        val layoutParams = d_2.a

        // Reuse an existing compose host if the content view already has one
        val existingComposeView =
            window.decorView.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as? e2_2
        // Returning here keeps the current view hierarchy; only the composed content is replaced.
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
            return
        }
        val composeView = e2_2(this)
        composeView.setParentCompositionContext(null)
        composeView.setContent(content)
        val decorView = window.decorView
        // Each owner is set only when the decor view has none, so an owner set earlier is kept.
        if (j0.g(decorView) == null) {
            j0.m(decorView, this)
        }
        if (j0.h(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this)
        }
        if (g_2.y0(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this)
        }
        // The owners are on the decor view before composeView is attached, because composition
        // looks them up from the view tree on attach.
        setContentView(composeView, layoutParams)
    }
}
