package app.ui.detail2;

/**
 * Two x0.a_2 values created once at class load and reused everywhere.
 */
public abstract class TvCardStyles {
    public static final x0.a_2 tvStyle;
    public static final x0.a_2 phoneStyle;

    static {
        tvStyle = new x0.a_2(1296310096, StorefrontItemContent.railEmptyItem, false);
        phoneStyle = new x0.a_2(1518329333, StorefrontItemContent.retryButton, false);
    }

}
