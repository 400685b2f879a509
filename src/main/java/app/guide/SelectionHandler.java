package app.guide;

/**
 * The constructor overload sets kind: (viewModel, state) gives 1 and (state, viewModel) gives 0.
 */
public final class SelectionHandler implements i9.l_2 {
    public final int kind;
    public final p0.w0_2 state;
    public final ChannelsViewModel sink;

    public SelectionHandler(ChannelsViewModel channelsViewModel, p0.w0_2 mutableState) {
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
                GuideCategory guideCategory = (GuideCategory) w8.o_2.u1(num, guideUiState.categories);
                // A null category leaves the current selection untouched.
                if (guideCategory != null) {
                    String id = guideCategory.id;
                    this.sink.selectCategory(id);
                }
                return v8.t_2.a;
            default:
                // In kind 1 the state must hold a Boolean, while in kind 0 it holds a
                // GuideUiState.
                String categoryId = (String) value;
                this.sink.selectCategory(categoryId);
                this.state.setValue(Boolean.TRUE);
                return v8.t_2.a;
        }
    }

    public SelectionHandler(p0.w0_2 mutableState, ChannelsViewModel channelsViewModel) {
        this.kind = 0;
        this.state = mutableState;
        this.sink = channelsViewModel;
    }
}
