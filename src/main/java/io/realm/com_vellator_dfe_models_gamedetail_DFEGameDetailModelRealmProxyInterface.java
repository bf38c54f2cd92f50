/*
 * Declares the accessor pairs through which Realm reads and writes each persisted field of the
 * game-detail model: a realmGet$ method returns a field's value and the matching realmSet$ method
 * stores a new one. The String fields can hold null, but year, at, p and st are primitive int and
 * always hold a number, so "no value" cannot be told apart from zero by these accessors. Three
 * fields are links to other Realm objects rather than plain columns: gsts to a
 * GameDetailGameStats, and hls and vls each to a GameDetailLineScore.
 */
package io.realm;

import com.vellator.dfe.models.gamedetail.GameDetailGameStats;
import com.vellator.dfe.models.gamedetail.GameDetailLineScore;

public interface com_vellator_dfe_models_gamedetail_DFEGameDetailModelRealmProxyInterface {
    /**
     * Unlike most of the nested types that follow, no primaryKey accessor is declared here, and
     * uid is the first field listed.
     */
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    public String realmGet$gid();
    public void realmSet$gid(String value);
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$gametime();
    public void realmSet$gametime(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$mid();
    public void realmSet$mid(String value);
    public String realmGet$cl();
    public void realmSet$cl(String value);
    public String realmGet$gcode();
    public void realmSet$gcode(String value);
    public int realmGet$at();
    public void realmSet$at(int value);
    public int realmGet$p();
    public void realmSet$p(int value);
    public String realmGet$dur();
    public void realmSet$dur(String value);
    public String realmGet$stt();
    public void realmSet$stt(String value);
    public int realmGet$st();
    public void realmSet$st(int value);
    public String realmGet$arena_city();
    public void realmSet$arena_city(String value);
    public String realmGet$arena_state();
    public void realmSet$arena_state(String value);
    public String realmGet$arena_name();
    public void realmSet$arena_name(String value);
    public GameDetailGameStats realmGet$gsts();
    public void realmSet$gsts(GameDetailGameStats value);
    /**
     * hls and vls share one type, so both links point at objects with the same full set of
     * line-score fields, including their own nested lists.
     */
    public GameDetailLineScore realmGet$hls();
    public void realmSet$hls(GameDetailLineScore value);
    public GameDetailLineScore realmGet$vls();
    public void realmSet$vls(GameDetailLineScore value);
}
