/*
 * Declares the accessor pairs for a feed item stored in Realm: strings for identifiers, text,
 * categories and URLs, plus links to other stored objects. Taxonomy and author each link to a
 * single object, while media, video and sponser_ads are RealmList collections. A feed item
 * therefore ties together the author, media and taxonomy interfaces and the FeedVideo type. Each
 * getter and its setter share one name and type.
 */
package io.realm;

import com.vellator.dfe.models.feed.Author;
import com.vellator.dfe.models.feed.FeedMedia;
import com.vellator.dfe.models.feed.FeedTaxanomy;
import com.vellator.dfe.models.feed.FeedVideo;

import java.util.Date;

public interface com_vellator_dfe_models_feed_DFEFeedModelRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$nid();
    public void realmSet$nid(String value);
    public String realmGet$web_url();
    public void realmSet$web_url(String value);
    public String realmGet$template_fields();
    public void realmSet$template_fields(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$headline();
    public void realmSet$headline(String value);
    public String realmGet$subheadline();
    public void realmSet$subheadline(String value);
    /**
     * The String published_date and the Date publishedDate are two separate stored fields. Nothing
     * here keeps them in step, so setting one leaves the other as it was.
     */
    public String realmGet$published_date();
    public void realmSet$published_date(String value);
    public Date realmGet$publishedDate();
    public void realmSet$publishedDate(Date value);
    public String realmGet$teaser();
    public void realmSet$teaser(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public FeedTaxanomy realmGet$taxonomy();
    public void realmSet$taxonomy(FeedTaxanomy value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$feed_type();
    public void realmSet$feed_type(String value);
    public String realmGet$additional_content();
    public void realmSet$additional_content(String value);
    public String realmGet$custom_fields();
    public void realmSet$custom_fields(String value);
    /**
     * Lists of linked objects are passed as RealmList rather than java.util.List, so code that
     * sets media or video must supply that list type.
     */
    public RealmList<FeedMedia> realmGet$media();
    public void realmSet$media(RealmList<FeedMedia> value);
    public RealmList<FeedVideo> realmGet$video();
    public void realmSet$video(RealmList<FeedVideo> value);
    public Author realmGet$author();
    public void realmSet$author(Author value);
    /**
     * sponser_ads holds plain strings rather than linked objects. Its spelling is part of both
     * accessor names and has to match wherever the field is used.
     */
    public RealmList<String> realmGet$sponser_ads();
    public void realmSet$sponser_ads(RealmList<String> value);
    public String realmGet$shareable_url();
    public void realmSet$shareable_url(String value);
}
