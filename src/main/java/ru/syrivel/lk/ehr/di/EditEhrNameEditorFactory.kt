/*
 * Builds an EhrNameEditor for the edit-name dialog from the dialog's parcelled arguments plus
 * services taken from providers. The OrderedParams passed to invoke is ignored. Each call reads
 * the fragment's lazy arguments and calls get on all five providers. The fragment's arguments must
 * therefore be readable before the first invoke.
 */
package ru.syrivel.lk.ehr.di

import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import ru.syrivel.lk.ehr.view.EditEhrDialogFragment

import unnamed.EhrNameEditor
import unnamed.EhrNameValidator
import unnamed.ExceptionMessageMapper
import unnamed.RenameChildEhrUseCase
import unnamed.OrderedParams
import unnamed.Provider3
import unnamed.SchedulerProvider
import unnamed.Session
import unnamed.SessionService

class EditEhrNameEditorFactory(
    private val fragment: EditEhrDialogFragment,
    private val useCaseProvider: Provider3<SchedulerProvider>,
    private val repositoryProvider: Provider3<SessionService>,
    private val settingsProvider: Provider3<ExceptionMessageMapper>,
    private val sessionProvider: Provider3<Session>,
    private val ehrConfigProvider: Provider3<RenameChildEhrUseCase>,
    private val ehrContext: EhrNameValidator
) : Function1<OrderedParams, EhrNameEditor> {

    override fun invoke(p1: OrderedParams): EhrNameEditor {
        // The fragment's arguments are read here at invoke time, not in the constructor, so they
        // are only needed once an editor is actually requested.
        val dialogArguments = fragment.lazyArguments.value
        // An absent optionalEhrId gives a null primaryEhrId; a present one is wrapped, e.g. 42
        // becomes EhrId(42), while ehrId is always wrapped.
        return EhrNameEditor(initialEhrId = EhrId(dialogArguments.ehrId),
                             primaryEhrId = dialogArguments.optionalEhrId?.let(::EhrId),
                             schedulers = useCaseProvider.get(),
                             ehrSessionService = repositoryProvider.get(),
                             exceptionMessageMapper = settingsProvider.get(),
                             session = sessionProvider.get(),
                             ehrConfigHolder = ehrConfigProvider.get(),
                             ehrNameValidator = ehrContext)
    }
}
