/*
 * Holds one of three things, chosen by the constructor and recorded in kind: a keyframe list, a
 * container of Rx disposables, or an error body converter. Each method casts value to the type its
 * mode needs, so callers may only use the methods that match the constructor they called; any
 * other method throws ClassCastException. In converter mode, mapResponse sends a response to
 * mapSuccess or handleErrorBody and wraps the outcome, so it can return a null result.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

import renrerel.kotlin.rx.RxExtensionsKt;

public abstract class AbstractResponseMapper implements KeyframeSource {
    // 0: keyframe list, 1: disposable container, 2: error body converter
    public final int kind;
    public final Object value;

    public abstract Object mapSuccess(ApiResponse2 response, Object mappingArguments);

    /**
     * This default runs whenever an error body reaches it; subclasses that expect error bodies
     * override it to produce a result.
     */
    public Object handleErrorBody(ResponseBody errorBody) {
        Intrinsics.checkNotNullParameter("errorBody", errorBody);
        throw new IllegalStateException("Server returned unhandled error body. Check response logs");
    }

    public final NullableValue<Object> mapResponse(ApiResponse response, Object mappingArguments) {
        Intrinsics.checkNotNullParameter("response", response);
        Intrinsics.checkNotNullParameter("mappingArguments", mappingArguments);
        boolean successful = response.isSuccessful();
        Object converter = this.value;
        Object body;
        Object result;
        // A successful response with a payload still takes the error path when booleanOrFalse
        // reports the payload's error flag as true.
        if (successful && (body = response.error) != null) {
            ApiResponse2 payload = (ApiResponse2) body;
            result = AppointmentHelpers.booleanOrFalse(payload.getError())
                    ? this.handleErrorBody(((ErrorBodyConverter2) converter).convertError(payload))
                    : this.mapSuccess(payload, mappingArguments);
        } else {
            ResponseBody errorBody = ((ErrorBodyConverter2) converter).convert(response.errorBody);
            // A failed response whose error body converts to null gives a null result rather than
            // an exception.
            result = errorBody != null ? this.handleErrorBody(errorBody) : null;
        }
        return new NullableValue<>(result);
    }

    @Override
    public final boolean isEmpty2() {
        // A single static keyframe counts as empty, the same as an empty list.
        return ((List) this.value).isEmpty() || (((List) this.value).size() == 1 && ((Keyframe) ((List) this.value).get(0)).isStatic());
    }

    @Override
    public final List getKeyframes() {
        return (List) this.value;
    }

    public void dispose2() {
        RxExtensionsKt.disposeIfActive((CompositeDisposable) this.value);
    }

    public final Disposable register(Disposable disposable) {
        ((CompositeDisposable) this.value).add(disposable);
        return disposable;
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 0:
                StringBuilder sb = new StringBuilder();
                List keyframes = (List) this.value;
                if (!keyframes.isEmpty()) {
                    // An empty list prints as an empty string, not as values=[].
                    sb.append("values=").append(Arrays.toString(keyframes.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public AbstractResponseMapper(ErrorBodyConverter2 errorBodyConverter) {
        this.kind = 2;
        this.value = errorBodyConverter;
    }

    public AbstractResponseMapper() {
        this.kind = 1;
        this.value = new CompositeDisposable();
    }

    public AbstractResponseMapper(List keyframes) {
        this.kind = 0;
        this.value = keyframes;
    }
}
