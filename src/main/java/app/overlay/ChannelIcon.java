/*
 * Holds four final values set once in the constructor: a drawable, whether it is visible, the Coil
 * DataSource it was loaded from, and a text label.
 */
package app.overlay;

import android.graphics.drawable.Drawable;

import coil.decode.DataSource;

public final class ChannelIcon {
    public final Drawable icon;
    public final boolean visible;
    public final DataSource source;
    public final String label;

    public ChannelIcon(Drawable icon, boolean visible, DataSource source, String label) {
        this.icon = icon;
        this.visible = visible;
        this.source = source;
        this.label = label;
    }
}
