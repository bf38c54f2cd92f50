/*
 * Declares Realm accessor pairs for a player in a leader list. Here pid is an int, while
 * GameStatsLeader and the player-log types store pid as a String. Code that matches players across
 * these models must convert one form to the other before comparing them.
 */
package io.realm;

public interface com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface {
    public String realmGet$primaryKey();
    public void realmSet$primaryKey(String value);
    public int realmGet$pid();
    public void realmSet$pid(int value);
    public String realmGet$fn();
    public void realmSet$fn(String value);
    public String realmGet$ln();
    public void realmSet$ln(String value);
    public String realmGet$player_code();
    public void realmSet$player_code(String value);
}
