/*
 * Holds user profile data in Realm under the int key user_id, as fifteen fields that are all
 * strings apart from that key. Unlike the other models it does not implement DFEBaseDataModel, so
 * it has no queryAll selection and no setInnerModelPrimaryKey step. It has no plain getters
 * either: every read and write goes through the realmGet$/realmSet$ pairs of the Realm proxy
 * interface.
 */
package com.vellator.dfe.models.users;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_vellator_dfe_models_users_DFEUserRealmProxyInterface;

public class DFEUser extends RealmObject implements com_vellator_dfe_models_users_DFEUserRealmProxyInterface {

    /**
     * An int key that starts at 0, so every user whose id is never set shares key 0.
     */
    @PrimaryKey
    private int user_id;
    private String username;
    private String displayname;
    private String first_name;
    private String last_name;
    private String email;
    private String avatar;
    private String login_type;
    private String cookie;
    /**
     * Held as plain text; nothing in this class parses it.
     */
    private String mainJsonString;
    private String gender;
    /**
     * birthDate is kept as a String, and nothing here parses it or checks its format. The same
     * holds for postalCode and cell.
     */
    private String birthDate;
    private String postalCode;
    private String cell;
    private String ticketaccountid;

    /**
     * Every string starts as "" instead of null, so reads on a freshly built user return "" for
     * each text field.
     */
    public DFEUser() {
        this.user_id = 0;
        this.username = "";
        this.displayname = "";
        this.first_name = "";
        this.last_name = "";
        this.email = "";
        this.avatar = "";
        this.login_type = "";
        this.cookie = "";
        this.mainJsonString = "";
        this.gender = "";
        this.birthDate = "";
        this.postalCode = "";
        this.cell = "";
        this.ticketaccountid = "";
    }

    @Override
    public int realmGet$user_id() {
        return user_id;
    }

    @Override
    public void realmSet$user_id(int value) {
        this.user_id = value;
    }

    /**
     * This and the other string setters store whatever value they receive, null included,
     * replacing the "" default without any conversion.
     */
    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String value) {
        this.username = value;
    }

    @Override
    public String realmGet$displayname() {
        return displayname;
    }

    @Override
    public void realmSet$displayname(String value) {
        this.displayname = value;
    }

    @Override
    public String realmGet$first_name() {
        return first_name;
    }

    @Override
    public void realmSet$first_name(String value) {
        this.first_name = value;
    }

    @Override
    public String realmGet$last_name() {
        return last_name;
    }

    @Override
    public void realmSet$last_name(String value) {
        this.last_name = value;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String value) {
        this.email = value;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String value) {
        this.avatar = value;
    }

    @Override
    public String realmGet$login_type() {
        return login_type;
    }

    @Override
    public void realmSet$login_type(String value) {
        this.login_type = value;
    }

    @Override
    public String realmGet$cookie() {
        return cookie;
    }

    @Override
    public void realmSet$cookie(String value) {
        this.cookie = value;
    }

    @Override
    public String realmGet$mainJsonString() {
        return mainJsonString;
    }

    @Override
    public void realmSet$mainJsonString(String value) {
        this.mainJsonString = value;
    }

    @Override
    public String realmGet$gender() {
        return gender;
    }

    @Override
    public void realmSet$gender(String value) {
        this.gender = value;
    }

    @Override
    public String realmGet$birthDate() {
        return birthDate;
    }

    @Override
    public void realmSet$birthDate(String value) {
        this.birthDate = value;
    }

    @Override
    public String realmGet$postalCode() {
        return postalCode;
    }

    @Override
    public void realmSet$postalCode(String value) {
        this.postalCode = value;
    }

    @Override
    public String realmGet$cell() {
        return cell;
    }

    @Override
    public void realmSet$cell(String value) {
        this.cell = value;
    }

    @Override
    public String realmGet$ticketaccountid() {
        return ticketaccountid;
    }

    @Override
    public void realmSet$ticketaccountid(String value) {
        this.ticketaccountid = value;
    }
}
