/*
 * Maps each emitted location state to a pair of that state and a list of department ratings. Each
 * rating combines one department from the captured list with the delegate's permission-checker
 * result for that department at the current location. The department list and delegate are fixed
 * at construction and reused for every emission.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import ru.syrivel.lk.departments.common.delegates.BaseDepartmentsListViewModelDelegate;
import ru.syrivel.lk.domain.departments.model.DepartmentModel;

public final class DepartmentsLocationMapper implements io.reactivex.functions.Function {
    public final List departments;
    public final BaseDepartmentsListViewModelDelegate this$0;

    public DepartmentsLocationMapper(List list, BaseDepartmentsListViewModelDelegate baseDepartmentsListViewModelDelegate) {
        this.departments = list;
        this.this$0 = baseDepartmentsListViewModelDelegate;
    }

    @Override
    public final Object apply(Object obj) {
        LocationState locationState = (LocationState) obj;
        NullChecks.checkNotNullParameter("$departments", this.departments);
        NullChecks.checkNotNullParameter("this$0", this.this$0);
        NullChecks.checkNotNullParameter("currentLocation", locationState);
        List<DepartmentModel> list = this.departments;
        BaseDepartmentsListViewModelDelegate baseDepartmentsListViewModelDelegate = this.this$0;
        // Presizes the result list to the number of departments.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        for (DepartmentModel departmentModel : list) {
            // Output keeps the input order, with one rating per department; an empty department
            // list yields an empty rating list.
            arrayList.add(new DepartmentRating(departmentModel, baseDepartmentsListViewModelDelegate.permissionChecker.execute(departmentModel, locationState.location)));
        }
        return new Pair(locationState, arrayList);
    }
}
