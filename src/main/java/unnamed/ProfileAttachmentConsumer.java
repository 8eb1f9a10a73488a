package unnamed;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import timber.log.Timber;

/**
 * Checks a picked file and adds it to the profile's attachments (moved out of CallbackDispatcher,
 * where it was accept id 6).
 */
public final class ProfileAttachmentConsumer implements Consumer {

    public final Object target;

    public ProfileAttachmentConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object obj) {
                ProfileViewModel clientCardViewModel = (ProfileViewModel) this.target;
                File file = (File) obj;
                Unit handled;
                // A null file leaves state untouched and only reaches the log below. A file that
                // arrives once the attachment limit is reached is dropped without an error, and it
                // still counts as handled, so nothing is logged for it.
                if (file != null) {
                    if (!clientCardViewModel.isLimitReached()) {
                        FileOperations validator = clientCardViewModel.attachmentLimiter;
                        boolean supported = validator.isFileValid(file);
                        ValueWrapper2 attachmentState = clientCardViewModel.requestState;
                        AttachmentsHolder attachments = clientCardViewModel.attachments;
                        FeedbackAttachmentMessages errors = clientCardViewModel.arguments;
                        // Checks run in order: format, then file size (deleteFile is true for a
                        // file over the limit), then the total size of all files. The first failure
                        // sets its error and the file is not added.
                        if (!supported) {
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, errors.getWrongFormatMessage()));
                        } else if (validator.deleteFile(file)) {
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, errors.getFileLimitSizeMessage()));
                        } else if (validator.isListValid(new ArrayList(CollectionsKt.plus((List) attachments.files, file)))) {
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, errors.getSummaryFilesLimitSizeMessage()));
                        } else {
                            // A new list is assigned rather than the existing one changed in
                            // place. The state then emits with no error.
                            attachments.files = CollectionsKt.plus((List) attachments.files, file);
                            attachmentState.onNext(clientCardViewModel.createFileListRequest(attachments, null));
                        }
                    }
                    handled = Unit.INSTANCE;
                } else {
                    handled = null;
                }
                if (handled == null && Timber.treeCount() > 0) {
                    Timber.e((Throwable) null, "Nullable file has been received");
                }
                return;
    }
}
