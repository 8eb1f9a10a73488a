/*
 * One class acts as both an RxJava Function and Consumer, and the type code given to the
 * constructor picks its behavior. As a Consumer it takes a Throwable and either logs it through
 * Timber, reports it, or logs it with a message. As a Function it rejects 5xx Retrofit responses,
 * maps a list to Unit, or turns a Throwable into a failed WorkManager result. The same type value
 * selects a branch in both methods, so a single value means different things in each.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import androidx.work.ListenableWorker;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.exceptions.ServiceUnavailableException;

import timber.log.Timber;

public final class ErrorHandler2 implements io.reactivex.functions.Function, Consumer {
    /**
     * Fixed at construction. Values without an explicit case fall to the default branch of each
     * method.
     */
    public final int type;

    public ErrorHandler2(int type) {
        this.type = type;
    }

    @Override
    public void accept(Object obj) {
        switch(type) {
            case 0:
                Throwable th = (Throwable) obj;
                Timber.e(th);
                return;
            case 1:
                Throwable th2 = (Throwable) obj;
                CoreUtils.reportUnspecifiedError(th2);
                return;
            case 2:
                Throwable th3 = (Throwable) obj;
                Intrinsics.checkNotNullExpressionValue(th3, "error");
                CoreUtils.logThrowable("Failed to load decisions list", th3);
                return;
            case 3:
                Throwable th4 = (Throwable) obj;
                Timber.e(th4);
                return;
            case 4:
                Throwable th5 = (Throwable) obj;
                // The message is logged only when at least one Timber tree is planted. Otherwise
                // the error is dropped.
                if (Timber.treeCount() > 0) {
                    Timber.e(th5, "Error during set test badge has been caused");
                    return;
                }
                return;
            default:
                Throwable th6 = (Throwable) obj;
                Timber.e(th6);
                return;
        }
    }

    @Override
    public Object apply(Object obj) throws Exception {
        switch(type) {
            case 0:
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                Intrinsics.checkNotNullParameter(apiResponse, "response");
                int i = apiResponse.code();
                // Any status from 500 to 599 throws and errors the stream. For example, 503
                // throws, while 404 is returned unchanged.
                if (500 <= i && i < 600) {
                    throw new ServiceUnavailableException();
                }
                return apiResponse;
            case 1:
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                // The list is discarded, so every list maps to the shared Unit instance.
                return kotlin.Unit.INSTANCE;
            // Any type other than 0 or 1 maps every Throwable to a failure result rather than
            // rethrowing it.
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                return ListenableWorker.Result.failure();
        }
    }
}
