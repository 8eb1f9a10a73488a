package ru.syrivel.lk.payments.common.receipt.send.view

import com.google.android.material.textfield.TextInputLayout
import unnamed.CommonHelper

/** The email field's error, set and cleared as CommonHelper does it. */

internal fun TextInputLayout.setErrorMessage(text: String) = CommonHelper.setErrorMessage(this, text)
