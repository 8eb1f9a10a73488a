package unnamed

/**
 * Events of the cuprum screen: a click on its main link and a banner that has been shown completely.
 */
interface CuprumScreenListener {

    fun openCuprumMainLinkClick()

    fun onCuprumBannerCompletelyShown(banner: Pair<Int?, () -> Unit>)
}
