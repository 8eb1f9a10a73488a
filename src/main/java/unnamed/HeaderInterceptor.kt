package unnamed

import java.io.IOException

class HeaderInterceptor(
    val headerProvider: Placeholder15,
) : cDytAKAS8gBf9tsU {

    @Throws(IOException::class)
    override fun iWxGtQnFK3Ejj4XQu0(chain: qu9DsMXrKHrdWViLI9y): Dq7vycrOWMxcb1DWxLng {
        // Every request passing through is rebuilt with one extra name/value pair before it is
        // forwarded.
        val originalRequest = chain.y61wN2d5JekZpCxk2eKuJ8mngVO2Y
        val requestBuilder = hhNFwZl1iaYwAPtN.S0pL2XZBZA4(originalRequest)
        requestBuilder.iWxGtQnFK3Ejj4XQu0("SevermedMobileApp-Android", "YOUR_APP_KEY")
        return chain.KrrcSMReOtn2xhK0dNZvdMKPVMS(requestBuilder.X3Yl47W6qeLqh())
    }
}
