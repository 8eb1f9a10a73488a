/*
 * Supplies one of two objects on each get call, chosen by index, from a module object and six
 * providers fixed at construction. Index 0 treats the module as CoreUtils, pulls six dependencies
 * from the providers in order, checks each is non-null and builds a ChatMessageRepository2. Any
 * other index treats the module as FaqStartModule, pulls a fragment, arguments and four more
 * dependencies, and has the static provideViewModel build a FaqStartViewModel, which is checked
 * before return. Each call pulls fresh values from the providers and builds a new result.
 */
package unnamed;

import ru.syrivel.lk.data.common.initialization.system.room.DbScheduler;
import ru.syrivel.lk.faq.start.arguments.FaqStartArguments;
import ru.syrivel.lk.faq.start.di.FaqStartModule;
import ru.syrivel.lk.faq.start.view.FaqStartFragment;

public final class FeatureProvider2 implements Provider2 {
    public final int index;
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;
    public final Provider3 fourthProvider;
    public final Provider3 fifthProvider;
    public final Provider3 sixthProvider;

    /**
     * The index comes last but decides how the module and every provider value are cast in get; a
     * mismatched module or provider fails with ClassCastException only when get runs.
     */
    public FeatureProvider2(final Object o, final Provider3 p2, final Provider3 p3, final Provider3 p4, final Provider3 p5, final Provider3 p6, final Provider3 p7, final int i) {
        this.index = i;
        this.module = o;
        this.firstProvider = p2;
        this.secondProvider = p3;
        this.thirdProvider = p4;
        this.fourthProvider = p5;
        this.fifthProvider = p6;
        this.sixthProvider = p7;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0: {
                final CoreUtils coreUtils = (CoreUtils)this.module;
                final MessageRepository o = (MessageRepository)this.firstProvider.get();
                final ChatServices o2 = (ChatServices)this.secondProvider.get();
                final ChatMessageAuthorMaps o3 = (ChatMessageAuthorMaps)this.thirdProvider.get();
                final ChatMessageEntityCreator o4 = (ChatMessageEntityCreator)this.fourthProvider.get();
                final DbScheduler o5 = (DbScheduler)this.fifthProvider.get();
                final ChatMessageMapper o6 = (ChatMessageMapper)this.sixthProvider.get();
                // Dereferences the module so a null module fails with NullPointerException before
                // any provider value is checked.
                coreUtils.getClass();
                NullChecks.requireParameter("chatMessagesDao", o);
                NullChecks.requireParameter("chatMessagesRemoteDataSource", o2);
                NullChecks.requireParameter("chatMessageEntityMapper", o3);
                NullChecks.requireParameter("chatMessageEntityCreator", o4);
                NullChecks.requireParameter("dbScheduler", o5);
                NullChecks.requireParameter("chatRawMessageMapper", o6);
                // Argument order differs from the fetch order: author maps, creator, raw mapper,
                // remote source, dao, scheduler.
                return new ChatMessageRepository2(o3, o4, o6, o2, o, o5);
            }
            default: {
                final FaqStartModule faqStartModule = (FaqStartModule)this.module;
                final FaqStartFragment faqStartFragment = (FaqStartFragment)this.firstProvider.get();
                final FaqStartArguments o7 = (FaqStartArguments)this.secondProvider.get();
                final AppointmentSourceProvider o8 = (AppointmentSourceProvider)this.thirdProvider.get();
                final GetFaqGroupUseCase o9 = (GetFaqGroupUseCase)this.fourthProvider.get();
                final SourceHolder o10 = (SourceHolder)this.fifthProvider.get();
                final ItemsHolder o11 = (ItemsHolder)this.sixthProvider.get();
                faqStartModule.getClass();
                final FaqStartViewModel provides = FaqStartModule.provideViewModel(faqStartFragment, o7, o8, o9, o10, o11);
                AppointmentHelpers.checkProvidesNonNull(provides);
                return provides;
            }
        }
    }
}
