/*
 * Turns a Boolean flag into a Completable for one user. When the flag is true it combines, through
 * Completable.merge, the repository's loadTestCounts for userId and a markAllTestsAsViewed insert
 * of badge entries; when false it returns CompletableEmpty.INSTANCE without touching the
 * repository.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;

public final class BadgeTestsFunction implements Function2 {
    public final long userId;
    public final EhrViewModel viewModel;

    public BadgeTestsFunction(EhrViewModel viewModel, long userId) {
        this.viewModel = viewModel;
        this.userId = userId;
    }

    @Override
    public final Object apply(Object obj) {
        long userId = this.userId;
        // The flag is unboxed in the if below, so obj must be a non-null Boolean; any other type
        // fails this cast with ClassCastException.
        Boolean isMarkAllTestsViewed = (Boolean) obj;
        EhrViewModel ehrViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter("this$0", ehrViewModel);
        Intrinsics.checkNotNullParameter("isMarkAllTestsViewed", isMarkAllTestsViewed);
        Completable completable;
        if (isMarkAllTestsViewed) {
            CompletableSource[] sources = new CompletableSource[2];
            // The repository comes from the view model field named computeScheduler.
            TestsRepository repository = ehrViewModel.computeScheduler;
            Completable loadCounts = repository.loadTestCounts(userId);
            Objects.requireNonNull(loadCounts);
            sources[0] = new CompletableFromSource(loadCounts);
            // One viewed badge entry per test type
            ArrayList<ViewedStateEntity> list = new ArrayList<>();
            for (TestType type : TestType.values()) {
                // Every entry uses section "TESTS", the type's toString, subtype BADGE and true,
                // so adding a TestType value adds one entry.
                list.add(new ViewedStateEntity(userId, "TESTS", type.toString(),
                        TestSubType.BADGE.toString(), true));
            }
            InsertResult insert = repository.dao.markAllTestsAsViewed(list);
            Objects.requireNonNull(insert);
            sources[1] = new CompletableFromSource(insert);
            completable = Completable.merge(sources);
        } else {
            completable = CompletableEmpty.INSTANCE;
        }
        return completable;
    }
}
