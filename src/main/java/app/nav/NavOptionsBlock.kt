/*
 * Supplies the builder lambdas used when navigating and when declaring route arguments, with stage
 * choosing the body. Stages 0, 23, 25 and 27 configure a NavOptionsBuilder and create another
 * NavOptionsBlock as their popUpTo block. Stages 1, 24 and 26 and the fallback branch set whether
 * that pop is inclusive, and stages 3 to 22 set the type, nullability and default of a
 * NavArgumentBuilder.
 */
package app.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.PopUpToBuilder

internal class NavOptionsBlock(private val stage: Int) : (Any?) -> Any? {

    override fun invoke(o: Any?): Any {
        when (stage) {
            // Pops up to destination id 0 inclusively through stage 1, and launchSingleTop keeps a
            // target that is already on top from being pushed again.
            0 -> { val builder = o as NavOptionsBuilder; builder.popUpTo(0, NavOptionsBlock(1) as PopUpToBuilder.() -> Unit); builder.launchSingleTop = true; return Unit }
            1 -> { val builder = o as PopUpToBuilder; builder.inclusive = true; return Unit }
            // Returns its argument unchanged as an Int; any other argument type throws
            // ClassCastException.
            2 -> return o as Int
            3 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            4 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.IntType; return Unit }
            5 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            6 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.IntType; return Unit }
            // The default lets the route resolve when this string argument is left out.
            7 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; opt.defaultValue = ""; return Unit }
            // IntType arguments cannot be nullable, so -1 is the value the destination receives
            // when the argument is absent.
            8 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.IntType; opt.defaultValue = -1; return Unit }
            // Nullable with a null default, so the destination receives null when this argument is
            // missing.
            9 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; opt.nullable = true; opt.defaultValue = null; return Unit }
            10 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; opt.nullable = true; opt.defaultValue = null; return Unit }
            11 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            12 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            13 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            14 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.IntType; return Unit }
            15 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; opt.nullable = true; opt.defaultValue = null; return Unit }
            16 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            17 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            18 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            19 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; opt.nullable = true; opt.defaultValue = null; return Unit }
            20 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            21 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; return Unit }
            22 -> { val opt = o as NavArgumentBuilder; opt.type = NavType.StringType; opt.nullable = true; opt.defaultValue = null; return Unit }
            // Removes splash and everything above it from the back stack, so back cannot return to
            // it.
            23 -> { val builder = o as NavOptionsBuilder; builder.popUpTo("splash", NavOptionsBlock(24) as PopUpToBuilder.() -> Unit); return Unit }
            24 -> { val builder = o as PopUpToBuilder; builder.inclusive = true; return Unit }
            // Pops back to home but keeps it, because stage 26 sets inclusive to false.
            25 -> { val builder = o as NavOptionsBuilder; builder.popUpTo("home", NavOptionsBlock(26) as PopUpToBuilder.() -> Unit); builder.launchSingleTop = true; return Unit }
            26 -> { val builder = o as PopUpToBuilder; builder.inclusive = false; return Unit }
            // Stage 28 has no branch of its own, so the inclusive pop of login comes from the else
            // branch.
            27 -> { val builder = o as NavOptionsBuilder; builder.popUpTo("login", NavOptionsBlock(28) as PopUpToBuilder.() -> Unit); return Unit }
            else -> { val builder = o as PopUpToBuilder; builder.inclusive = true; return Unit }
        }
    }
}
