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
 * argument are cast to, so a mismatched pair throws ClassCastException. Type 6 stands in
 * FaqSectionResponseFunction; types 0, 1, 5 and 9 are left out (their hosts are missing or other
 * versions).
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
      case 7:
        return ((AbstractResponseHandler) target).adaptResponse((retrofit2.Response) obj);
      // Type 8 and any unlisted value (type 9's body is left out).
      default:
        return ((DownloadResultMapper) target).adaptResponse((retrofit2.Response) obj);
    }
  }
}
