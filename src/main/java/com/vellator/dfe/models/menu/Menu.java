package com.vellator.dfe.models.menu;

import io.realm.RealmObject;

/**
 * One menu of DFEMenuModel. Its fields are not known; unknown keys are ignored.
 */
public class Menu extends RealmObject {


    public Menu() {
    }
}
