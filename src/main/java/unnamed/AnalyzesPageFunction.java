/*
 * Turns a page result into an AnalyzesPage for the analyses list: a loaded result gives one list
 * item per analysis, using the view model's analysis UI mapper for status colour, alpha and date
 * text, and any other result gives an empty page with a count of zero.
 */
package unnamed;

import java.util.ArrayList;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import kotlin.collections.EmptyList;
import ru.syrivel.lk.domain.analyzes.model.AnalysisStatusModel;

/**
 * Case 0 of MappingFunction2, moved here: AnalyzesViewModel and its page classes are not in the tree yet.
 */
public final class AnalyzesPageFunction implements io.reactivex.functions.Function {
    public final Object target;

    public AnalyzesPageFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
          AnalyzesViewModel viewModel = (AnalyzesViewModel) target;
          PageResult result = (PageResult) obj;
          AnalyzesPage page;
          if (result instanceof PageResult.Loaded) {
            PageResult.Loaded loaded = (PageResult.Loaded) result;
            AnalysisUiMapper mapper = viewModel.analysisUiMapper;
            Iterable analyzes = loaded.analyzes;
            ArrayList list = new ArrayList<>(
                IterableSizes.collectionSizeOrDefault(analyzes, 10));
            for (AnalysisModel analysis : (Iterable<AnalysisModel>) analyzes) {
              AnalysisStatusUi statusUi = mapper.mapStatus(analysis.status);
              Long timestamp = null;
              DateTimeModel dateTime = analysis.dateTime;
              DateModel date;
              String formattedDate;
              // Only a date-time with a non-null date is formatted. A missing date-time, a missing
              // date or a null formatter result all end as "".
              if (dateTime != null && (date = dateTime.date) != null) {
                formattedDate = mapper.dateFormatter.format(date);
              } else {
                formattedDate = null;
              }
              if (formattedDate == null) {
                formattedDate = "";
              }
              // A date-time whose date is null still supplies its timestamp, since this check
              // looks only at the date-time.
              if (dateTime != null) {
                timestamp = dateTime.timestamp;
              }
              // Only DONE counts as done; every other status gives false.
              boolean isDone = analysis.status == AnalysisStatusModel.DONE;
              list.add(new AnalysisListItem(analysis.id, analysis.title, formattedDate, isDone,
                  statusUi.alpha, analysis.isNew, analysis.isShareable, timestamp, statusUi.color));
            }
            // The page count is the loaded result's totalCount, not the size of the list built
            // here.
            page = new AnalyzesPage(loaded.totalCount, list);
          } else {
            page = new AnalyzesPage(0, EmptyList.INSTANCE);
          }
          return page;
    }
}
