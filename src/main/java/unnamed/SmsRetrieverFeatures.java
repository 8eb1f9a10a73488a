/*
 * Holds the fixed Play services Feature descriptors, each with a name and a version number.
 * SMS_RETRIEVE is also exposed on its own.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverFeatures {
    public static final Feature[] ALL_FEATURES;
    public static final Feature SMS_RETRIEVE;

    static {
        Feature smsCodeAutofill = new Feature("sms_code_autofill", 2L);
        Feature smsCodeBrowser = new Feature("sms_code_browser", 2L);
        SMS_RETRIEVE = new Feature("sms_retrieve", 1L);
        // The array contains the same SMS_RETRIEVE instance, not a copy, plus a user_consent
        // feature that has no field of its own.
        ALL_FEATURES = new Feature[]{smsCodeAutofill, smsCodeBrowser, SMS_RETRIEVE, new Feature("user_consent", 3L)};
    }
}
