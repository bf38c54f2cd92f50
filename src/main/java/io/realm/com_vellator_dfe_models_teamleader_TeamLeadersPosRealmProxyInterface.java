package io.realm;

/**
 * Declares the accessor pairs for the object behind each of DFETeamLeaderModel's ten category
 * links: primaryKey, pos, fn, ln and pid as Strings and val as a float.
 */
public interface com_vellator_dfe_models_teamleader_TeamLeadersPosRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public String realmGet$pos();
    public void realmSet$pos(String value);
    public float realmGet$val();
    public void realmSet$val(float value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public String realmGet$pid();
    public void realmSet$pid(String value);
}
