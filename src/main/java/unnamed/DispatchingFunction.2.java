/*
 * Function2 whose apply behaviour is chosen by id. Id 0 submits an email-change response for a
 * chat through the owner's user service, and any other id builds a banner stream for a location
 * from the owner's API service. Owner, extra and the input are cast differently in each branch, so
 * callers must pass objects that match the id.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;
import ru.syrivel.lk.domain.configurablebanner.model.ConfigurableBannerLocation;

public final class DispatchingFunction implements Function2 {
    public final Object owner;
    public final Object extra;
    public final int id;

    public DispatchingFunction(final int id, final Object owner, final Object extra) {
        this.id = id;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.id) {
            case 0: {
                final ChatRepository repository = (ChatRepository) this.owner;
                final ChatMessage2 message = (ChatMessage2) this.extra;
                final EmailChangeResponse response = (EmailChangeResponse) o;
                NullChecks.checkNotNullParameter("this$0", repository);
                NullChecks.checkNotNullParameter("$message", message);
                NullChecks.checkNotNullParameter("response", response);
                // Returns whatever submitResponse returns, using the chat id carried by the
                // captured message.
                return repository.userService.submitResponse(response, message.chatId);
            }
            default: {
                final ConfigurableBannerRepositoryImpl bannerRepository = (ConfigurableBannerRepositoryImpl) this.owner;
                final ConfigurableBannerLocation location = (ConfigurableBannerLocation) this.extra;
                final Pair pair = (kotlin.Pair) o;
                Result3 result;
                NullChecks.checkNotNullParameter("this$0", bannerRepository);
                NullChecks.checkNotNullParameter("$location", location);
                NullChecks.checkNotNullParameter("<name for destructuring parameter 0>", pair);
                // The incoming pair carries the EHR id first and the enabled flag second.
                final EhrId ehrId = (EhrId) pair.getFirst();
                final Boolean enabled = (Boolean) pair.getSecond();
                NullChecks.checkParameterIsNotNull("ehrId", ehrId);
                final long value = ehrId.value;
                // Banners are fetched only when the id is set and the flag is true.
                if (!EhrId.isUnset(value) && enabled) {
                    // The API result for this id and location name is mapped through a consumer
                    // over the local store, then flat-mapped through OptionalValueMapper, then
                    // wrapped with an action consumer bound to the repository.
                    result = new LoyaltyOperation<>(new SingleFlatMap<>(new io.reactivex.internal.operators.single.SingleMap<>(bannerRepository.apiService.getBanners(value, location.name()), new SwitchConsumer4(3, bannerRepository.localStore)), OptionalValueMapper.INSTANCE), new ActionConsumer(5, bannerRepository));
                } else {
                    // Otherwise an empty list is emitted without any network call.
                    result = Result3.just(EmptyList.INSTANCE);
                }
                return result;
            }
        }
    }
}
