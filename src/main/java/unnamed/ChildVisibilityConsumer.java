/*
 * Handles a marker emitted for one checkup item's visibility change. On the no-op scope marker,
 * the patient list is replaced with a single error cell. On the no-op context marker, the cells
 * inside every checkup group are collected into one flat list. Each item cell whose model id
 * equals itemId then has its visible flag set. Any other marker does nothing.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ChildVisibilityConsumer implements ThrowingConsumer2 {

    public final PatientDataViewModel viewModel;

    public final long itemId;

    public final boolean visible;

    public ChildVisibilityConsumer(PatientDataViewModel patientDataViewModel, long j, boolean z) {
        this.viewModel = patientDataViewModel;
        this.itemId = j;
        this.visible = z;
    }

    @Override
    public final void accept(Object obj) {
        List list;
        Markers marker = (Markers) obj;
        PatientDataViewModel patientDataViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter("this$0", patientDataViewModel);
        Intrinsics.checkParameterIsNotNull("it", marker);
        boolean areEqual = Intrinsics.areEqual(marker, Markers.NoOpScope.instance);
        AbstractResponseHandler helpRequestsSubject = patientDataViewModel.patientsSubject;
        if (areEqual) {
            ErrorMapperImpl errorMapperImpl = patientDataViewModel.errorMapper;
            helpRequestsSubject.postResult(AppointmentMappers.singletonListOf(errorMapperImpl.createErrorCell()));
        } else if (Intrinsics.areEqual(marker, Markers.NoOpContext.instance) && (list = (List) helpRequestsSubject.getDelegate()) != null) {
            boolean z = this.visible;
            List groups = new ArrayList();
            // Group cells are picked out first and their child cells gathered after, so only item
            // cells inside a checkup group are examined.
            for (Object item : list) {
                if (item instanceof PediatricsCheckupGroupCell) {
                    groups.add(item);
                }
            }
            List arrayList = new ArrayList();
            Iterator it = groups.iterator();
            while (it.hasNext()) {
                CollectionUtilsKt.addAllTo(((PediatricsCheckupGroupCell) it.next()).cells, arrayList);
            }
            List arrayList2 = new ArrayList();
            for (Object next : arrayList) {
                // Several cells can share the id, and every matching one is updated.
                if (((PediatricCheckupItemCell) next).model.model == this.itemId) {
                    arrayList2.add(next);
                }
            }
            List arrayList3 = new ArrayList(IterablesKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ((PediatricCheckupItemCell) it2.next()).model.visible = z;
                arrayList3.add(Unit.instance);
            }
        }
    }
}
