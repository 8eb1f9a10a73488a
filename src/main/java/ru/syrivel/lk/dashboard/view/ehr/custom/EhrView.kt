/*
 * Shows an EHR owner's name as a horizontal row of an avatar and a single-line, end-ellipsized
 * text. The constructor reads the text and a required text appearance from XML attributes, adds
 * both child views and sizes the avatar from dimension resources. setText keeps the content
 * description, the shown name and the avatar letters in step. For a name with no custom name but
 * with both parts, setEhrName passes a NameEllipsisRunnable to awaitLayoutTextView, which swaps in
 * the first name alone if the full name is ellipsized.
 */
package ru.syrivel.lk.dashboard.view.ehr.custom

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.ehrs.model.EhrName
import unnamed.AvatarView
import unnamed.CollectionArrays
import unnamed.awaitLayoutTextView
import unnamed.dpToPx
import unnamed.getDimensionPixelSize
import unnamed.getDrawable
import unnamed.getLetters
import unnamed.setMarginsRelative
import unnamed.setStartDrawable

class EhrView
@JvmOverloads
constructor(
  context: Context,
  attrs: AttributeSet?,
  @SuppressLint("SupportAnnotationUsage") @AttrRes defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

  private val avatarView = AvatarView(context)
  private val fullNameView = AppCompatTextView(context)

  val text get() = fullNameView.text

  init {
    orientation = LinearLayoutCompat.HORIZONTAL
    gravity = Gravity.START or Gravity.CENTER_VERTICAL

    // Index 0 holds the text, index 1 the required text appearance
    val ta = context.obtainStyledAttributes(attrs, CollectionArrays.TextStyleAttrs, defStyleAttr, 0)
    val text = ta.getText(0)
    // Construction fails when no text appearance is given, so every XML use must set it; the text
    // may be missing and is then null.
    if (!ta.hasValue(1)) throw IllegalArgumentException("Attribute not defined in set.")
    val textAppearance = ta.getResourceId(1, 0)
    ta.recycle()

    // Added first, the avatar sits at the start of the row, before the name.
    addView(avatarView)
    addView(fullNameView)

    setText(text)

    text?.getLetters()?.let(avatarView::setup)

    avatarView.id = R.id.ehrViewAvatar
    val avatarWidth = avatarView.getDimensionPixelSize(R.dimen.ehr_avatar_width)
    val avatarHeight = avatarView.getDimensionPixelSize(R.dimen.ehr_avatar_height)
    // The size is applied only if the avatar already has layout params.
    avatarView.layoutParams?.apply {
      width = avatarWidth
      height = avatarHeight
      avatarView.requestLayout()
    }
    avatarView.setMarginsRelative(
        end = avatarView.dpToPx(8)
    )

    fullNameView.setTextAppearance(context, textAppearance)
    fullNameView.id = R.id.ehrViewFullName
    fullNameView.gravity = Gravity.START or Gravity.CENTER_VERTICAL
    // A single line with end ellipsizing is what gives getEllipsisCount(0) in setNameEllipsized
    // its meaning.
    fullNameView.setSingleLine(true)
    fullNameView.ellipsize = TextUtils.TruncateAt.END
    fullNameView.compoundDrawablePadding = 0
  }

  // A null text clears the name and description but leaves the avatar letters as they were.
  private fun setText(text: CharSequence?) {
    contentDescription = text
    fullNameView.setText(text)

    text?.getLetters()?.let(avatarView::setup)
  }

  fun setEhrName(name: EhrName) {
    setText(name.uiText)

    // run() force-unwraps firstName and surname, so this null check must stay in step with it.
    if (name.customName == null && name.firstName != null && name.surname != null) {
      fullNameView.awaitLayoutTextView(EhrView.NameEllipsisRunnable(fullNameView, this, name))
    }
  }

  fun setIsNeedDropdown(value: Boolean) {
    fullNameView.setStartDrawable(if (value) getDrawable(R.drawable.ic_drop_down_arrow) else null)
  }

  class NameEllipsisRunnable(
    view: AppCompatTextView,
    private val ehrView: EhrView,
    private val ehrName: EhrName,
  ) : Runnable {

    override fun run() {
      val firstName = ehrName.firstName!!
      val surname = ehrName.surname!!
      setNameEllipsized(ehrView, firstName, surname)
    }
  }

  companion object {

    // Shows only the first name when the full name gets ellipsized
    @JvmStatic
    fun setNameEllipsized(
      ehrView: EhrView,
      firstName: String,
      surname: String,
    ) {
      val fullName = "$firstName $surname"

      // With no layout yet the text stays unchanged; an ellipsized first line (count above 0)
      // shows only firstName, a count of 0 shows "firstName surname", built from the parts rather
      // than uiText.
      val resultText = ehrView.fullNameView.layout?.let {
        val ellipsisCount = it.getEllipsisCount(0)
        when {
          ellipsisCount > 0 -> firstName
          else -> fullName
        }
      }
      if (resultText != null) ehrView.setText(resultText)
    }
  }
}
