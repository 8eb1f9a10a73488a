package unnamed

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.syrivel.lk.common.ehrs.guard.SelectedEhrGuard

/**
 * A fragment's selected-EHR guard as a property delegate: `private val ehrGuardDelegate = createEhrGuardDelegate()`,
 * `private val ehrGuard: SelectedEhrGuard by ehrGuardDelegate`; bind(this, ::ehrGuard) makes the guard for the fragment,
 * onReady { viewModel } starts it through that property (SelectedEhrGuard.onActivityReady).
 */
class EhrGuardDelegate : ReadOnlyProperty<Any?, SelectedEhrGuard> {
    private var guard: SelectedEhrGuard? = null
    private var property: KProperty0<SelectedEhrGuard>? = null

    fun bind(fragment: Fragment, property: KProperty0<SelectedEhrGuard>) {
        guard = SelectedEhrGuard(fragment)
        this.property = property
    }

    fun <T> onReady(viewModel: () -> T) where T : DisposableViewModel, T : Transformer4 {
        checkNotNull(property) { "bind() first" }.get().onActivityReady(viewModel)
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): SelectedEhrGuard = checkNotNull(guard) { "bind() first" }
}

fun createEhrGuardDelegate() = EhrGuardDelegate()
