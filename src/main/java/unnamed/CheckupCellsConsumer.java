/*
 * Turns a loaded list of pediatric checkup groups into list cells and publishes them on the
 * patients subject of the view model given at construction. That view model also supplies the
 * cells builder, whose date formatter formats each group's suggested date. The published list
 * starts with one header cell, followed by one group cell per group in input order, each holding
 * one item cell per checkup of that group.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;

/** Builds the header and checkup group cells of a PatientDataViewModel from loaded checkup groups (moved out of SwitchConsumer5, case 6). */
public final class CheckupCellsConsumer implements Consumer {

    public final Object owner;

    public CheckupCellsConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          PatientDataViewModel this$07 = (PatientDataViewModel) this.owner;
          List data = (List) obj;
          CellsBuilder cellsBuilder = this$07.resourceProvider;
          cellsBuilder.getClass();
          NullChecks.checkNotNullParameter("data", data);
          ArrayList arrayList = new ArrayList();
          arrayList.add(new PediatricsHeaderTextCell());
          Iterator it = data.iterator();
          while (it.hasNext()) {
            PediatricsCheckupsGroupModel pediatricsCheckupsGroupModel = (PediatricsCheckupsGroupModel) it.next();
            List checkupModels = pediatricsCheckupsGroupModel.getCheckupModels();
            // The list is presized to the checkup count, or to 10 when the checkup list is not a
            // Collection.
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(checkupModels, 10));
            Iterator it2 = checkupModels.iterator();
            while (it2.hasNext()) {
              arrayList2.add(new PediatricCheckupItemCell((PediatricsCheckupModel) it2.next()));
            }
            arrayList.add(new PediatricsCheckupGroupCell(pediatricsCheckupsGroupModel,
                cellsBuilder.dateFormatter.format(pediatricsCheckupsGroupModel.getSuggestedDate()), arrayList2));
          }
          // An empty data list still publishes a list with just the header cell.
          this$07.patientsSubject.publish(arrayList);
          return;
        }
    }
}
