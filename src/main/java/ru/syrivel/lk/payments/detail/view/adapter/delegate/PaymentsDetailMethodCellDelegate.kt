/*
 * Binds the payment-method cell of a payment detail list. It builds a bonus block, where the user
 * either spends bonus through a slider or gets bonus, and a radio group of payment methods, and it
 * turns a Pay click into a PayIntent. onBindCell rebuilds the radio group on every bind and tags
 * each button with a BankCardState2, which the Pay listener set in onViewHolderCreated later reads
 * back from the checked button. The state these paths share is bonusSliderUsed: the spend button
 * sets it, showPaymentInProcess clears it, and the Pay click reads the slider only while it is
 * true. The save-card checkbox is reset on each bind, and its checked state goes into new-card and
 * unknown-card intents.
 */
package ru.syrivel.lk.payments.detail.view.adapter.delegate

import android.graphics.Typeface
import android.view.View
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.common.enableLinkMovement
import kotlinx.android.synthetic.main.cell_payments_detail_payments_method.view.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.payments.controller.PayIntent
import kotlin.Function0 as Action
import unnamed.AmountFieldTouchListener
import unnamed.BankCardCheckedListener
import unnamed.BankCardState
import unnamed.BankCardState2
import unnamed.BonusAmountFocusListener
import unnamed.CellItem
import unnamed.CellViewHolder
import kotlin.Function1 as ClickListener
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.NewCardCheckedListener
import unnamed.PaymentsBonusSliderListener
import unnamed.PaymentsDetailMethodCell
import unnamed.PriceFormatter
import unnamed.TextSpans
import unnamed.SpannableUtils as ThemeColors
import unnamed.ViewUtils2.getDrawable
import unnamed.getStringResource as getString2
import unnamed.gone
import unnamed.ViewUtils2.inflateView
import unnamed.ViewUtils2.setOnClick
import unnamed.startDrawable
import unnamed.cards
import unnamed.cashbackPercent
import unnamed.enabled
import unnamed.maxBonus
import unnamed.visible
import unnamed.setVisibleIf as visibleIf

/**
 * onSpendClick and onGetClick are attached as clickable spans inside info texts, while onPayIntent
 * receives the intent built when Pay is clicked.
 */
class PaymentsDetailMethodCellDelegate(
  val onSpendClick: Action<Unit>,
  val onGetClick: Action<Unit>,
  val onPayIntent: ClickListener<PayIntent, Unit>
) : BaseViewHolderAdapter<Countable>(
  R.layout.cell_payments_detail_payments_method
) {

  /**
   * Runs once per holder, so the Pay listener is not recreated on bind; it reads the checked
   * button, the slider and the checkbox at click time, which is how it sees whatever the latest
   * bind and user input left behind.
   */
  override fun onViewHolderCreated(holder: CellViewHolder) {
    with(holder.itemView) {
      invoiceDetailPayButton.setOnClick {
        val radioGroup = paymentsMethodsRadioGroup
        // The checked button's tag is the BankCardState2 stored on it during bind; a tag of any
        // other type ends in an error.
        val method =
          (radioGroup.findViewById<View>(radioGroup.checkedRadioButtonId) as AppCompatRadioButton)
            .tag as? BankCardState2 ?: error("Unhandled payment method")

        var bonusSum = 0
        // If bonus slider is not used, bonus does not charge
        if (bonusSliderUsed)
          // The float slider value is truncated, so a value of 150.7 spends 150 bonus.
          bonusSum = holder.containerView.paymentsBonusBlockAmountSlider.value.toInt()

        // Saved cards pass their id; Pending and UnknownCard also pass the save-card checkbox
        // state; Absent sends only the bonus sum.
        when (method) {
          is BankCardState2.CurrentBankCard -> onPayIntent(PayIntent.BankCard(method.card.id, bonusSum))
          BankCardState2.Pending -> {
            onPayIntent(PayIntent.NewBankCard(bonusSum, saveCardCheckBox.isChecked))
          }
          BankCardState2.Absent -> onPayIntent(PayIntent.SberPay(bonusSum))
          is BankCardState2.UnknownCard ->
            onPayIntent(PayIntent.UnknownCard(bonusSum, saveCardCheckBox.isChecked))
        }
      }
    }
  }

  /**
   * Lives on the delegate, so every holder this delegate binds shares one flag. The spend button
   * sets it and the get state clears it. While true, Pay clicks read the slider.
   */
  var bonusSliderUsed = false

  override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
    // These casts assume the delegate is only bound with PaymentsDetailMethodCell items in
    // CellViewHolder holders; anything else throws ClassCastException.
    cell as PaymentsDetailMethodCell
    viewHolder as CellViewHolder
    with(viewHolder.itemView) {
      paymentsBonusBlockAmountEditText.onFocusChangeListener =
        BonusAmountFocusListener(this@PaymentsDetailMethodCellDelegate, viewHolder)
      // Each bind adds a new slider listener built from this bind's cell, handing it the delegate
      // and the holder.
      with(paymentsBonusBlockAmountSlider) {
        PaymentsBonusSliderListener(this@PaymentsDetailMethodCellDelegate, cell, viewHolder)
          .also(this::addOnChangeListener)
      }
      // The spend click picks the layout from the bonus maximum and the current slider position;
      // the in-process check at the end can then override the slider visibility.
      paymentsBonusBlockSpendButtonCard.setOnClick {
        bonusSliderUsed = true
        // Requires cell.bonus to be non-null at click time; during bind, the bonus container is
        // shown only when it is.
        val bonusUiModel = cell.bonus!!
        val bonusAmount = bonusUiModel.maxBonus
        val sum = cell.totalSum

        if (bonusAmount > 0) {
          // while user has not touched cursor
          if (paymentsBonusBlockAmountSlider.value == 0f) {
            firstDivider.visible()
            secondDivider.gone()

            if (bonusUiModel.chargedBonus > 0) {
              paymentsMethodsBonusBlock.visible()
              paymentsMethodsBonusTextView.text = context.getString(
                R.string.payments_invoice_detail_discount_manzana_charded_bonus,
                bonusUiModel.chargedBonus
              )
              secondDivider.visible()
            }
            paymentsMethodsAmountBlock.gone()
          } else {
            firstDivider.visible()
            secondDivider.visible()
            paymentsMethodsAmountBlock.visible()
            paymentsMethodsBonusBlock.visible()
            paymentsMethodsAmountTextView.text = sum
            paymentsMethodSumServiceTextView.text = context.getString(
              R.string.payments_money_pattern,
              PriceFormatter.format(cell.totalAmount - paymentsBonusBlockAmountSlider.value)
            )
            paymentsMethodsBonusTextView.text = context.getString(
              R.string.payments_invoice_detail_discount_manzana_writeoff_bonus,
              paymentsBonusBlockAmountSlider.value.toInt()
            )
          }
          paymentsBonusBlockSpendSliderCard.visible()
          // Highlights the spend button and puts the get button in the plain style, the reverse of
          // what showPaymentInProcess does.
          paymentsBonusBlockSpendButtonTitle.setTextAppearance(
            context,
            R.style.TextCaptionBoldSecondAccent
          )
          paymentsBonusBlockSpendButtonCard.background =
            getDrawable(R.drawable.bg_green_not_so_light_card_radius_16)

          paymentsBonusBlockGetButtonTitle.setTextAppearance(context, R.style.TextCaptionBold)
          paymentsBonusBlockGetButtonCard.background =
            getDrawable(R.drawable.bg_card_16_dp_white)

        } else {
          // bonusAmount <= 0
          paymentsMethodsAmountBlock.gone()
          paymentsMethodSumServiceTextView.text = sum

          paymentsBonusBlockGetButtonTitle.setTextAppearance(context, R.style.TextCaptionBold)
          paymentsBonusBlockGetButtonCard.background =
            getDrawable(R.drawable.bg_card_16_dp_white)
          paymentsBonusBlockSpendButtonTitle.setTextAppearance(
            context,
            R.style.TextCaptionBoldSecondAccent
          )
          paymentsBonusBlockSpendButtonCard.background =
            getDrawable(R.drawable.bg_green_not_so_light_card_radius_16)
          paymentsBonusBlockSpendSliderCard.gone()

          if (bonusUiModel.chargedBonus > 0) {
            firstDivider.visible()
            secondDivider.visible()
            paymentsMethodsBonusBlock.visible()
            paymentsMethodsBonusTextView.text = context.getString(
              R.string.payments_invoice_detail_discount_manzana_charded_bonus,
              bonusUiModel.chargedBonus
            )
          }
        }
        // Checked after either branch, so payments still in processing hide the slider even when
        // bonus is available.
        if (bonusUiModel.hasPaymentsInProcessing) {
          // payments are still in processing: hide the slider and show the in-process info
          paymentsBonusBlockSpendSliderCard.gone()

          if (bonusUiModel.chargedBonus > 0) {
            paymentsMethodsBonusBlock.visible()
            paymentsMethodsBonusTextView.text = context.getString(
              R.string.payments_invoice_detail_discount_manzana_charded_bonus,
              bonusUiModel.chargedBonus
            )
            secondDivider.visible()
          } else {
            paymentsMethodsBonusBlock.gone()
          }
          paymentsInProcessRoot.visible()
          val headerText = paymentsInProcessHeaderTextView
          // Takes the last 18 characters of the header string; spanMatch then bolds the place in
          // the full header where that tail occurs.
          val headerResString =
            context.getString(R.string.payments_invoice_detail_discount_manzana_payments_in_process_header)
              .takeLast(18)
          headerText.text = TextSpans.spanMatch(
            TextSpans.toSpannableString(
              context.getString(
                R.string
                  .payments_invoice_detail_discount_manzana_payments_in_process_header
              )
            ),
            StyleSpan(Typeface.BOLD),
            headerResString,
            false
          )
          val thirdBullet = paymentsInProcessThirdBulletTextView
          thirdBullet.enableLinkMovement()
          val link = context.getString(
            R.string.payments_invoice_detail_discount_manzana_payments_in_process_third_bullet
          )
          val substring = context.getString(
            R.string.payments_invoice_detail_discount_manzana_payments_in_process_third_bullet_link
          )
          // The link text is inserted into the bullet template with String.format and then matched
          // twice: once to bold it and once to make it a clickable span that calls onGetClick,
          // with enableLinkMovement letting the text view deliver those clicks.
          val thirdBulletText = String.format(link, substring)
          var spannableString = TextSpans.toSpannableString(
            thirdBulletText
          )
          spannableString = TextSpans.spanMatch(spannableString, StyleSpan(Typeface.BOLD), substring, false)
          spannableString = TextSpans.spanMatch(
            spannableString,
            ThemeColors.createActionButton(context, onGetClick),
            substring,
            false
          )
          thirdBullet.text = spannableString
        }
      }
      // Switching to the get state also clears bonusSliderUsed, so a later Pay click spends no
      // bonus.
      paymentsBonusBlockGetButtonCard.setOnClick {
        showPaymentInProcess(cell, viewHolder)
      }

      // The touch listener receives the whole item view, not only the view it is attached to.
      paymentsMethodsView.setOnTouchListener(AmountFieldTouchListener(this))

      val loyaltyEnabled = cell.loyaltyInfo
      val bonusUiModel = cell.bonus

      // The bonus block is filled only when loyalty is enabled and a bonus model exists; otherwise
      // only the first divider is made visible.
      if (loyaltyEnabled.enabled && bonusUiModel != null) {
        paymentsBonusBlockContainer.visible()
        // On error the linked text calls onGetClick, while the normal info text in the other
        // branch links to onSpendClick.
        if (bonusUiModel.error) {
          // ошибка, показываем только её
          paymentsMethodsBonusBlock.gone()
          paymentsBonusBlock.gone()
          firstDivider.visible()
          with(paymentsBonusErrorInfo) {
            visible()
            enableLinkMovement()
            val link = context.getString(
              R.string.payments_invoice_detail_discount_manzana_error_info
            )
            val substring = context.getString(
              R.string.payments_invoice_detail_discount_manzana_error_info_substring_url
            )
            var spannableString = TextSpans.toSpannableString(
              String.format(link, substring)
            )
            spannableString =
              TextSpans.spanMatch(spannableString, StyleSpan(Typeface.BOLD), substring, false)
            spannableString =
              TextSpans.spanMatch(
                spannableString,
                ThemeColors.createActionButton(context, onGetClick),
                substring,
                false
              )
            text = spannableString
          }
        } else {
          // нет ошибки, показываем блок бонусов
          showPaymentInProcess(cell, viewHolder)

          paymentsBonusBlock.visible()
          with(paymentsBonusBlockInfo) {
            enableLinkMovement()
            val link = context.getString(R.string.payments_invoice_detail_discount_manzana_info)
            val substring =
              context.getString(R.string.payments_invoice_detail_discount_manzana_info_substring_url)
            var spannableString = TextSpans.toSpannableString(
              String.format(link, substring)
            )
            spannableString =
              TextSpans.spanMatch(spannableString, StyleSpan(Typeface.BOLD), substring, false)
            spannableString =
              TextSpans.spanMatch(
                spannableString,
                ThemeColors.createActionButton(context, onSpendClick),
                substring,
                false
              )
            text = spannableString
          }
          firstDivider.visible()
          secondDivider.visibleIf(bonusUiModel.chargedBonus > 0)
          if (bonusUiModel.chargedBonus > 0) {
            paymentsMethodsBonusBlock.visible()
            paymentsMethodsBonusTextView.text = context.getString(
              R.string.payments_invoice_detail_discount_manzana_charded_bonus,
              bonusUiModel.chargedBonus
            )
          }

          // для возможности начислить бонусов максимум на 1 рубль меньше от суммы платежа
          val maxChargeBonus = (cell.totalAmount.toInt() - 1).coerceAtMost(bonusUiModel.maxBonus)
          // The get button shows the charged bonus when it is non-zero, otherwise the cashback
          // percent text.
          paymentsBonusBlockGetButtonAmount.text = if (bonusUiModel.chargedBonus != 0) {
            bonusUiModel.chargedBonus.toString()
          } else {
            context.getString(
              R.string.loyalty_program_cashback,
              loyaltyEnabled.cashbackPercent
            )
          }
          paymentsBonusBlockSpendButtonAmount.text =
            if (bonusUiModel.maxBonus > 0) {
              context.getString(
                R.string.payments_invoice_detail_discount_manzana_spend_button_amount,
                maxChargeBonus
              )
            } else {
              "0"
            }
          paymentsBonusBlockAmountValueFrom.text = 0.toString()
          paymentsBonusBlockAmountValueTo.text = maxChargeBonus.toString()
          // The upper label and the slider maximum both come from maxChargeBonus, so the two
          // always agree.
          paymentsBonusBlockAmountSlider.valueTo = maxChargeBonus.toFloat()
        }
      } else {
        firstDivider.visible()
      }
      paymentsMethodSumServiceTextView.text = cell.totalSum
      // Buttons are rebuilt from scratch; without this, a rebound holder would keep the previous
      // cell's buttons alongside the new ones.
      paymentsMethodsRadioGroup.removeAllViews()
      // Order matters because the first button ends up checked: Absent comes first when available,
      // then either the saved cards followed by Pending or a single UnknownCard.
      val methods = mutableListOf<BankCardState2>()
      if (cell.isSberPayAvailable) {
        methods.add(BankCardState2.Absent)
      }
      when (val cards = cell.bankCards) {
        is BankCardState.Enabled -> {
          // No saved cards – add an unknown card payment
          if (cards.cards.isEmpty()) {
            // UnknownCard(true) gets a checked listener that takes part in saving the card, while
            // the non-Enabled case adds UnknownCard(false), whose listener is cleared below.
            methods.add(BankCardState2.UnknownCard(true))
          } else {
            cards.cards.forEach { methods.add(BankCardState2.CurrentBankCard(it)) }
            methods.add(BankCardState2.Pending)
          }
        }
        else -> {
          methods.add(BankCardState2.UnknownCard(false))
        }
      }
      // Hides and unchecks the save box before any button is checked, so it comes back only
      // through a checked listener attached below.
      updateSaveCardCheckBox(viewHolder, false)
      methods.forEach { method ->
        val rb = paymentsMethodsRadioGroup.inflateView(
          R.layout.cell_payments_method_payments_card_button,
          false
        ) as AppCompatRadioButton
        rb.tag = method
        // A fresh id per button lets the RadioGroup track which one is checked and lets the Pay
        // click find it through checkedRadioButtonId.
        rb.id = View.generateViewId()
        when (method) {
          BankCardState2.Absent -> {
            val string = getString2(R.string.payments_invoice_sberpay_card)
            rb.startDrawable = getDrawable(R.drawable.ic_sber_pay_green_small)
            rb.text = string
            rb.contentDescription = string
          }
          is BankCardState2.CurrentBankCard -> {
            val string = context.getString(
              R.string.payments_invoice_bank_card_with_number,
              method.card.label
            )
            rb.text = string
            rb.contentDescription = string
          }
          BankCardState2.Pending -> {
            val string = getString2(R.string.payments_invoice_new_card)
            rb.text = string
            rb.contentDescription = string
            rb.setOnCheckedChangeListener(
              NewCardCheckedListener(this@PaymentsDetailMethodCellDelegate, viewHolder)
            )
          }
          is BankCardState2.UnknownCard -> {
            val string = getString2(R.string.payments_invoice_bank_card)
            rb.text = string
            rb.contentDescription = string
            if (method.canSaveCard) {
              rb.setOnCheckedChangeListener(
                BankCardCheckedListener(this@PaymentsDetailMethodCellDelegate, viewHolder)
              )
            } else {
              rb.setOnCheckedChangeListener(null)
            }
          }
        }
        paymentsMethodsRadioGroup.addView(rb)
      }

      // Check the first item of the radio group
      with(paymentsMethodsRadioGroup) {
        // Every path above adds at least one method, so this always holds; checking the first
        // button fires its checked-change listener if it has one.
        if (childCount > 0) {
          (getChildAt(0) as AppCompatRadioButton).isChecked = true
        }
      }
    }
  }

  /**
   * Switches the bonus block to the "get" state. It highlights the get button, hides the slider,
   * the amount block and the in-process info, and shows the charged-bonus row only when
   * chargedBonus > 0. It also clears bonusSliderUsed, so Pay then spends no bonus. Requires
   * item.bonus to be non-null.
   */
  fun showPaymentInProcess(item: PaymentsDetailMethodCell, viewHolder: CellViewHolder) {
    bonusSliderUsed = false
    with(viewHolder.itemView) {
      paymentsMethodsAmountBlock.gone()
      paymentsInProcessRoot.gone()
      // Puts back the full total, replacing the reduced amount that the spend state shows.
      paymentsMethodSumServiceTextView.text = item.totalSum
      paymentsBonusBlockGetButtonTitle.setTextAppearance(
        viewHolder.containerView.context,
        R.style.TextCaptionBoldSecondAccent
      )
      paymentsBonusBlockGetButtonCard.background =
        getDrawable(R.drawable.bg_green_not_so_light_card_radius_16)

      paymentsBonusBlockSpendButtonTitle.setTextAppearance(
        viewHolder.containerView.context,
        R.style.TextCaptionBold
      )
      paymentsBonusBlockSpendButtonCard.background =
        getDrawable(R.drawable.bg_card_16_dp_white)

      paymentsBonusBlockSpendSliderCard.gone()
      val chargedBonus = item.bonus?.chargedBonus!!
      if (chargedBonus > 0) {
        firstDivider.visible()
        secondDivider.visible()
        paymentsMethodsBonusBlock.visible()

        paymentsMethodsBonusTextView.text = context.getString(
          R.string.payments_invoice_detail_discount_manzana_charded_bonus,
          chargedBonus
        )
      } else {
        firstDivider.visible()
        secondDivider.gone()
        paymentsMethodsBonusBlock.gone()
      }
    }
  }

  companion object {
    /**
     * Ties visibility to the checked state: shown means checked and hidden means unchecked, so a
     * hidden box makes Pay send false for saving the card.
     */
    fun updateSaveCardCheckBox(holder: CellViewHolder, vis: Boolean) {
      with(holder.itemView) {
        if (vis) {
          saveCardCheckBox.isChecked = true;
          saveCardRootLayout.visible()
        } else {
          saveCardCheckBox.isChecked = false;
          saveCardRootLayout.gone()
        }
      }
    }
  }
}
