/*
 * Builds a support-request form inside a FrameLayout, with a title, email row, message field,
 * attachment list, add-file and submit buttons, and a description, and forwards user actions to a
 * Listener. Call bind before the user interacts with it. bind resets earlier state, applies card
 * styling when the form sits in a dialog, fills the initial texts, and wires fresh click handlers
 * and a new AttachmentsAdapter. The owner then pushes state back through showAttachments,
 * setMessageError and setSubmitStatus. The handlers read the listener field when a click happens,
 * so replacing or clearing it takes effect immediately.
 */
package ru.syrivel.lk.feedback.view.compound

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import java.io.File

import ru.avapeter.selfservice.R
import ru.syrivel.lk.feedback.view.CustomCheckBox

import unnamed.AttachmentsAdapter
import unnamed.CommonHelper
import unnamed.FeedbackAttachmentItem
import unnamed.FeedbackTextWatcher
import unnamed.FileListRequest
import unnamed.StringUtils
import unnamed.clearClick
import unnamed.dpToPx
import unnamed.dpToPxFloat
import unnamed.getColor
import unnamed.getDrawable
import unnamed.getString
import unnamed.setEndDrawable
import unnamed.setGone
import unnamed.setMargins
import unnamed.setOnClick
import unnamed.setVisible

class FeedbackSupportFormView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    private val container: ViewGroup
    private val title: TextView
    val email: TextView
    private val emailContainer: View
    val messageInput: TextInputEditText
    private val messageLayout: TextInputLayout
    private val filesRecyclerView: RecyclerView
    private val filesGroup: View
    private val fileListError: TextView
    private val addFileButton: TextView
    private val submitButton: Button
    private val description: TextView

    /**
     * Each handler reads this field when it runs, so while it is null, clicks do nothing.
     */
    var listener: Listener? = null

    /**
     * Stays null until bind runs, so a showAttachments call before bind updates labels and
     * visibility but fills no list.
     */
    private var attachmentsAdapter: AttachmentsAdapter? = null

    init {
        val view = inflate(context, R.layout.view_feedback_support_form, this)
        container = view.findViewById(R.id.faqSupportFormContainer)

        title = view.findViewById(R.id.faqSupportFormTitle)
        email = view.findViewById(R.id.faqSupportFormEmail)
        emailContainer = view.findViewById(R.id.faqSupportFormEmailContainer)

        messageInput = view.findViewById(R.id.faqSupportFormMessageInput)
        messageLayout = view.findViewById(R.id.faqSupportFormMessageLayout)

        filesRecyclerView = view.findViewById(R.id.faqSupportFormFilesRecyclerView)
        filesGroup = view.findViewById(R.id.faqSupportFormFilesViewsGroup)
        fileListError = view.findViewById(R.id.faqSupportFormFileListError)
        addFileButton = view.findViewById(R.id.faqSupportFormAddNewFileButton)

        submitButton = view.findViewById(R.id.faqSupportFormSubmitButton)

        description = view.findViewById(R.id.faqSupportFormDescription)

        // The agreement checkbox is shown as permanently activated and cannot be clicked; nothing
        // in this class reads its state afterwards.
        view.findViewById<CustomCheckBox>(R.id.faqSupportFormAgreementCheckbox).apply {
            setActivatedState(true)
            isClickable = false
            setImageResource(R.drawable.ic_disabled_checkbox_selector)
            background = null
        }
        // Removing the error icon leaves only the error text under the field when setMessageError
        // sets an error.
        messageLayout.setErrorIconDrawable(null)
    }

    fun bind(
        inDialog: Boolean,
        title: String,
        supportInfo: String?,
        initialMessage: String,
        showTitle: Boolean,
        listener: Listener?
    ) {
        // Resetting first drops the previous listener, adapter and click handlers, so binding
        // again does not leave old handlers attached.
        reset()
        this.listener = listener

        if (inDialog) {
            container.run {
                // In dialog mode the container gets a card look: 4 dp horizontal and 20 dp
                // vertical padding, margins, a rounded white background and an 8 dp elevation; the
                // else branch zeroes all of these.
                val horizontalPadding = dpToPx(4)
                val verticalPadding = dpToPx(20)
                setPadding(
                    horizontalPadding,
                    verticalPadding,
                    horizontalPadding,
                    verticalPadding
                )
                setMargins(
                    left = 16,
                    top = 24,
                    right = 16
                )
                background = getDrawable(R.drawable.bg_card_16_dp_white)
                elevation = dpToPxFloat(8f)
            }
        } else {
            container.run {
                setPadding(0, 0, 0, 0)
                setMargins(left = 0, top = 0, right = 0)
                background = null
                elevation = 0f
            }
        }
        // The title shows only when both flags are true; for example, inDialog = false with
        // showTitle = true leaves it cleared and gone.
        if (inDialog && showTitle) {
            this.title.text = title
            this.title.setVisible()
        } else {
            this.title.text = ""
            this.title.setGone()
        }

        emailContainer.setOnClick {
            this.listener?.onEmailClick()
        }

        messageInput.run {
            // The text is set before this bind adds its watcher, so that watcher does not see the
            // initial message.
            setText(initialMessage)
            addTextChangedListener(FeedbackTextWatcher(this@FeedbackSupportFormView))
        }

        filesRecyclerView.run {
            // A new adapter is made on every bind, and its removal callback passes the removed
            // File to whatever listener is current.
            adapter = AttachmentsAdapter {
                this@FeedbackSupportFormView.listener?.onAttachmentRemoved(it)
            }.also { attachmentsAdapter = it }
        }

        addFileButton.setOnClick {
            this.listener?.onAddFileClick()
        }

        submitButton.setOnClick {
            this.listener?.onSubmitClick()
        }

        // A null supportInfo leaves the description showing no text.
        description.text = supportInfo
    }

    fun reset() {
        listener = null
        emailContainer.clearClick()
        // The adapter is detached only if bind set one; otherwise the RecyclerView is left as it
        // is.
        attachmentsAdapter?.let {
            filesRecyclerView.adapter = null
            attachmentsAdapter = null
        }
        addFileButton.clearClick()
        emailContainer.clearClick()
        submitButton.clearClick()
    }

    fun showAttachments(attachments: FileListRequest) {
        // With files, the group is shown and each file is wrapped in an item; with none, the group
        // is hidden and the list emptied.
        if (attachments.files.isNotEmpty()) {
            filesGroup.setVisible()
            attachmentsAdapter?.setItems(attachments.files.map { FeedbackAttachmentItem(it) })
        } else {
            filesGroup.setGone()
            attachmentsAdapter?.setItems(emptyList())
        }

        // For example, error = null hides the label and sets its text to an empty string.
        attachments.error?.let { fileListError.setVisible() } ?: fileListError.setGone()
        fileListError.text = attachments.error ?: ""

        // The label switches to the "another file" text once at least one file is attached.
        addFileButton.text = if (attachments.files.isEmpty()) {
            addFileButton.getString(R.string.feedback_support_form_attach_file)
        } else {
            addFileButton.getString(R.string.feedback_support_form_attach_another_file)
        }

        // disabled changes only the icon and text color; the click handler set in bind stays
        // active.
        if (attachments.disabled) {
            addFileButton.setEndDrawable(addFileButton.getDrawable(R.drawable.ic_attach_file_grey))
            addFileButton.setTextColor(addFileButton.getColor(R.color.menu_icon_disabled))
        } else {
            addFileButton.setEndDrawable(addFileButton.getDrawable(R.drawable.ic_attach_file_green))
            addFileButton.setTextColor(addFileButton.getColor(R.color.second_accent))
        }
    }

    fun setMessageError(error: String) {
        // Any string that StringUtils.isEmpty reports as empty clears the error instead of setting
        // it.
        if (!StringUtils.isEmpty(error)) {
            CommonHelper.setErrorMessage(messageLayout, error)
        } else {
            CommonHelper.clearError(messageLayout)
        }
    }

    fun setSubmitStatus(enabled: Boolean) {
        submitButton.isEnabled = enabled
    }

    /**
     * The click handlers and the adapter callback in this class fire four of these; nothing in
     * this class calls onMessageChanged directly.
     */
    interface Listener {
        fun onEmailClick()
        fun onMessageChanged(text: String)
        fun onAttachmentRemoved(file: File)
        fun onAddFileClick()
        fun onSubmitClick()
    }
}
