package unnamed

/**
 * The decision's short info (DecisionsApiService.getShortInfo) for its file: the id, title and creation date the download's
 * file name is made of (DecisionsRepository.loadSummary); a response without data maps to an empty optional.
 */
class ShortInfoResponseMapper(proxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler<DecisionShortInfo, DecisionShortInfo.DataItem?>(proxyFactory) {

    override fun mapResponse(response: DecisionShortInfo): DecisionShortInfo.DataItem? = response.data
}
