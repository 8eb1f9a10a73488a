package unnamed

/**
 * Wraps one CounterSource under the name tariff and adds no behavior.
 */
class TariffHolder(val tariff: CounterSource)
