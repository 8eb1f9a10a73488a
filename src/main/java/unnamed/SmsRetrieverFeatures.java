package unnamed;

import com.google.android.gms.common.Feature;

public final class SmsRetrieverFeatures {
    public static final Feature[] ALL_FEATURES;
    public static final Feature SMS_RETRIEVE;

    static {
        Feature smsCodeAutofill = new Feature(2L, "sms_code_autofill");
        Feature smsCodeBrowser = new Feature(2L, "sms_code_browser");
        SMS_RETRIEVE = new Feature(1L, "sms_retrieve");
        // Lists every feature with its version. SMS_RETRIEVE is the same instance and is also
        // exposed on its own.
        ALL_FEATURES = new Feature[]{smsCodeAutofill, smsCodeBrowser, SMS_RETRIEVE, new Feature(3L, "user_consent")};
    }
}
