/*
 * Google Play services API client bound to the location API entry. It is created from the given
 * Context, and fixed options and settings constants are passed to the parent constructor.
 */
package unnamed;

import android.content.Context;

public final class GoogleApiWrapper extends com.google.android.gms.common.api.J44KRH0nZ2CA768UcJxQf<com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna.SkGhdaWEKaWfcqtwESGtUicNna_2> {
    public GoogleApiWrapper(Context context) {
        super(context, LocationServicesApi.locationApi, com.google.android.gms.common.api.S0pL2XZBZA4.SkGhdaWEKaWfcqtwESGtUicNna.A4nX1bliVOu5tt3JaUwef6k, com.google.android.gms.common.api.J44KRH0nZ2CA768UcJxQf.S0pL2XZBZA4.KrrcSMReOtn2xhK0dNZvdMKPVMS);
    }
}
