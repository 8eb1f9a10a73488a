package ru.syrivel.lk.auth.password.change.view

import androidx.appcompat.app.ActionBar
import com.google.android.material.textfield.TextInputLayout
import unnamed.CommonHelper
import unnamed.ExceptionMessageMapper
import unnamed.CoreUtils

/*
 * PasswordChangeFragment is written with the names of another version of these helpers; these take those names and call
 * what the classes of the build have.
 */

internal object Logger {
    fun error(message: String, error: Throwable) = CoreUtils.logThrowable(message, error)
}

internal fun ActionBar.enableBackNavigation() = setDisplayHomeAsUpEnabled(true)

internal fun TextInputLayout.clearError() = CommonHelper.clearError(this)

internal fun ExceptionMessageMapper.getMessage(error: Throwable) = describe(error)
