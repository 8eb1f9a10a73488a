/*
 * Turns each invocation's argument array into a ServiceRequest, built from the request factory,
 * call factory and response converter stored here, and hands it to one of three nested subclasses.
 * The first subclass returns whatever its adapter makes of the request. The other two adapt the
 * request into a Call2 and take the caller's continuation from the last argument. They then
 * enqueue the call with a callback bound to a cancellable wrapper around the intercepted
 * continuation, and return either a ready result or the suspended marker. On those two paths, any
 * exception is passed with the continuation to KotlinExtensions, and its return value becomes the
 * method's result.
 */
package retrofit2;

import javax.annotation.Nullable;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import unnamed.AwaitCallback;
import unnamed.AwaitNullableCallback;
import unnamed.AwaitResponseCallback;
import unnamed.Call2;
import unnamed.Call3;
import unnamed.CommonHelper;
import unnamed.Converter3;
import unnamed.CoroutineContinuation;
import unnamed.JsonInput;
import unnamed.LV8Mncf53m4pNVefLOi8lBswAUW;
import unnamed.RequestFactory3;
import unnamed.ServiceRequest;
import unnamed.ViewHelpers;
import unnamed.iSNLRmZSTKPZ8jc3R0gu511fLLjUz;
import unnamed.lJqWjN1FL5NK8E1wRsHZZAb9JmV;

/* Builds a request call from the invocation arguments and hands it to the subclass, which either
 * adapts it directly or awaits it inside the calling coroutine. */
public abstract class HttpServiceMethodBase<ResponseT, ReturnT> extends LV8Mncf53m4pNVefLOi8lBswAUW<ReturnT> {
    /**
     * These three final fields are set once by the constructor and read by every subclass.
     * Together with the arguments, they go into each new ServiceRequest.
     */
    public final RequestFactory3 iWxGtQnFK3Ejj4XQu0;
    public final Call3.Factory X3Yl47W6qeLqh;
    public final Converter3<JsonInput, ResponseT> KrrcSMReOtn2xhK0dNZvdMKPVMS;

    public HttpServiceMethodBase(
            RequestFactory3 requestFactory, Call3.Factory callAdapter,
            Converter3<JsonInput, ResponseT> responseConverter) {
        this.iWxGtQnFK3Ejj4XQu0 = requestFactory;
        this.X3Yl47W6qeLqh = callAdapter;
        this.KrrcSMReOtn2xhK0dNZvdMKPVMS = responseConverter;
    }

    @Override
    @Nullable
    public final ReturnT iWxGtQnFK3Ejj4XQu0(Object[] args) {
        ServiceRequest call = new ServiceRequest<>(iWxGtQnFK3Ejj4XQu0, args, X3Yl47W6qeLqh, KrrcSMReOtn2xhK0dNZvdMKPVMS);
        // The cast is unchecked. For the two suspending subclasses ReturnT is Object, so a result
        // value and the suspended marker both pass through as they are.
        return (ReturnT) KrrcSMReOtn2xhK0dNZvdMKPVMS(call, args);
    }

    /* Returns the adapted call, or the coroutine result for the suspending variants. */
    @Nullable
    public abstract Object KrrcSMReOtn2xhK0dNZvdMKPVMS(ServiceRequest call, Object[] args);

    public static final class S0pL2XZBZA4_2<ResponseT, ReturnT>
            extends HttpServiceMethodBase<ResponseT, ReturnT> {
        /**
         * Its output for the request is returned as it is, so this subclass never reads the
         * argument array.
         */
        public final lJqWjN1FL5NK8E1wRsHZZAb9JmV<ResponseT, ReturnT> iIilfuZaFlSg5L1puZ;

        public S0pL2XZBZA4_2(
                RequestFactory3 requestFactory,
                Call3.Factory callAdapter,
                Converter3<JsonInput, ResponseT> responseConverter,
                lJqWjN1FL5NK8E1wRsHZZAb9JmV<ResponseT, ReturnT> callAdapter3) {
            super(requestFactory, callAdapter, responseConverter);
            this.iIilfuZaFlSg5L1puZ = callAdapter3;
        }

        @Override
        public final Object KrrcSMReOtn2xhK0dNZvdMKPVMS(ServiceRequest call, Object[] args) {
            return iIilfuZaFlSg5L1puZ.X3Yl47W6qeLqh(call);
        }
    }

    public static final class SkGhdaWEKaWfcqtwESGtUicNna<ResponseT>
            extends HttpServiceMethodBase<ResponseT, Object> {
        /**
         * The adapter's output is cast to Call2, so an adapter returning another type fails with a
         * ClassCastException before anything is enqueued.
         */
        public final lJqWjN1FL5NK8E1wRsHZZAb9JmV<ResponseT, Call2<ResponseT>> iIilfuZaFlSg5L1puZ;

        public SkGhdaWEKaWfcqtwESGtUicNna(
                RequestFactory3 requestFactory,
                Call3.Factory callAdapter,
                Converter3<JsonInput, ResponseT> responseConverter,
                lJqWjN1FL5NK8E1wRsHZZAb9JmV<ResponseT, Call2<ResponseT>> callAdapter4) {
            super(requestFactory, callAdapter, responseConverter);
            this.iIilfuZaFlSg5L1puZ = callAdapter4;
        }

        @Override
        public final Object KrrcSMReOtn2xhK0dNZvdMKPVMS(ServiceRequest call, Object[] args) {
            Call2<ResponseT> call2 = (Call2<ResponseT>) iIilfuZaFlSg5L1puZ.X3Yl47W6qeLqh(call);

            // The continuation of the suspending caller is always the last argument.
            CoroutineContinuation continuation = (CoroutineContinuation) args[args.length - 1];

            // Suspends until the enqueued call resumes the coroutine with the whole response.
            try {
                iSNLRmZSTKPZ8jc3R0gu511fLLjUz cancellable = new iSNLRmZSTKPZ8jc3R0gu511fLLjUz<>(1,
                        ViewHelpers.intercepted(continuation));
                // The handler, built from call2, is attached to the wrapper before the call is
                // enqueued.
                cancellable.YGrmlw8EP2RkMqduGsSae(new KotlinExtensions$awaitResponse$$inlined$suspendCancellableCoroutine$lambda$1(call2));
                // The callback gets the wrapper rather than the raw continuation, so the outcome
                // of the call reaches the coroutine through the wrapper.
                call2.enqueue(new AwaitResponseCallback(cancellable));
                // The result is read only after enqueueing. It is either a value already delivered
                // or COROUTINE_SUSPENDED, and the marker must go back to the caller unchanged so
                // the coroutine can be resumed later.
                Object result = cancellable.hD6dDu8oil2N();
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    // probeSuspended runs only on the suspended path, just before the marker is
                    // returned.
                    CommonHelper.probeSuspended(continuation);
                }
                return result;
            } catch (Exception e) {
                // Covers exceptions from building the wrapper, enqueuing or reading the result.
                // The call's own failure arrives through the callback, not here.
                return KotlinExtensions.iWxGtQnFK3Ejj4XQu0(e, continuation);
            }
        }
    }

    public static final class J44KRH0nZ2CA768UcJxQf<ResponseT>
            extends HttpServiceMethodBase<ResponseT, Object> {
        public final lJqWjN1FL5NK8E1wRsHZZAb9JmV<ResponseT, Call2<ResponseT>> iIilfuZaFlSg5L1puZ;
        /**
         * Assigned only in the constructor and always to false, so instances built here take the
         * AwaitCallback branch.
         */
        public final boolean y61wN2d5JekZpCxk2eKuJ8mngVO2Y;

        public J44KRH0nZ2CA768UcJxQf(
                RequestFactory3 requestFactory,
                Call3.Factory callAdapter,
                Converter3 responseConverter,
                lJqWjN1FL5NK8E1wRsHZZAb9JmV callAdapter2) {
            super(requestFactory, callAdapter, responseConverter);
            this.iIilfuZaFlSg5L1puZ = callAdapter2;
            y61wN2d5JekZpCxk2eKuJ8mngVO2Y = false;
        }

        @Override
        public final Object KrrcSMReOtn2xhK0dNZvdMKPVMS(ServiceRequest call, Object[] args) {
            Call2<ResponseT> call2 = (Call2<ResponseT>) iIilfuZaFlSg5L1puZ.X3Yl47W6qeLqh(call);

            // The continuation of the suspending caller is always the last argument.
            CoroutineContinuation continuation = (CoroutineContinuation) args[args.length - 1];

            // Suspends until the enqueued call resumes the coroutine with the response body;
            // the nullable flag picks the callback that also accepts an empty body.
            try {
                Object result;
                if (y61wN2d5JekZpCxk2eKuJ8mngVO2Y) {
                    iSNLRmZSTKPZ8jc3R0gu511fLLjUz cancellable = new iSNLRmZSTKPZ8jc3R0gu511fLLjUz<>(1,
                            ViewHelpers.intercepted(continuation));
                    cancellable.YGrmlw8EP2RkMqduGsSae(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$2(call2));
                    call2.enqueue(new AwaitNullableCallback(cancellable));
                    result = cancellable.hD6dDu8oil2N();
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CommonHelper.probeSuspended(continuation);
                    }
                } else {
                    // This follows the same steps as the nullable branch, except that the handler
                    // and the callback are the non-nullable variants.
                    iSNLRmZSTKPZ8jc3R0gu511fLLjUz cancellable = new iSNLRmZSTKPZ8jc3R0gu511fLLjUz<>(1,
                            ViewHelpers.intercepted(continuation));
                    cancellable.YGrmlw8EP2RkMqduGsSae(new KotlinExtensions$await$$inlined$suspendCancellableCoroutine$lambda$1(call2));
                    call2.enqueue(new AwaitCallback(cancellable));
                    result = cancellable.hD6dDu8oil2N();
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        CommonHelper.probeSuspended(continuation);
                    }
                }
                // Holds whichever branch's value or suspended marker was produced. Returning it
                // unchanged lets a suspended coroutine resume later with the body.
                return result;
            } catch (Exception e) {
                return KotlinExtensions.iWxGtQnFK3Ejj4XQu0(e, continuation);
            }
        }
    }
}
