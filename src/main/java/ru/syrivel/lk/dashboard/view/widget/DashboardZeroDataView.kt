/*
 * Inflates view_dashboard_zero_data into this layout and exposes its button so callers can react
 * to it.
 */
package ru.syrivel.lk.dashboard.view.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import androidx.annotation.AttrRes
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R

internal class DashboardZeroDataView
  @JvmOverloads
  constructor(
    context: Context,
    attrs: AttributeSet?,
    @SuppressLint("SupportAnnotationUsage") @AttrRes defStyleAttr: Int = 0
  ) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    // The layout must contain R.id.button; otherwise assigning null to this non-null property
    // throws when the view is built.
    val button: Button = View.inflate(context, R.layout.view_dashboard_zero_data, this)
            .findViewById(R.id.button);

  }
