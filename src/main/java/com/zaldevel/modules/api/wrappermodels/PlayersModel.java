/*
 * Builds a flat player record from a DFEPlayerModel by copying its identity, team, position and
 * image fields, parsing its numeric strings into ints and deriving a short display name. Each
 * risky read is wrapped on its own, so one bad field leaves only that field at its default while
 * the others still fill in. A null model leaves every field at its declared default.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.database.dbmodels.PlayersDBModel;
import com.zaldevel.utilities.AppUtils;
import com.vellator.dfe.models.TemplateFields;
import com.vellator.dfe.models.player.DFEPlayerModel;

public class PlayersModel {

    public PlayersDBModel dbModel;

    /**
     * String fields start as empty strings, so a null model or a failed read leaves them empty
     * rather than null; shop_url has no initializer and stays null when the model is null.
     */
    public String player_id = "", team_id = "", first_name = "", last_name = "", jersey_number = "";
    public String position = "", date_of_birth = "", height = "", prior_to_nba = "", head_image_url = "";
    public String action_image_url = "", shop_url, bio = "", initialName = "";
    public int age, weight, years_pro, league_id, league_year;
    public boolean draft, isNew;
    public boolean isHide = false;
    public PlayersModel(DFEPlayerModel model) {
        if (model != null) {
            player_id = model.getPlayerid();
            team_id = model.getTeamid();
            first_name = model.getFirstName();
            last_name = model.getLastName();
            jersey_number = String.valueOf(model.getJersey_num());
            position = model.getPositionFullform();
            date_of_birth = model.getDob();
            height = AppUtils.formatHeightInFeet(model.getHeight());
            head_image_url = model.getHeadshotImageUrl();
            prior_to_nba = model.getLa();
            action_image_url = model.getAction_image_url();
            // Any exception from getBio leaves bio as the empty string.
            try {
                bio = model.getBio();
            }catch(Exception e){
                e.printStackTrace();
            }
            league_year = model.getYear();
            try {
                // shop_url is set to empty before the lookup, so a missing template object, a null
                // "shop_url" entry or an exception from getString all leave it empty rather than
                // null.
                shop_url = "";
                if (model.getTemplateFieldsObject() != null) {
                    TemplateFields mObj = model.getTemplateFieldsObject();
                    if (mObj.getString("shop_url") != null) {
                        shop_url = mObj.getString("shop_url");
                    }
                }
            }catch(Exception e){
                e.printStackTrace();
            }
            // A non-numeric or null age string throws NumberFormatException, which is caught and
            // leaves age at 0; weight and league_id below follow the same rule.
            try {
                age = Integer.parseInt(model.getAge());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            try {
                weight = Integer.parseInt(model.getWeight());
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            // years_pro separates a missing value, stored as -1, from an unparsable one, which
            // leaves it at 0.
            if(model.getY() != null ) {
                try {
                    years_pro = Integer.parseInt(model.getY());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            } else {
                years_pro = -1;
            }

            try {
                league_id = Integer.parseInt(model.getLeagueId());
            }catch(NumberFormatException e){
                e.printStackTrace();
            }

            try {
                isHide = model.isHide();
            }catch(Exception e){
                e.printStackTrace();
            }
            // Capitalized copies are built in locals, so first_name and last_name keep the source
            // casing; for example "jOHN" becomes "John" and "SMITH" becomes "Smith".
            String lastName = this.last_name;
            String firstName = this.first_name;
            if (lastName != null && lastName.trim().length() > 0) {
                lastName = lastName.substring(0, 1).toUpperCase() + lastName.substring(1).toLowerCase();
            }

            if (firstName != null && firstName.trim().length() > 0) {
                firstName = firstName.substring(0, 1).toUpperCase() + firstName.substring(1).toLowerCase();
            }

            // With both names present the result is the first initial, a dot, a space and the last
            // name, such as "J. Smith". With only one name it is that capitalized name alone, and
            // with neither it is an empty string.
            if ((firstName != null && firstName.trim().length() > 0) && (lastName != null && lastName.trim().length() > 0)) {
                this.initialName = firstName.substring(0, 1) + ". " + lastName;
            } else if (firstName != null && firstName.trim().length() > 0) {
                this.initialName = firstName;
            } else if (lastName != null && lastName.trim().length() > 0) {
                this.initialName = lastName;
            } else {
                this.initialName = "";
            }
        }
    }
}
