package ru.syrivel.lk.domain.dashboard.model.banners

/**
 * Типы действий при нажатии на кнопку в баннере.
 */
enum class DashboardBannerButtonType {

    /**
     * Позвонить по телефону.
     */
    PHONE,

    /**
     * Перейти по ссылке.
     */
    LINK,

    /**
     * Онлайн-заявка.
     */
    ONLINE_BOOKING,

    /**
     * Перейти к следующему баннеру.
     */
    NEXT_BANNER,
}
