/*
 * One class serves as several RxJava callbacks, and caseId picks the behaviour in each role. As a
 * Function, case 0 turns a Retrofit response holding a file list into a loaded state of name and
 * URL links, and any other case passes a ContactsState through after a null check. As a Consumer,
 * every case logs a Throwable with Timber.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

import timber.log.Timber;

public final class ActionHandler implements io.reactivex.functions.Consumer, io.reactivex.functions.Function {
    /**
     * Set once in the constructor. apply knows only 0 and treats any other value as the
     * pass-through. accept has arms 0, 1 and 2 that behave the same, plus a default that also
     * reports through CoreUtils.
     */
    public final int caseId;

    public ActionHandler(int action) {
        caseId = action;
    }

    @Override
    public Object apply(Object obj) {
        switch (caseId) {
            case 0: {
                retrofit2.Response it = (retrofit2.Response) obj;
                NullChecks.checkNotNullParameter("it", it);
                // Retrofit gives a null body for an unsuccessful response. The value goes through
                // NullChecks.checkNotNull before it is cast to FileListResponse.
                Object fileList = it.body();
                NullChecks.checkNotNull(fileList);
                Iterable infos = ((FileListResponse) fileList).getFiles();
                // Capacity is the size when the files are a Collection, else 10. For example,
                // three entries allocate exactly three slots.
                ArrayList result = new ArrayList(
                        kotlin.collections.CollectionsKt.collectionSizeOrDefault(infos, 10));
                Iterator iterator = infos.iterator();
                while (iterator.hasNext()) {
                    FileListResponse.FileEntry fileInfo = (FileListResponse.FileEntry) iterator.next();
                    result.add(new NamedLink(fileInfo.getName(), fileInfo.getUrl()));
                }
                return new AppointmentTypesState.Loaded(result);
            }
            default: {
                ContactsState it = (ContactsState) obj;
                NullChecks.checkNotNullParameter("model", it);
                return it;
            }
        }
    }

    @Override
    public void accept(Object t) {
        switch (caseId) {
            case 0: {
                Throwable error = (Throwable) t;
                Timber.e(error);
                return;
            }
            case 1: {
                Throwable error = (Throwable) t;
                Timber.e(error);
                return;
            }
            case 2: {
                Throwable error = (Throwable) t;
                Timber.e(error);
                return;
            }
            default: {
                Throwable error = (Throwable) t;
                NullChecks.checkParameterIsNotNull("error", error);
                // Only the default arm adds the file metadata validation message through CoreUtils
                // before the Timber log.
                CoreUtils.logThrowable("Error during file metadata validation", error);
                Timber.e(error);
                return;
            }
        }
    }
}
