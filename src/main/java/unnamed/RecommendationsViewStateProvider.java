/*
 * On each get(), asks four providers for their dependencies, validates them, and builds a
 * ConfidentialRequestRouter from them. All four providers are queried before any check runs. The
 * host is null-checked only through a getClass() call. Each dependency is then checked by
 * parameter name, so a null reports which dependency is missing.
 */
package unnamed;

public final class RecommendationsViewStateProvider implements Provider2 {
    public final FragmentUtils2 host;
    public final Provider3<PagedInfectionsProvider> selectedEhrUseCaseProvider;
    public final Provider3<RecommendationTargetGroupResolver> recommendationProfileUseCaseProvider;
    public final Provider3<RecommendationTargetGroupMapper> cellBuilderProvider;
    public final Provider3<RecommendationRepository> badgesRepositoryProvider;

    /**
     * Three parameters take narrower source types, while the cell builder accepts any Provider3.
     */
    public RecommendationsViewStateProvider(FragmentUtils2 fragmentUtils, PagedInfectionsProviderSource provider3, RecommendationTargetGroupResolverSource provider32, Provider3 provider33, RecommendationRepositorySource provider34) {
        this.host = fragmentUtils;
        this.selectedEhrUseCaseProvider = provider3;
        this.recommendationProfileUseCaseProvider = provider32;
        this.cellBuilderProvider = provider33;
        this.badgesRepositoryProvider = provider34;
    }

    @Override
    public final Object get() {
        // Whether these calls return new or shared instances depends on the providers themselves.
        PagedInfectionsProvider pagedInfectionsProvider = this.selectedEhrUseCaseProvider.get();
        RecommendationTargetGroupResolver recommendationTargetGroupResolver = this.recommendationProfileUseCaseProvider.get();
        RecommendationTargetGroupMapper recommendationTargetGroupMapper = this.cellBuilderProvider.get();
        RecommendationRepository recommendationRepository = this.badgesRepositoryProvider.get();
        // Called only for its side effect: a null host throws NullPointerException here, before
        // the dependency checks.
        this.host.getClass();
        NullChecks.checkNotNullParameter("getSelectedEhrUseCase", pagedInfectionsProvider);
        NullChecks.checkNotNullParameter("getGeneralRecommendationProfileUseCase", recommendationTargetGroupResolver);
        NullChecks.checkNotNullParameter("generalRecommendationCellBuilder", recommendationTargetGroupMapper);
        NullChecks.checkNotNullParameter("badgesRepository", recommendationRepository);
        return new ConfidentialRequestRouter(pagedInfectionsProvider, recommendationTargetGroupResolver, recommendationTargetGroupMapper, recommendationRepository);
    }
}
