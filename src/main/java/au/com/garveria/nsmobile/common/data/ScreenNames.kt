/*
 * Gives each screen the string that TestTagGenerator puts in a test tag, so tags carry this value
 * rather than the enum name.
 */
package au.com.garveria.nsmobile.common.data

enum class ScreenNames(val value: String) {
    Dashboard("DashboardScreen"),
    Bills("BillsScreen"),
    /**
     * Shares "BillsScreen" with Bills, so tags built for either screen come out identical.
     */
    BillDetails("BillsScreen"),
    AccountDetails("AccountDetailsScreen"),
    Payments("PaymentsScreen"),
    Transactions("TransactionsScreen"),
    MakePayment("MakeAPaymentScreen"),
    ReviewPayment("ReviewPaymentModal"),
    PaymentSuccess("SuccessPaymentModal"),
    More("MoreScreen"),
    OnboardingScreen("Onboarding"),
    Maintenance("MaintenanceScreen"),
    ForceUpdate("ForceUpdateScreen"),
    TermsAndConditions("TermsAndConditionsScreen"),
    BpayInfo("BpayInformationScreen"),
    AccountSwitcher("AccountSwitcher"),
    Profile("Profile"),
    /**
     * Shares "Profile" with Profile, so tags built for either screen are the same.
     */
    SAFETY("Profile"),
    LandingScreen("LandingScreen"),
    AppSettings("AppSettings"),
    PaymentExtensionScreen("PaymentExtensionScreen"),
    PasscodeScreen("PasscodeScreen"),
    BiometricScreen("BiometricScreen"),
    UsePasscodeScreen("UsePasscodeScreen"),
    ChangePasscodeScreen("ChangePasscodeScreen"),
    BiometricPromptScreen("BiometricPromptScreen"),
    SetUpPaymentExtension("SetUpPaymentExtension"),
    SetupPasscodePrompt("SetupPasscodePrompt"),
    /**
     * The empty value makes TestTagGenerator.generate leave out the screen part, and it is that
     * method's default.
     */
    None("")

}
