package unnamed;

import org.json.JSONException;

/**
 * Kind 2 of ActionHandler2.apply, moved here because EhrListPresenter stays out of the build.
 */
public final class EhrListPresenterCallback implements io.reactivex.functions.Function {

    public final Object target;

    public EhrListPresenterCallback(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object p0) throws JSONException {
                return EhrListPresenter.toEhrResult((EhrListPresenter) this.target, (EhrRecords) p0);
    }
}
