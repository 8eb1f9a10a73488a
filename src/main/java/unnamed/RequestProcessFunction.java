package unnamed;

import io.reactivex.functions.Function;

/**
 * Hands request params to one of four processors picked by id (moved out of CallbackDispatcher4,
 * apply ids 2, 3, 5 and default; their types are missing and nothing constructs these ids).
 */
public final class RequestProcessFunction implements Function {

    public final int id;
    public final Object receiver;

    public RequestProcessFunction(int id, Object receiver) {
        this.id = id;
        this.receiver = receiver;
    }

    @Override
    public Object apply(Object t) {
        switch (id) {
            case 2:
                return ((RequestProcessor) receiver).process((RequestParams) t);
            case 3:
                return ((RequestExecutor) receiver).process((RequestParams) t);
            case 5:
                return ((RequestHandler) receiver)
                        .process((RequestParams) t);
            default:
                return ((RequestResolver) receiver).process((RequestParams) t);
        }
    }
}
