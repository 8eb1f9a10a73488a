/*
 * Connects a PinCodePresenter to the shared pin-code layout; subclasses supply the presenter. Once
 * the activity is created, it watches the presenter's pin-code subject to build the dots and the
 * keyboard input cell for the reported length. It also watches the error subject to either shake
 * the panel and vibrate, or clear the field. On start, completed entries from the panel are turned
 * into strings, passed to presenter.showMessage, and the subscription is added to
 * lifecycleCallbacks.
 */
package ru.syrivel.lk.pincode.common.view

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import kotlinx.android.synthetic.main.fragment_pincode.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.fragments.BaseFragment
import unnamed.PinCodeClearListener
import unnamed.PinCodePresenter
import unnamed.TextInputCell

abstract class BasePinCodeFragment<VM : PinCodePresenter> : BaseFragment() {

    @get:LayoutRes
    override val layoutResId: Int = R.layout.fragment_pincode

    abstract val presenter: VM

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Null values from either subject are ignored; observers are bound to the view lifecycle.
        presenter.pinCodeSubject.liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                // The subject's id is used as the PIN length, so the dots and the keyboard's
                // TextInputCell get the same count, for example 4 for both.
                val length = it.id
                val panelView = pinCodePanel
                // setupDots returns early once dots exist, so a later emission rebuilds only the
                // keyboard handler, not the dots.
                panelView.setupDots(length)
                keyboard.inputHandler = TextInputCell(pinCodePanel.inputEditText, length)
            }
        }

        presenter.errorSubject.liveData.observe(viewLifecycleOwner) {
            if (it != null) {
                val isError = it.isError
                if (isError) {
                    // Ошибка: трясём панель и вибрируем
                    val panelView = pinCodePanel
                    // The offsets in pixels swing -50, 50, -25, 25 and end at 0 over 350 ms, so
                    // the panel comes to rest where it started.
                    ObjectAnimator.ofFloat(panelView, "translationX",
                            -50F, 50F, -25F, 25F, 0F
                    ).apply {
                        duration = 350
                        interpolator = panelView.decelerateInterpolator
                        addListener(PinCodeClearListener(panelView))
                    }.start()

                    (requireContext().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
                            .apply {
                                // Below API 26 only the deprecated duration overload exists; from
                                // API 26 on, a one-shot effect of the same 350 ms at default
                                // amplitude is used.
                                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                    @Suppress("DEPRECATION")
                                    vibrate(350)
                                } else {
                                    vibrate(VibrationEffect.createOneShot(350, VibrationEffect.DEFAULT_AMPLITUDE))
                                }
                            }
                } else {
                    // Очищаем поле ввода; тег помечает изменение,
                    // которое не нужно обрабатывать
                    pinCodePanel.inputEditText.run {
                        // The tag is set only around this setText and reset to null straight
                        // after, so only the programmatic clear carries it.
                        tag = "VIEW_TAG_IGNORE_CHANGES"
                        setText("")
                        tag = null
                    }
                }
            }
        }
    }

    /**
     * Передаёт ввод с панели пин-кода в presenter
     */
    override fun onStart() {
        super.onStart()
        // inputObservable emits only text whose length equals the dot count, so showMessage
        // receives full PINs only; errors go to an empty handler.
        lifecycleCallbacks.add(
                pinCodePanel
                        .inputObservable.map { it.toString() }
                        .subscribe(presenter::showMessage, {})
        )
    }

}
