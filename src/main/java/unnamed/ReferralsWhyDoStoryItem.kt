/*
 * Provides textOffset plus a fixed constant as a string, and returns a layout resource as its
 * count.
 */
package unnamed

import ru.avapeter.selfservice.R

class ReferralsWhyDoStoryItem(
    val textOffset: Int,
    val itemType: Int,
    val spanSize: Int
) : ValueProvider<Any> {

    val text: String = (textOffset + 2131558639).toString()

    override fun provideValue(): Any = text

    override fun count() = R.layout.cell_referrals_operation_why_do_story
}
