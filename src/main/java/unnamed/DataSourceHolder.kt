package unnamed

/**
 * Wraps one ScheduleGatewayWrapper in a read-only property and adds no behavior.
 */
class DataSourceHolder(val dataSource: ScheduleGatewayWrapper)
