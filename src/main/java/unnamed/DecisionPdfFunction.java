/*
 * Maps a FileDownloadInfo to a decision PDF download, choosing one of two paths by the flag fixed
 * at construction. When the flag is true, the repository's downloadPdf is called with the DECISION
 * type. Otherwise the repository's API service is called directly and its result is
 * post-processed.
 */
package unnamed;

import io.reactivex.Single;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

public final class DecisionPdfFunction implements io.reactivex.functions.Function {
    public final DecisionsRepository repository;
    public final boolean decision;

    public DecisionPdfFunction(DecisionsRepository decisionsRepository, boolean decision) {
        this.repository = decisionsRepository;
        this.decision = decision;
    }

    @Override
    public final Object apply(Object obj) {
        FileDownloadInfo fileDownloadInfo = (FileDownloadInfo) obj;
        DecisionsRepository decisionsRepository = this.repository;
        NullChecks.checkNotNullParameter("this$0", decisionsRepository);
        NullChecks.checkNotNullParameter("info", fileDownloadInfo);
        if (this.decision) {
            return decisionsRepository.downloadPdf(DownloadGateway.PdfType.DECISION, fileDownloadInfo, "");
        }
        // Fetches by the info's object id. The SingleMap then hands each emitted response to
        // ApiCallFunction mode 2, together with the repository and the info.
        Single downloadDecisionPdf = decisionsRepository.apiService.downloadDecisionPdf(fileDownloadInfo.getObjectId());
        return new io.reactivex.internal.operators.single.SingleMap<>(downloadDecisionPdf,
                new ApiCallFunction(2, decisionsRepository, fileDownloadInfo));
    }
}
