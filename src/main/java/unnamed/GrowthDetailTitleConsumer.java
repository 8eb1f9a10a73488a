package unnamed;

/**
 * Case 6 of ActionHandler3.accept, moved here: it was written against another version of
 * PediatricsGrowthDetailViewModel (TitleChange is missing, titleState is private); nothing constructs it.
 */
public final class GrowthDetailTitleConsumer implements ValueConsumer {
    public final Object captured;

    public GrowthDetailTitleConsumer(Object captured) {
        this.captured = captured;
    }

    @Override
    public void accept(Object p1) {
                PediatricsGrowthDetailViewModel viewModel = (PediatricsGrowthDetailViewModel) this.captured;
                TitleChange change = (TitleChange) p1;
                NullChecks.checkNotNullParameter("this$0", viewModel);
                String title = change.title;
                viewModel.titleState.accept(title);
                return;
    }
}
