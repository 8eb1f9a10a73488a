package unnamed

/**
 * The registration-type screen's DI module. Its provider only null-checks it; it holds no state.
 */
class GatewayModule
