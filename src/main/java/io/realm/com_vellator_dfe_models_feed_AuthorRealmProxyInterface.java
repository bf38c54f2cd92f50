/*
 * Declares a getter and setter pair for each stored field of an author record, which Realm's proxy
 * for the Author model implements so that reads and writes act on the persisted object. Each pair
 * shares one field name and one type, so renaming or retyping only one side breaks the pairing.
 */
package io.realm;

public interface com_vellator_dfe_models_feed_AuthorRealmProxyInterface {
    /**
     * The id is a primitive int, so an implementation always returns a number and has no null
     * value to signal an absent id.
     */
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$first_name();
    public void realmSet$first_name(String value);
    public String realmGet$last_name();
    public void realmSet$last_name(String value);
    public String realmGet$user_url();
    public void realmSet$user_url(String value);
    public String realmGet$social_link();
    public void realmSet$social_link(String value);
    public String realmGet$author_photo();
    public void realmSet$author_photo(String value);
    public String realmGet$social_handle();
    public void realmSet$social_handle(String value);
    public String realmGet$organization();
    public void realmSet$organization(String value);
    public String realmGet$slug();
    public void realmSet$slug(String value);
    public String realmGet$wpseo_metadesc();
    public void realmSet$wpseo_metadesc(String value);
    /**
     * is_nba_staff and featured_author are primitive booleans, unlike the String fields around
     * them, so they have no null state and read as true or false.
     */
    public boolean realmGet$is_nba_staff();
    public void realmSet$is_nba_staff(boolean value);
    public String realmGet$wpseo_title();
    public void realmSet$wpseo_title(String value);
    public boolean realmGet$featured_author();
    public void realmSet$featured_author(boolean value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
