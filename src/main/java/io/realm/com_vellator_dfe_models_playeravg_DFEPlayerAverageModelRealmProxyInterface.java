/*
 * Declares the Realm accessors for a player-average record that ties identifying Strings and an
 * int year to three linked objects: player, tot and avg. Each link has its own getter and setter,
 * and each linked type has its own Realm accessor interface, so those objects are stored as
 * separate Realm objects that this record points to.
 */
package io.realm;

import com.vellator.dfe.models.playeravg.PlayerAverageAvg;
import com.vellator.dfe.models.playeravg.PlayerAveragePlayer;
import com.vellator.dfe.models.playeravg.PlayerAverageTot;

public interface com_vellator_dfe_models_playeravg_DFEPlayerAverageModelRealmProxyInterface {
    public String realmGet$pid();
    public void realmSet$pid(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    /**
     * A link getter returns null when no object is linked, so callers must check before reading
     * through it.
     */
    public PlayerAveragePlayer realmGet$player();
    public void realmSet$player(PlayerAveragePlayer value);
    public PlayerAverageTot realmGet$tot();
    public void realmSet$tot(PlayerAverageTot value);
    public PlayerAverageAvg realmGet$avg();
    public void realmSet$avg(PlayerAverageAvg value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
}
