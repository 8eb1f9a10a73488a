/*
 * One RxJava function that acts as one of three mappers, chosen by the type given to the
 * constructor. Type 0 turns a banner-loading error into an empty list and logs it when a Timber
 * tree is planted. Type 1 turns a credentials response into a login success or an empty result.
 * Any other type wraps a badge flag in a boolean state.
 */
package unnamed;

import kotlin.collections.EmptyList;

import timber.log.Timber;

public final class BannerResultMapper implements io.reactivex.functions.Function {
    public final int type;

    public BannerResultMapper(int i) {
        this.type = i;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                Throwable error = (Throwable) obj;
                NullChecks.checkNotNullParameter("error", error);
                if (Timber.treeCount() > 0) {
                    Timber.w(error, "Failed to get configurable banners.");
                }
                // The error becomes a Single of an empty list, so the stream goes on with no
                // banners instead of failing.
                return io.reactivex.Single.just(EmptyList.INSTANCE);
            case 1:
                retrofit2.Response response = (retrofit2.Response) obj;
                NullChecks.checkNotNullParameter("response", response);
                if (response.isSuccessful()) {
                    Object obj2 = response.body();
                    if (obj2 != null) {
                        VoxCredentials payload = (VoxCredentials) obj2;
                        String first = payload.getName();
                        String second = payload.getPassword();
                        String third = payload.getDisplayName();
                        // Success needs a successful response with a body whose name, password and
                        // display name are all non-null; any missing part yields Empty.
                        if (first != null && second != null && third != null) {
                            return new LoginResult.Success(first, second, third);
                        }
                    }
                }
                return LoginResult.Empty.INSTANCE;
            default:
                Boolean hasBadge = (Boolean) obj;
                NullChecks.checkNotNullParameter("hasBadge", hasBadge);
                return new PersonalRecommendationState.BooleanState(hasBadge.booleanValue());
        }
    }
}
