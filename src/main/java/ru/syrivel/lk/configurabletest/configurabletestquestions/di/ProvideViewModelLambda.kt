/*
 * Builds the ErrorViewModel for the configurable test questions screen. Each invocation reads the
 * test type from the screen arguments and pulls dependencies from the injected providers. It then
 * passes them, together with the directly held navigator and analytics, into the view model
 * constructor.
 */
package ru.syrivel.lk.configurabletest.configurabletestquestions.di

import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory
import ru.syrivel.lk.configurabletest.configurabletestquestions.arguments.ConfigurableTestQuestionsArguments
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType
import unnamed.AppointmentSourceProvider
import javax.inject.Provider
import unnamed.ErrorViewModel
import unnamed.OrderedParams
import unnamed.PagedInfectionsProvider
import unnamed.PaymentHolder
import unnamed.SettingsHolder2
import unnamed.ResourcesHolder
import unnamed.TestCountLoader

/**
 * Implements a function type, so it can be passed wherever an (OrderedParams) -> ErrorViewModel
 * factory is expected. Navigator and analytics are stored as instances, so every view model it
 * creates gets those same two objects.
 */
class ProvideViewModelLambda(
    private val arguments: ConfigurableTestQuestionsArguments,
    private val repositoryProvider: Provider<AppointmentSourceProvider>,
    private val zeroDataViewProvider: Provider<DefaultZeroDataFactory>,
    private val dataSourceProvider: Provider<SettingsHolder2>,
    private val useCaseProvider: Provider<PaymentHolder>,
    private val resourcesProvider: Provider<ResourcesHolder>,
    private val navigator: TestCountLoader,
    private val analytics: PagedInfectionsProvider,
) : (OrderedParams) -> ErrorViewModel {
    /**
     * The OrderedParams argument is not read, so the result depends only on the constructor inputs
     * and on what the providers return.
     */
    override fun invoke(it: OrderedParams): ErrorViewModel {
        val testType: GeneralRecommendationTestType = arguments.testType
        // Provider.get is called on every invocation, so each view model receives whatever the
        // provider's scope hands out at that moment.
        val repository: AppointmentSourceProvider = repositoryProvider.get()
        val zeroDataView = zeroDataViewProvider.get()
        val dataSource = dataSourceProvider.get()
        val useCase: PaymentHolder = useCaseProvider.get()
        val resources: ResourcesHolder = resourcesProvider.get()

        // Arguments are positional and follow the ErrorViewModel constructor rather than this
        // class's parameter order, so keep this list in step with that constructor.
        return ErrorViewModel(
            useCase,
            resources,
            repository,
            testType,
            zeroDataView,
            dataSource,
            navigator,
            analytics
        )
    }

}
