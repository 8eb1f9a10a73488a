/*
 * Enumerates two banner kinds, SINGLE and GROUP, with no extra data.
 */
package ru.syrivel.lk.domain.dashboard.model.banners

enum class DashboardBannerType {
    SINGLE, GROUP,
}
