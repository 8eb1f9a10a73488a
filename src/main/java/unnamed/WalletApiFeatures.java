package unnamed;

import com.google.android.gms.common.Feature;

/**
 * Each entry pairs a feature name with a version, such as the setup wizard intent at version 4.
 */
public final class WalletApiFeatures{
    public static final Feature[] walletFeatures = { new Feature(1L, "wallet"), new Feature(1L, "wallet_biometric_auth_keys"), new Feature(2L, "wallet_payment_dynamic_update"), new Feature(1L, "wallet_1p_initialize_buyflow"), new Feature(1L, "wallet_warm_up_ui_process"), new Feature(4L, "wallet_get_setup_wizard_intent"), new Feature(1L, "wallet_get_payment_card_recognition_intent") };
}
