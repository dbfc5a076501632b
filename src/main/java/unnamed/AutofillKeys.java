/*
 * Builds content-type keys from autofill hint names during class initialization and keeps three of
 * them in static fields: password, email address and phone number. The hint calls run in source
 * order the first time any static member of the class is touched. All three fields are therefore
 * set before code outside the class can read them.
 */
package unnamed;

public final class AutofillKeys {
    /**
     * Created first in the static block, before any hint key is made.
     */
    public static final AutofillKeys INSTANCE;
    public static final ContentTypeKey passwordKey;
    public static final ContentTypeKey emailKey;
    public static final ContentTypeKey phoneNumberKey;

    static {
        INSTANCE = new AutofillKeys();
        ListUtils.hint("username");
        // Each stored key comes from the same ListUtils.hint call as the keys that are not stored;
        // only the hint name differs.
        passwordKey = ListUtils.hint("password");
        emailKey = ListUtils.hint("emailAddress");
        ListUtils.hint("newUsername");
        ListUtils.hint("newPassword");
        ListUtils.hint("postalAddress");
        ListUtils.hint("postalCode");
        ListUtils.hint("creditCardNumber");
        ListUtils.hint("creditCardSecurityCode");
        ListUtils.hint("creditCardExpirationDate");
        ListUtils.hint("creditCardExpirationMonth");
        ListUtils.hint("creditCardExpirationYear");
        ListUtils.hint("creditCardExpirationDay");
        ListUtils.hint("addressCountry");
        ListUtils.hint("addressRegion");
        ListUtils.hint("addressLocality");
        ListUtils.hint("streetAddress");
        ListUtils.hint("extendedAddress");
        ListUtils.hint("extendedPostalCode");
        ListUtils.hint("personName");
        ListUtils.hint("personGivenName");
        ListUtils.hint("personFamilyName");
        ListUtils.hint("personMiddleName");
        ListUtils.hint("personMiddleInitial");
        ListUtils.hint("personNamePrefix");
        ListUtils.hint("personNameSuffix");
        phoneNumberKey = ListUtils.hint("phoneNumber");
        ListUtils.hint("phoneNumberDevice");
        ListUtils.hint("phoneCountryCode");
        ListUtils.hint("phoneNational");
        ListUtils.hint("gender");
        ListUtils.hint("birthDateFull");
        ListUtils.hint("birthDateDay");
        ListUtils.hint("birthDateMonth");
        ListUtils.hint("birthDateYear");
        ListUtils.hint("smsOTPCode");
    }
}
