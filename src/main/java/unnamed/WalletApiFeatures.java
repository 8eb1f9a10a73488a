/*
 * Lists seven wallet Feature entries as one shared static array; each entry pairs a feature name
 * with its version number.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class WalletApiFeatures{
    public static final Feature[] walletFeatures = { new Feature("wallet", 1L), new Feature("wallet_biometric_auth_keys", 1L), new Feature("wallet_payment_dynamic_update", 2L), new Feature("wallet_1p_initialize_buyflow", 1L), new Feature("wallet_warm_up_ui_process", 1L), new Feature("wallet_get_setup_wizard_intent", 4L), new Feature("wallet_get_payment_card_recognition_intent", 1L) };
}
