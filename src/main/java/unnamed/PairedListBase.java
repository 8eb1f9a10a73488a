package unnamed;

import retrofit2.Response;

/**
 * Base of the response mappers that take mapping arguments (e.g. the patient type): like
 * AbstractResponseHandler, but the success mapping also gets the arguments passed to mapResponse.
 * T = response body type, R = mapped result, A = mapping arguments.
 */
public abstract class PairedListBase<T, R, A> {

    public final ErrorBodyConverter errorBodyConverter;

    public PairedListBase(ErrorBodyConverter errorBodyConverter) {
        NullChecks.checkNotNullParameter("errorBodyConverter", errorBodyConverter);
        this.errorBodyConverter = errorBodyConverter;
    }

    public abstract R mapSuccess(T response, A mappingArguments);

    /**
     * Default for error bodies: subclasses that expect an error body must override this, or the
     * response fails with this exception.
     */
    public R handleErrorBody(ErrorBody errorBody) {
        NullChecks.checkNotNullParameter("errorBody", errorBody);
        throw new IllegalStateException("Server returned unhandled error body. Check response logs");
    }

    public final Optional<R> mapResponse(Response<T> response, A mappingArguments) {
        NullChecks.checkNotNullParameter("mappingArguments", mappingArguments);
        // The routing of success and error bodies is AbstractResponseHandler's; only the success
        // mapping gets the arguments.
        return new AbstractResponseHandler<T, R>(errorBodyConverter) {
            @Override
            public R mapResponse(T body) {
                return mapSuccess(body, mappingArguments);
            }

            @Override
            public R handleErrorBody(ErrorBody errorBody) {
                return PairedListBase.this.handleErrorBody(errorBody);
            }
        }.adaptResponse(response);
    }
}
