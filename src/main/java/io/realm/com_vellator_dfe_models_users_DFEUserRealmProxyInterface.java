package io.realm;

/**
 * Declares the accessor pairs for DFEUser: an int user_id and fifteen Strings.
 */
public interface com_vellator_dfe_models_users_DFEUserRealmProxyInterface {
    /**
     * user_id is a primitive int, so it cannot be null and holds values only up to 2,147,483,647.
     */
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$displayname();
    public void realmSet$displayname(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$login_type();
    public void realmSet$login_type(String value);
    public String realmGet$cookie();
    public void realmSet$cookie(String value);
    public String realmGet$mainJsonString();
    public void realmSet$mainJsonString(String value);
    public String realmGet$gender();
    public void realmSet$gender(String value);
    /**
     * birthDate, like every property here except user_id, is a String, so nothing at this layer
     * checks its format; any parsing or validation has to happen where it is read or written.
     */
    public String realmGet$birthDate();
    public void realmSet$birthDate(String value);
    public String realmGet$postalCode();
    public void realmSet$postalCode(String value);
    public String realmGet$cell();
    public void realmSet$cell(String value);
    public String realmGet$ticketaccountid();
    public void realmSet$ticketaccountid(String value);
}
