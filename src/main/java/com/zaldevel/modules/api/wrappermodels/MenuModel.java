/*
 * Presents a stored menu record as a plain object: the constructor copies each string field of a
 * MenuDBModel one for one, with no parsing or checking of the values.
 */
package com.zaldevel.modules.api.wrappermodels;

import com.zaldevel.modules.api.database.dbmodels.MenuDBModel;

public class MenuModel {

    public String _id, androidVersion;
    public String homeMenuItems, leftButtonMenu, rightButtonMenu, heatButtonMenu;
    public String coachMenu, playerMenu, teamMenu, arenaMenu, gameMenu;
    public String walletMenu, memberMenu, stmMemberMenu;
    public String backgroundImageUrl, backgroundImageUrlDeeplink;
    public String accessMenu;
    public String shortcutMenu;

    /**
     * A null record leaves all fields null, so callers must handle a model with no menu data. The
     * strings are shared references, not copies; because Java strings are immutable, later
     * reassignment of the record's fields does not show up here.
     */
    public MenuModel(MenuDBModel menuDBModel) {
        if(menuDBModel != null) {
            this._id = menuDBModel._id;
            this.androidVersion = menuDBModel.androidVersion;
            this.homeMenuItems = menuDBModel.homeMenuItems;
            this.leftButtonMenu = menuDBModel.leftButtonMenu;
            this.rightButtonMenu = menuDBModel.rightButtonMenu;
            this.heatButtonMenu = menuDBModel.heatButtonMenu;
            this.coachMenu = menuDBModel.coachMenu;
            this.playerMenu = menuDBModel.playerMenu;
            this.teamMenu = menuDBModel.teamMenu;
            this.arenaMenu = menuDBModel.arenaMenu;
            this.gameMenu = menuDBModel.gameMenu;
            this.walletMenu = menuDBModel.walletMenu;
            this.memberMenu = menuDBModel.memberMenu;
            this.stmMemberMenu = menuDBModel.stmMemberMenu;
            this.backgroundImageUrl = menuDBModel.backgroundImageUrl;
            this.backgroundImageUrlDeeplink = menuDBModel.backgroundImageUrlDeeplink;
            this.accessMenu = menuDBModel.accessMenu;
            this.shortcutMenu = menuDBModel.shortcutMenu;
        }
    }
}
