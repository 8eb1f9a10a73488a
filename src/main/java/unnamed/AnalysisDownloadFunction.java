package unnamed;

import io.reactivex.functions.Function;
import ru.syrivel.lk.data.common.sharing.DownloadGateway;

/** Downloads an analysis through the analyzes gateway (moved out of CallbackDispatcher4, apply id 0). */
public final class AnalysisDownloadFunction implements Function {

    public final Object receiver;

    public AnalysisDownloadFunction(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public Object apply(Object t) {
                    DownloadGateway gateway = (AnalyzesDownloadGateway) receiver;
                    Analysis analysis = (Analysis) t;
                    String analysisId = analysis.id;
                    return gateway.download(analysisId, analysis.name, analysis.type);
    }
}
