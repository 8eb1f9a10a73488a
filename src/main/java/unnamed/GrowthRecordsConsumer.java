/*
 * Turns a loaded list of growth records into three parallel history lists on the growth view
 * model, then picks the tab to show. Each record yields one height, one weight and one head entry
 * from its primary, secondary and tertiary values, so the three lists share length and order. An
 * already chosen tab is re-selected; otherwise the first tab with data is chosen.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import ru.syrivel.lk.pediatrics.growth.list.model.MeasurementType;

/** Splits loaded growth records into height, weight and head lists of a PediatricGrowthViewModel and selects a tab (moved out of SwitchConsumer5, case 7). */
public final class GrowthRecordsConsumer implements Consumer {

    public final Object owner;

    public GrowthRecordsConsumer(Object obj) {
        this.owner = obj;
    }

    @Override
    public final void accept(Object obj) {
        {
          PediatricGrowthViewModel this$08 = (PediatricGrowthViewModel) this.owner;
          Iterable records = (List) obj;
          this$08.getClass();
          NullChecks.checkNotNullParameter("records", records);
          // Presized to the record count because records is a list; the default of 10 would apply
          // only to a non-collection iterable.
          ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
          Iterator it3 = records.iterator();
          while (it3.hasNext()) {
            AgeDateInfo source = (AgeDateInfo) it3.next();
            NullChecks.checkNotNullParameter("source", source);
            arrayList3.add(new MeasurementHistoryRecord.HeightMeasurementHistoryRecord(source.getPrimary(), source));
          }
          ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
          Iterator it4 = records.iterator();
          while (it4.hasNext()) {
            AgeDateInfo source2 = (AgeDateInfo) it4.next();
            NullChecks.checkNotNullParameter("source", source2);
            arrayList4.add(new MeasurementHistoryRecord.WeightMeasurementHistoryRecord(source2.getSecondary(), source2));
          }
          ArrayList arrayList5 = new ArrayList(CollectionsKt.collectionSizeOrDefault(records, 10));
          Iterator it5 = records.iterator();
          while (it5.hasNext()) {
            AgeDateInfo source3 = (AgeDateInfo) it5.next();
            NullChecks.checkNotNullParameter("source", source3);
            arrayList5.add(new MeasurementHistoryRecord.HeadMeasurementHistoryRecord(source3.getTertiary(), source3));
          }
          this$08.growthData = new SummarySections(arrayList3, arrayList4, arrayList5);
          // A tab the user already has is kept and selected again against the new data, rather
          // than being replaced by the default choice below.
          MeasurementType measurementType = (MeasurementType) this$08.selectedTab.getValue();
          if (measurementType != null) {
            this$08.selectMeasurement(measurementType, true);
            return;
          }
          SummarySections summarySections = this$08.growthData;
          NullChecks.checkNotNull(summarySections);
          // With no tab chosen, the tabs are tried in height, weight, head order. For example, if
          // allValuesEmpty holds for the height items but not for the weight items, WEIGHT is
          // selected. If it holds for both, HEAD is selected, whatever the head items contain.
          List firstItems = summarySections.getFirstItems();
          if (SummarySections.Companion.allValuesEmpty(firstItems) && SummarySections.Companion.allValuesEmpty(summarySections.getSecondItems())) {
            this$08.selectMeasurement(MeasurementType.HEAD, true);
            return;
          } else if (SummarySections.Companion.allValuesEmpty(firstItems)) {
            this$08.selectMeasurement(MeasurementType.WEIGHT, true);
            return;
          } else {
            this$08.selectMeasurement(MeasurementType.HEIGHT, true);
            return;
          }
        }
    }
}
