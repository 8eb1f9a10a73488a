package unnamed

import com.google.android.material.appbar.AppBarLayout
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView

/**
 * The document upload screens' toolbar as their toolbar block takes it apart: the step toolbar and the app bar it sits in.
 */
data class DocumentsToolbar(val toolbarView: MakeAppointmentToolbarView, val appBar: AppBarLayout)
