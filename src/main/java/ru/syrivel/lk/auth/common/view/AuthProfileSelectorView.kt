/*
 * Shows a single-choice list of profile ids with an optional hint above it. showProfiles rebuilds
 * the list with one inflated row per id. A click on a row checks only that row's radio button and
 * reports the id. It then preselects a row and reports that id straight away. clearProfiles
 * empties both the list and the hint. The hint and list views are looked up on each access, not
 * cached.
 */
package ru.syrivel.lk.auth.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrId
import unnamed.inflateView
import unnamed.isNotNullOrBlank
import unnamed.setOnClick

class AuthProfileSelectorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    private val hintView: AppCompatTextView
        get() = findViewById(R.id.ehrSelectionHint)

    private val profileListView: LinearLayoutCompat
        get() = findViewById(R.id.ehrSelectionList)

    init {
        // Inflating here, before any use, is what lets the hint and list getters find their ids.
        inflateView(R.layout.view_auth_profile_selector, attachToRoot = true)
    }

    // Checks the radio button of the given profile view and unchecks all the others
    private fun setSelectedProfileAndUnsetOther(view: View) {
        val profileListView = profileListView
        for (i in 0 until profileListView.childCount) {
            val child = profileListView.getChildAt(i)
            val isSelected = child == view
            val radioBtn = child.findViewById<RadioButton>(R.id.profileButtonRadioStub)
            radioBtn.isChecked = isSelected
        }
    }

    fun clearProfiles() {
        profileListView.removeAllViews()
        hintView.text = null
    }

    fun showProfiles(
        hintText: String?,
        selectorSelectedId: EhrId?,
        profileList: List<EhrId>,
        onProfileSelected: (EhrId) -> Unit
    ) {
        // A null or blank hint leaves whatever hint text was already shown.
        if (hintText.isNotNullOrBlank()) {
            hintView.text = hintText
        }
        profileListView.removeAllViews()
        for (profile in profileList) {
            val profileName: Long = profile.value
            profileListView.inflateView(
                layout = R.layout.view_auth_profile_button,
                attachToRoot = false
            ).apply {
                findViewById<TextView>(R.id.profileButtonLabel).text = profileName.toString()
                setOnClick {
                    setSelectedProfileAndUnsetOther(this@apply)
                    onProfileSelected(EhrId(profileName))
                }
            }.also(profileListView::addView)
        }

        // Rows are added in list order, so a preselected id's index in profileList is also its row
        // index; with no preselected id the first row is chosen.
        val selection = if (selectorSelectedId != null) profileList.indexOf(selectorSelectedId) else 0
        val view = profileListView.getChildAt(selection)
        setSelectedProfileAndUnsetOther(view)
        // The callback fires for this initial choice as well, not only on clicks.
        onProfileSelected(profileList[selection])
    }
}
