package unnamed;

import android.app.DownloadManager;

import io.reactivex.internal.operators.single.SingleFlatMap;

import java.util.ArrayList;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;
import ru.syrivel.lk.domain.analyzes.model.AnalysisStatusModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * One function serving several mappings: type picks the branch and fixes what target and the
 * argument are cast to, so a mismatched pair throws ClassCastException.
 */
public final class MappingFunction2 implements io.reactivex.functions.Function {
  public final int type;

  public final Object target;

  public MappingFunction2(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override
  public final Object apply(Object obj) {
    switch (type) {
      case 0:
        {
          AnalyzesViewModel viewModel = (AnalyzesViewModel) target;
          PageResult result = (PageResult) obj;
          AnalyzesPage page;
          if (result instanceof PageResult.Loaded) {
            PageResult.Loaded loaded = (PageResult.Loaded) result;
            AnalysisUiMapper mapper = viewModel.analysisUiMapper;
            Iterable analyzes = loaded.analyzes;
            // Capacity is the collection size when known, else 10.
            ArrayList list = new ArrayList<>(
                IterableSizes.collectionSizeOrDefault(analyzes, 10));
            for (AnalysisModel analysis : (Iterable<AnalysisModel>) analyzes) {
              AnalysisStatusUi statusUi = mapper.mapStatus(analysis.status);
              Long timestamp = null;
              DateTimeModel dateTime = analysis.dateTime;
              DateModel date;
              String formattedDate;
              // A missing dateTime or date gives an empty date string, never null.
              if (dateTime != null && (date = dateTime.date) != null) {
                formattedDate = mapper.dateFormatter.format(date);
              } else {
                formattedDate = null;
              }
              if (formattedDate == null) {
                formattedDate = "";
              }
              // The timestamp stays null when dateTime is null, even though the date text is then
              // empty.
              if (dateTime != null) {
                timestamp = dateTime.timestamp;
              }
              // Only DONE counts as done; every other status maps to false.
              boolean isDone = analysis.status == AnalysisStatusModel.DONE;
              list.add(new AnalysisListItem(analysis.id, analysis.title, formattedDate, isDone,
                  statusUi.alpha, analysis.isNew, analysis.isShareable, timestamp, statusUi.color));
            }
            page = new AnalyzesPage(loaded.totalCount, list);
          } else {
            // Any result other than Loaded gives an empty page with a total count of 0.
            page = new AnalyzesPage(0, EmptyList.INSTANCE);
          }
          return page;
        }
      case 1:
        return ((FeedbackErrorMapper) target).adaptResponse((retrofit2.Response) obj);
      case 2:
        return ((ErrorResultMapper) target).adaptResponse(
            (retrofit2.Response) obj);
      case 3:
        return ((ApiResultMapper) target).adaptResponse((retrofit2.Response) obj);
      case 4:
        {
          DownloadCompleteObserver observer = (DownloadCompleteObserver) target;
          DownloadManager.Request request = (DownloadManager.Request) obj;
          // The request is enqueued on subscription and the observer waits for its download, so
          // one Single covers the whole download.
          return io.reactivex.Single.defer(() -> observer.enqueue(request));
        }
      case 5:
        {
          // The gateway takes the notice id, file name and MIME type.
          DownloadGateway gateway = (DownloadGatewayImpl) target;
          DatedNotice notice = (DatedNotice) obj;
          return gateway.download(notice.id, notice.fileName, notice.mimeType);
        }
      case 6:
        return ((FaqSectionParser) target).adaptResponse((retrofit2.Response) obj);
      case 7:
        return ((AbstractResponseHandler) target).adaptResponse((retrofit2.Response) obj);
      case 8:
        return ((DownloadResultMapper) target).adaptResponse((retrofit2.Response) obj);
      // The default branch covers type 9 and any unlisted value; target is then an EhrIdSource.
      default:
        {
          EhrIdSource source = (EhrIdSource) target;
          EhrId id = (EhrId) obj;
          BaseSingle ehrs = source.ehrsRepository.getEhrs();
          EhrFunction function = new EhrFunction(6, id);
          return new io.reactivex.internal.operators.single.SingleMap<>(ehrs, function)
              .hD6dDu8oil2N();
        }
    }
  }
}
