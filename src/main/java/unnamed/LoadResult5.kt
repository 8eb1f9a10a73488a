/*
 * Either Empty, or Loaded, which exposes its ArrayList of SummarySection as a List.
 */
package unnamed

sealed class LoadResult5 {
    object Empty : LoadResult5()
    class Loaded(banners: ArrayList<SummarySection>) : LoadResult5() {
        val banners: List<SummarySection> = banners
    }
}
