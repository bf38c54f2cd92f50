package io.realm;

/**
 * Declares the accessor pairs for each entry in DFETeamLeaderDetailsModel's lists; its six
 * properties match TeamLeadersPos in name and type (five Strings and a float val), only declared
 * in another order.
 */
public interface com_vellator_dfe_models_teamleaderdetails_TeamLeaderDetailsValRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public float realmGet$val();
    public void realmSet$val(float value);
    public String realmGet$pos();
    public void realmSet$pos(String value);
}
