/*
 * Declares Realm accessor pairs for one entry in a game-leader list. It has five String fields
 * (pid, fn, ln, pos, num) besides primaryKey, and a single primitive int val.
 */
package io.realm;

public interface com_vellator_dfe_models_gameleader_GameStatsLeaderRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    /**
     * pid and num are Strings here. GameDetailStatsPlayer has an int pid and GamePlayerLogPlayer
     * has an int num, so values cannot be copied between these types without conversion.
     */
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public String realmGet$pos();
    public void realmSet$pos(String value);
    public String realmGet$num();
    public void realmSet$num(String value);
    /**
     * val is the only numeric field and cannot be null. An entry that was never set reads back as
     * a number rather than as missing.
     */
    public int realmGet$val();
    public void realmSet$val(int value);
}
