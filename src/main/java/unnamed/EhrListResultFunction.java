package unnamed;

import org.json.JSONException;

/**
 * Apply 5 of ActionDispatcher, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListResultFunction implements io.reactivex.functions.Function {
    public final Object target;

    public EhrListResultFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object arg0) throws JSONException {
                return EhrListPresenter.toEhrResult((EhrListPresenter) this.target, (EhrRecords) arg0);
    }
}
