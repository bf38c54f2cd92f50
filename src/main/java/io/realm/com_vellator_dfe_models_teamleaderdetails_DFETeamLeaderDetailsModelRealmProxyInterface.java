package io.realm;

/**
 * Declares the accessor pairs for DFETeamLeaderDetailsModel: an int year, six String properties
 * and eleven RealmList properties of TeamLeaderDetailsVal. Ten of the list names match
 * DFETeamLeaderModel's single-link properties, so this model can hold several entries per category
 * where that one holds one.
 */
public interface com_vellator_dfe_models_teamleaderdetails_DFETeamLeaderDetailsModelRealmProxyInterface {
    public int realmGet$year();
    public void realmSet$year(int value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    /**
     * Each list is an ordered to-many link that may be empty; a RealmList keeps the order in which
     * entries were added or set, and nothing in this interface sorts them by val.
     */
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$pts();
    public void realmSet$pts(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$reb();
    public void realmSet$reb(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$ast();
    public void realmSet$ast(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$stl();
    public void realmSet$stl(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$blk();
    public void realmSet$blk(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$fgp();
    public void realmSet$fgp(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    /**
     * fls is the eleventh list and has no property of the same name on DFETeamLeaderModel, so code
     * that maps between the two models has to handle it on its own.
     */
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$fls();
    public void realmSet$fls(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$ftp();
    public void realmSet$ftp(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$tpp();
    public void realmSet$tpp(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$tov();
    public void realmSet$tov(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    public RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> realmGet$min();
    public void realmSet$min(RealmList<com.vellator.dfe.models.teamleaderdetails.TeamLeaderDetailsVal> value);
    /**
     * tid, template_fields, league_id, season_id and custom_fields keep the same names and String
     * type as on the other team models, so a details record's tid can be compared directly with
     * theirs.
     */
    public String realmGet$tid();
    public void realmSet$tid(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$league_id();
    public void realmSet$league_id(String value);
    public String realmGet$season_id();
    public void realmSet$season_id(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
}
