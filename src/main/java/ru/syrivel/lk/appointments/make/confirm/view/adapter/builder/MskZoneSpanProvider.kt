package ru.syrivel.lk.appointments.make.confirm.view.adapter.builder

import android.text.style.ForegroundColorSpan
import ru.avapeter.selfservice.R
import unnamed.ResourceProvider
import unnamed.SpannableHelper

// Appends the Moscow time zone hint to the time and colours the hint as a caption
internal class MskZoneSpanProvider(private val resources: ResourceProvider, private val time: String) :
    () -> CharSequence {
    override fun invoke(): CharSequence {
        val hint = resources.getString(R.string.moscow_time_zone_hint)
        return "$time $hint".let {
            // The span covers only the hint. For example, time "10:00" with a 3-char hint gives
            // length 9, so characters 6 to 9 are coloured.
            SpannableHelper.spanRange(
                it,
                ForegroundColorSpan(resources.getColor(R.color.text_caption)),
                it.length - hint.length,
                it.length
            )
        }
    }
}
