/*
 * Declares paired realmGet$ and realmSet$ accessors for each field of a Realm-backed feed entry.
 * Implementing objects route all reads and writes through these methods. Most fields are strings,
 * one is a primitive int, one is a boxed float, and four are RealmList collections.
 */
package io.realm;

import com.vellator.dfe.models.wsc.EventClips;

public interface com_vellator_dfe_models_wsc_WSCFeedsRealmProxyInterface {
    public String realmGet$nid();
    public void realmSet$nid(String value);
    public String realmGet$gid();
    public void realmSet$gid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$action_parameter();
    public void realmSet$action_parameter(String value);
    public String realmGet$action_type();
    public void realmSet$action_type(String value);
    /**
     * event_id is a primitive int, so unlike the String and Float fields it can never be null.
     */
    public int realmGet$event_id();
    public void realmSet$event_id(int value);
    public String realmGet$event_type();
    public void realmSet$event_type(String value);
    public RealmList<String> realmGet$tags();
    public void realmSet$tags(RealmList<String> value);
    public String realmGet$period();
    public void realmSet$period(String value);
    public RealmList<String> realmGet$players();
    public void realmSet$players(RealmList<String> value);
    public RealmList<String> realmGet$teams();
    public void realmSet$teams(RealmList<String> value);
    /**
     * publish_date is a boxed Float, so the getter may return null and callers that unbox it must
     * check first.
     */
    public Float realmGet$publish_date();
    public void realmSet$publish_date(Float value);
    public String realmGet$content_type();
    public void realmSet$content_type(String value);
    /**
     * event_clips holds linked EventClips objects, while tags, players and teams hold plain
     * strings.
     */
    public RealmList<EventClips> realmGet$event_clips();
    public void realmSet$event_clips(RealmList<EventClips> value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
}
