package ru.syrivel.lk.recommendations.diagnosis.landing.view

import androidx.appcompat.app.ActionBar

/** The landing's toolbar setup names the action bar's home-as-up switch this way. */
internal fun ActionBar.setHomeAsUpEnabled(enabled: Boolean) = setDisplayHomeAsUpEnabled(enabled)
