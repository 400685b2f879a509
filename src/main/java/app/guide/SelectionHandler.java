/*
 * Forwards a category choice to ChannelsViewModel.selectCategory, and the constructor that was
 * called sets kind. Passing state first gives kind 0, which maps an Integer index to a category in
 * the GuideUiState held by state. Passing the view model first gives kind 1, which takes a
 * category id String and then sets state to TRUE.
 */
package app.guide;

public final class SelectionHandler implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final androidx.compose.runtime.MutableState state;
    public final ChannelsViewModel sink;

    public SelectionHandler(ChannelsViewModel channelsViewModel, androidx.compose.runtime.MutableState mutableState) {
        this.kind = 1;
        this.sink = channelsViewModel;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                Integer num = (Integer) value;
                GuideUiState guideUiState = (GuideUiState) this.state.getValue();
                // getOrNull returns null for an index out of range, so with three categories an
                // index of 3 or -1 selects nothing.
                GuideCategory guideCategory = (GuideCategory) kotlin.collections.CollectionsKt.getOrNull(guideUiState.getCategories(), num);
                if (guideCategory != null) {
                    String id = guideCategory.getId();
                    this.sink.selectCategory(id);
                }
                return kotlin.Unit.INSTANCE;
            default:
                String categoryId = (String) value;
                this.sink.selectCategory(categoryId);
                this.state.setValue(Boolean.TRUE);
                return kotlin.Unit.INSTANCE;
        }
    }

    public SelectionHandler(androidx.compose.runtime.MutableState mutableState, ChannelsViewModel channelsViewModel) {
        this.kind = 0;
        this.state = mutableState;
        this.sink = channelsViewModel;
    }
}
