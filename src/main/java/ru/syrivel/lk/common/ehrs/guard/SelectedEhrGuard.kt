package ru.syrivel.lk.common.ehrs.guard

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import unnamed.ChangeSignal
import unnamed.DisposableViewModel
import unnamed.Transformer4

/**
 * Guards a screen whose content belongs to the selected EHR: the view model's EHR guard
 * (Transformer4, EhrSelectionObserver) sends ChangeSignal when another EHR is selected while the
 * screen is open; the screen then leaves for the one below it, since its data are the previous EHR's.
 */
class SelectedEhrGuard(private val fragment: Fragment) {

    /** Starts watching; the view model is read now, so call it once the fragment is injected. */
    fun <T> onActivityReady(viewModel: () -> T) where T : DisposableViewModel, T : Transformer4 {
        val model = viewModel()
        model.transform(model).observe(fragment) { state ->
            if (state == ChangeSignal) fragment.findNavController().popBackStack()
        }
    }
}
