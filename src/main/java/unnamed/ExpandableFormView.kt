package unnamed

/**
 * Each state is read either as a snapshot getter or as an observe stream; count and enabled offer
 * both.
 */
interface ExpandableFormView {

    fun getCount(): Int

    fun observeCount(): v81iGXcCa7W9CcKb1Q7TBF<Int>

    fun getTitle(): v81iGXcCa7W9CcKb1Q7TBF<String>

    fun getDescription(): String

    fun isEnabled(): Boolean

    fun observeEnabled(): v81iGXcCa7W9CcKb1Q7TBF<Boolean>

    fun setEnabled(isEnabled: Boolean)

    fun observeVisible(): v81iGXcCa7W9CcKb1Q7TBF<Boolean>

    fun setVisible(visible: Boolean)

    fun isLoading(): Boolean

    fun setPosition(position: Int)

    fun setMessage(message: String)
}
