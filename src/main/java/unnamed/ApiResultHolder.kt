package unnamed

/**
 * Wraps the cuprum banners gateway (ProviderFactory11 case 5) in a public final field for Java access.
 */
class ApiResultHolder(@JvmField val result: Repository)
