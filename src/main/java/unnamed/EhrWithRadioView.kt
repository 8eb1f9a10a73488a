/*
 * A frame layout that pairs an EhrView with a radio button, both inflated from one layout added as
 * its only child. The checked state and the name are set through this view, and the text is read
 * back from the EhrView.
 */
package unnamed

import android.content.Context
import android.widget.FrameLayout
import android.widget.RadioButton
import ru.avapeter.selfservice.R
import ru.syrivel.lk.dashboard.view.ehr.custom.EhrView
import ru.syrivel.lk.domain.common.ehrs.model.EhrName
import unnamed.ViewUtils2.inflateView

class EhrWithRadioView(
    context: Context
) : FrameLayout(context, null, 0) {

    val ehrView: EhrView
    val radioButton: RadioButton
    
    init {
            // The view is inflated detached, both fields are looked up in it, and only then is it
            // added as a child.
            val inflatedView = inflateView(R.layout.view_ehr_with_radio, attachToRoot = false) 
            ehrView = inflatedView.findViewById(R.id.ehrWithRadioEhrView)
            radioButton = inflatedView.findViewById(R.id.ehrWithRadioRadioView)

            // With a null attribute set and zero style arguments, the label can only come from the
            // theme. If it is present, it becomes an EhrName whose other fields are null.
            context.obtainStyledAttributes(null, R.styleable.AnnouncementViewModel_LabelTextAttrs, 0, 0).apply {
              getText(R.styleable.AnnouncementViewModel_LabelTextAttrs_LabelText)?.let { setEhrName(EhrName(it.toString(), null, null, null)) }
            }.recycle()
 addView(inflatedView) 
    }
    val text get() = ehrView.text
    fun setChecked(checked: Boolean) {
        radioButton.isChecked = checked
    }
    fun setEhrName(ehrName: EhrName) = ehrView.setEhrName(ehrName)

}
