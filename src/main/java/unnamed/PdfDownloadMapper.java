/*
 * Maps download info to a single result for a PDF. When the analysis flag is set, the gateway's
 * ANALYSIS download is used. Otherwise the API's analysis-PDF call for the object id is made, and
 * its response is mapped with the gateway and info.
 */
package unnamed;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

public final class PdfDownloadMapper implements Function2 {
  public final boolean analysis;
  public final AnalyzesDownloadGateway gateway;

  public PdfDownloadMapper(
      AnalyzesDownloadGateway gateway,
      boolean analysis) {
    this.gateway = gateway;
    this.analysis = analysis;
  }

  @Override
  public final Object apply(Object obj) {
    FileDownloadInfo info = (FileDownloadInfo) obj;
    NullChecks.checkNotNullParameter("this$0", gateway);
    NullChecks.checkNotNullParameter("info", info);
    // The flag fixes the path per mapper instance, not per item.
    if (analysis) {
      return gateway.downloadPdf(
          DownloadGateway.PdfType.ANALYSIS,
          info,
          ""
      );
    }
    Result3 response = gateway.apiService
        .downloadAnalysisPdf(info.objectId);
    ExtendedScheduleMapFunction mapper = new ExtendedScheduleMapFunction(0,
        gateway, info);
    return new io.reactivex.internal.operators.single.SingleMap<>(response, mapper);
  }
}
