/*
 * Immutable value for one bottom navigation destination: a route, a string resource id for its
 * label, and two icons. equals and hashCode cover all four fields, so two destinations match only
 * when the route, the label and both icons are equal.
 */
package app.player;

import androidx.compose.ui.graphics.vector.ImageVector;

/** Un destino del bottom-nav. */
public final class BottomDest {

    /** Ruta de navegación del destino. */
    public final String route;

    /** R.string del label del destino. */
    public final int labelRes;

    /** Icono outlined. */
    public final ImageVector iconOutlined;

    /** Icono filled. */
    public final ImageVector iconFilled;

    public BottomDest(String route, int labelRes, ImageVector iconOutlined, ImageVector iconFilled) {
        this.route = route;
        this.labelRes = labelRes;
        this.iconOutlined = iconOutlined;
        this.iconFilled = iconFilled;
    }

    @Override
    public boolean equals(Object other) {
        // Identity short-circuits to true; otherwise any object that is not a BottomDest, null
        // included, is unequal, and the fields are compared route first.
        if (this != other) {
            if (!(other instanceof BottomDest)) {
                return false;
            }
            BottomDest dest = (BottomDest) other;
            if (!route.equals(dest.route)) return false;
            if (labelRes != dest.labelRes) return false;
            if (!iconOutlined.equals(dest.iconOutlined)) return false;
            if (!iconFilled.equals(dest.iconFilled)) return false;
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over all four fields in equals order; the fields must
        // be non-null, since a null one on this object throws NullPointerException here and in
        // equals.
        return ((((route.hashCode() * 31) + labelRes) * 31 + this.iconOutlined.hashCode()) * 31) + this.iconFilled.hashCode();
    }

    @Override
    public String toString() {
        return "BottomDest(route=" + route + ", labelRes=" + labelRes + ", iconOutlined=" + iconOutlined + ", iconFilled=" + iconFilled + ")";
    }
}
