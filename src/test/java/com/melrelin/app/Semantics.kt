package com.melrelin.app

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** The Compose root that setContent put in this activity, for tests that drive one screen. */
fun ComponentActivity.composeRoot(): ViewRootForTest =
    (findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ViewRootForTest

/** The first node, depth first, for which [has] holds. */
fun SemanticsNode.find(has: (SemanticsNode) -> Boolean): SemanticsNode? =
    if (has(this)) this else children.firstNotNullOfOrNull { it.find(has) }

/** The first node one of whose texts contains [text]. */
fun SemanticsNode.findText(text: String): SemanticsNode? =
    find { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true }

/** Clicks the first node with [text], as CENTER on it does. */
fun SemanticsNode.clickText(text: String) = findText(text)!!.config[SemanticsActions.OnClick].action!!()
