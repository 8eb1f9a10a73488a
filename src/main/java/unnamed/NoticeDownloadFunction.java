package unnamed;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

/**
 * Case 5 of MappingFunction2, moved here: DownloadGatewayImpl is not in the tree, and this DatedNotice
 * has no fileName or mimeType (another version).
 */
public final class NoticeDownloadFunction implements io.reactivex.functions.Function {
    public final Object target;

    public NoticeDownloadFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
          // The gateway takes the notice id, file name and MIME type.
          DownloadGateway gateway = (DownloadGatewayImpl) target;
          DatedNotice notice = (DatedNotice) obj;
          return gateway.download(notice.id, notice.fileName, notice.mimeType);
    }
}
