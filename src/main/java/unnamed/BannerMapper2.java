/*
 * Serves as an RxJava mapping step that turns each emitted CuprumBanner into the result of
 * updating the repository of a RepositoryHolder5 at a fixed position. Both the holder and the
 * banner are null-checked before the update runs.
 */
package unnamed;

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner;

public final class BannerMapper2 implements io.reactivex.functions.Function {
    public final RepositoryHolder5 this$0;
    public final int position;

    public BannerMapper2(RepositoryHolder5 repositoryHolder, int position) {
        this.this$0 = repositoryHolder;
        this.position = position;
    }

    @Override
    public final java.lang.Object apply(java.lang.Object obj) {
        CuprumBanner newBanner = (CuprumBanner) obj;
        RepositoryHolder5 repositoryHolder = this.this$0;
        NullChecks.checkNotNull("this$0", repositoryHolder);
        NullChecks.checkNotNull("newBanner", newBanner);

        // Whatever updateBanner returns becomes the mapped value passed downstream.
        return repositoryHolder.repository.updateBanner(this.position, newBanner);
    }
}
