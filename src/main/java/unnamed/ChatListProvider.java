/*
 * Builds a ChatMessageRepository from three injected providers. Each get call fetches the API
 * service, selected EHR id storage and specialities mapper anew, checks each one for null, and
 * returns a new repository, so nothing is cached between calls.
 */
package unnamed;

import ru.syrivel.lk.data.chat.list.api.services.ChatApiService;

public final class ChatListProvider implements Provider2 {
    public final CoreUtils coreUtils;
    public final Provider3<ChatApiService> apiServiceProvider;
    public final Provider3<DoctorSpecialitiesMapper> responseMapperProvider;
    public final Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider;

    /**
     * The generic factory and switching providers fill the API service and mapper slots; argument
     * order differs from field declaration order.
     */
    public ChatListProvider(CoreUtils coreUtils, ProviderFactory2 providerFactory2, Provider3 provider3, SwitchingProvider6 switchingProvider6) {
        this.coreUtils = coreUtils;
        this.apiServiceProvider = providerFactory2;
        this.selectedEhrIdStorageProvider = provider3;
        this.responseMapperProvider = switchingProvider6;
    }

    @Override // unnamed.Provider2
    public final Object get() {
        ChatApiService chatApiService = this.apiServiceProvider.get();
        SelectedEhrIdStorage selectedEhrIdStorage = this.selectedEhrIdStorageProvider.get();
        DoctorSpecialitiesMapper doctorSpecialitiesMapper = this.responseMapperProvider.get();
        // The checks run only after all three providers have been called, so a failing provider
        // throws before any null check.
        Intrinsics.checkNotNullParameter("apiService", chatApiService);
        Intrinsics.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
        Intrinsics.checkNotNullParameter("responseMapper", doctorSpecialitiesMapper);
        return new ChatMessageRepository(chatApiService, selectedEhrIdStorage, doctorSpecialitiesMapper);
    }
}
