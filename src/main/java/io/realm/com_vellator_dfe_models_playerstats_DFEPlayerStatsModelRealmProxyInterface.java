/*
 * Declares the Realm accessors for a player-stats record. It carries the same identifying Strings,
 * int year and text fields as the player-average record. It adds one linked player, two singly
 * linked objects ct and ca, and two lists st and sa.
 */
package io.realm;

import com.vellator.dfe.models.playerstats.PlayerStatsCa;
import com.vellator.dfe.models.playerstats.PlayerStatsCt;
import com.vellator.dfe.models.playerstats.PlayerStatsPlayer;
import com.vellator.dfe.models.playerstats.PlayerStatsSa;
import com.vellator.dfe.models.playerstats.PlayerStatsSt;

public interface com_vellator_dfe_models_playerstats_DFEPlayerStatsModelRealmProxyInterface {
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
     * st and sa are RealmList fields and can hold any number of entries, unlike ct and ca, which
     * link one object each. On a managed object, replacing or changing a list must happen inside a
     * write transaction.
     */
    public RealmList<PlayerStatsSt> realmGet$st();
    public void realmSet$st(RealmList<PlayerStatsSt> value);
    public RealmList<PlayerStatsSa> realmGet$sa();
    public void realmSet$sa(RealmList<PlayerStatsSa> value);
    public PlayerStatsPlayer realmGet$player();
    public void realmSet$player(PlayerStatsPlayer value);
    public PlayerStatsCt realmGet$ct();
    public void realmSet$ct(PlayerStatsCt value);
    public PlayerStatsCa realmGet$ca();
    public void realmSet$ca(PlayerStatsCa value);
    public String realmGet$tid();
    public void realmSet$tid(String value);
}
