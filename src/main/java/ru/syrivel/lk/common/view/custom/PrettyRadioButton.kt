/*
 * A radio button whose check indicator is replaced in init by a fixed drawable resource.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton
import ru.avapeter.selfservice.R
import unnamed.getDrawable

class PrettyRadioButton(context: Context, attrs: AttributeSet?) : AppCompatRadioButton(context, attrs, 0) {

	init {
		buttonDrawable = getDrawable(R.drawable.bg_pretty_radio)
	}

}
