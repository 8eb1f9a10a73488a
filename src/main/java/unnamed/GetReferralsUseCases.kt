package unnamed

/**
 * The referrals list's use cases (DependencyProvider2 case 8 builds it); the view model loads its
 * pages through the repository.
 */
class GetReferralsUseCases(@JvmField val repository: ReferralsListGateway)
