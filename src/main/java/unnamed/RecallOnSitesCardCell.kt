/*
 * List cell for a site card showing bonus text and an icon, linked to a site URL. provideValue
 * hands out the URL and count() returns the layout resource ID. Equality and hashing cover the
 * three constructor values only; layoutRes is the same constant for every instance.
 */
package unnamed

import ru.avapeter.selfservice.R

class RecallOnSitesCardCell(val bonusText: String, val iconResource: Int, val siteUrl: String)
    : AdapterItem, Countable {

    /**
     * link holds the same string as siteUrl, so provideValue returns the site URL.
     */
    val link: String = siteUrl
    val layoutRes = R.layout.cell_recall_on_site_card

    override fun provideValue(): Any {
        return link
    }

    override fun count(): Int {
        return layoutRes
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecallOnSitesCardCell) return false

        if (bonusText != other.bonusText) return false
        if (iconResource != other.iconResource) return false
        if (siteUrl != other.siteUrl) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, so equal cells get equal hashes.
        var result = bonusText.hashCode()
        result = 31 * result + iconResource
        result = 31 * result + siteUrl.hashCode()
        return result
    }

    override fun toString(): String {
        return "RecallOnSitesCardCell(bonusText=$bonusText, iconResource=$iconResource, siteUrl=$siteUrl)"
    }

}
