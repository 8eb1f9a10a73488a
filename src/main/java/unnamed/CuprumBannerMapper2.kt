/*
 * Maps an articles response to banner data, one entry per item, for the response handler base
 * class.
 */
package unnamed

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

class CuprumBannerMapper2(serviceProxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler<ArticlesResponse, List<CuprumBanner.Data>>(serviceProxyFactory) {

    override fun mapResponse(response: ArticlesResponse): List<CuprumBanner.Data> {
        // A missing items list, article id, title, url or cover path throws through !!; a missing
        // cover gives a null image, and mime may stay null.
        return response.getItems()!!.map {
            CuprumBanner.Data(
                it.getArticleId()!!,
                it.getTitle()!!,
                it.getCover()?.let { cover ->
                    CuprumBanner.Data.Image(
                        cover.getPath()!!,
                        cover.getMime()
                    )
                },
                it.getUrl()!!
            )
        }
    }
}
