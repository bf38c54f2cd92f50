/*
 * Declares accessor pairs for the stored taxonomy that a feed item links to. It holds seven
 * RealmList<String> tag lists and one linked FeedWriter.
 */
package io.realm;

import com.vellator.dfe.models.feed.FeedWriter;

public interface com_vellator_dfe_models_feed_FeedTaxanomyRealmProxyInterface {
    public RealmList<String> realmGet$section();
    public void realmSet$section(RealmList<String> value);
    public RealmList<String> realmGet$coaches();
    public void realmSet$coaches(RealmList<String> value);
    public RealmList<String> realmGet$games();
    public void realmSet$games(RealmList<String> value);
    public RealmList<String> realmGet$players();
    public void realmSet$players(RealmList<String> value);
    public RealmList<String> realmGet$channels();
    public void realmSet$channels(RealmList<String> value);
    public RealmList<String> realmGet$teams();
    public void realmSet$teams(RealmList<String> value);
    public RealmList<String> realmGet$freeform();
    public void realmSet$freeform(RealmList<String> value);
    /**
     * writer is the only link to a single object here. The other setters each replace a whole
     * RealmList rather than adding one entry.
     */
    public FeedWriter realmGet$writer();
    public void realmSet$writer(FeedWriter value);
}
