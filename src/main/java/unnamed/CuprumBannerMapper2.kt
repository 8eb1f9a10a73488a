package unnamed

import ru.syrivel.lk.domain.cuprum.model.CuprumBanner

class CuprumBannerMapper2(serviceProxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler(serviceProxyFactory) {

    override fun mapResponse(response: ApiResponse): Any {
        // Any response that is not an ArticlesResponse fails here with ClassCastException.
        response as ArticlesResponse
        return response.items.map {
            // One banner per item, in the same order; a missing cover gives a null image, and the
            // item is kept.
            CuprumBanner.Data(
                it.articleId,
                it.title,
                it.cover?.let { cover ->
                    CuprumBanner.Data.Image(
                        cover.path,
                        cover.mime
                    )
                },
                it.url
            )
        }
    }
}
