/*
 * Holds one static API descriptor, built once when the class loads from the name
 * "LocationServices.API", a LocationClientBuilder and a fresh client key, so every caller shares
 * this single instance.
 */
package unnamed;

public final class LocationServicesApi {
    public static final com.google.android.gms.common.api.S0pL2XZBZA4<com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna.SkGhdaWEKaWfcqtwESGtUicNna_2> locationApi;

    static {
        com.google.android.gms.common.api.S0pL2XZBZA4.Ygm3HZxI0SdxvugHloimuYBHmgH5 clientKey = new com.google.android.gms.common.api.S0pL2XZBZA4.Ygm3HZxI0SdxvugHloimuYBHmgH5<>();
        LocationClientBuilder clientBuilder = new LocationClientBuilder();
        locationApi = new com.google.android.gms.common.api.S0pL2XZBZA4<>("LocationServices.API", clientBuilder, clientKey);
    }
}
