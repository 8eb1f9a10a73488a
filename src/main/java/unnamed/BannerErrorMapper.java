/*
 * Converts a Throwable into the result of the repository's updateBanner call, which records the
 * error against the stored banner's id under the stored code.
 */
package unnamed;

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner;

public final class BannerErrorMapper implements io.reactivex.functions.Function {

    public final RepositoryHolder5 repositoryHolder;
    /**
     * Passed unchanged as the first argument of updateBanner.
     */
    public final int code;
    public final CuprumBanner banner;

    public BannerErrorMapper(RepositoryHolder5 repositoryHolder, int needToReadAccessCode, CuprumBanner banner) {
        this.repositoryHolder = repositoryHolder;
        this.code = needToReadAccessCode;
        this.banner = banner;
    }

    @Override
    public final Object apply(Object obj) {
            RepositoryHolder5 cuprumBanner = this.repositoryHolder;
            NullChecks.checkNotNullParameter("this$0", cuprumBanner);
            CuprumBanner cuprumBanner2 = this.banner;
            NullChecks.checkNotNullParameter("$banner", cuprumBanner2);
            // Any input that is not a Throwable fails here with ClassCastException before the
            // repository is called.
            NullChecks.checkNotNullParameter("error", (Throwable) obj);
            return cuprumBanner.repository.updateBanner(code, new CuprumBanner.UpdateError(cuprumBanner2.getBannerId(), (Throwable) obj));
    }
}
