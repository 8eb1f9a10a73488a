package unnamed;

import io.reactivex.functions.Function;

/**
 * Case 6 of FunctionDispatcher.apply, moved here because PaymentMapper is missing.
 */
public final class PaymentErrorBodyFunction implements Function {
    public final Object target;

    public PaymentErrorBodyFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
                PaymentMapper paymentMapper = (PaymentMapper) target;
                return paymentMapper.handleErrorBody((ErrorBody) o);
    }
}
