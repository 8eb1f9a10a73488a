// Stand-in for the SberPay SDK (sberpay.sdk), not served by any registry: the kinds of link that open the SberPay payment.
package sberpay.sdk.sberpaysdk.domain

enum class LinkType {
    DEEPLINK,
    UNIVERSAL_LINK,
    UNIVERSAL_ROOT_LINK,
    ANDROID_APP_LINK
}
