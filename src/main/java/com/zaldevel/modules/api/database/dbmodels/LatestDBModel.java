/*
 * Stores one item of a latest feed. Plain properties go into their own columns, and the content
 * block that matches the item's type is kept as a JSON array string. The constructor switches on
 * type to pick which one of the five content columns to fill, and it reads hide_from_latest from
 * the first element of that array. The other four content columns stay null. The LATEST enum names
 * each column for queries.
 */
package com.zaldevel.modules.api.database.dbmodels;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.json.JSONObject;

@DatabaseTable(tableName = "latest")
public class LatestDBModel {

    @DatabaseField(id = true)
    public String _id;

    @DatabaseField
    public String title;

    @DatabaseField
    public String shortTitle;

    @DatabaseField
    public String createdAt;

    @DatabaseField
    public String updatedAt;

    @DatabaseField
    public String type;

    /**
     * Set only when the array for the item's type exists and has at least one element; otherwise
     * it stays false.
     */
    @DatabaseField
    public boolean hideFromLatest;

    //Save JSON as string. Convert back later
    @DatabaseField
    public String promotionJSONString;

    @DatabaseField
    public String videoJSONString;

    @DatabaseField
    public String adsJSONString;

    @DatabaseField
    public String galleryJSONString;

    @DatabaseField
    public String articleJSONString;

    public LatestDBModel() {
    }

    /**
     * latest must not be null. When the type key is missing, optString returns "", which matches
     * no case, so only the common fields above are set.
     */
    public LatestDBModel(Context context, JSONObject latest) {
        _id = latest.optString("uid");
        title = latest.optString("title");
        shortTitle = latest.optString("short_title");
        createdAt = latest.optString("created_at");
        updatedAt = latest.optString("updated_at");
        type = latest.optString("type");

        switch (type) {
            case "promotions":
                // Example: a promotions item whose array has two elements takes hide_from_latest
                // from element 0 only and stores both elements in promotionJSONString.
                if (latest.has("promotions") && latest.optJSONArray("promotions").length() > 0) {

                    hideFromLatest = latest.optJSONArray("promotions").optJSONObject(0).optBoolean("hide_from_latest");

                    promotionJSONString = latest.optJSONArray("promotions").toString();
                }
                break;

            case "video":
                if (latest.has("video") && latest.optJSONArray("video").length() > 0) {

                    hideFromLatest = latest.optJSONArray("video").optJSONObject(0).optBoolean("hide_from_latest");
                    videoJSONString = latest.optJSONArray("video").toString();
                }
                break;

            case "ads":
                if (latest.has("ads") && latest.optJSONArray("ads").length() > 0) {

                    hideFromLatest = latest.optJSONArray("ads").optJSONObject(0).optBoolean("hide_from_latest");
                    adsJSONString = latest.optJSONArray("ads").toString();
                }
                break;

            case "gallery":
                if (latest.has("gallery") && latest.optJSONArray("gallery").length() > 0) {

                    hideFromLatest = latest.optJSONArray("gallery").optJSONObject(0).optBoolean("hide_from_latest");
                    galleryJSONString = latest.optJSONArray("gallery").toString();
                }
                break;

            case "article":
                if (latest.has("article") && latest.optJSONArray("article").length() > 0) {

                    hideFromLatest = latest.optJSONArray("article").optJSONObject(0).optBoolean("hide_from_latest");
                    articleJSONString = latest.optJSONArray("article").toString();
                }
                break;


        }
    }

    /**
     * The strings are the camelCase Java field names that ORMLite uses as column names, not the
     * snake_case JSON keys such as short_title or created_at.
     */
    public enum LATEST {

        _Id("_id"),
        Title("title"),
        ShortTitle("shortTitle"),
        CreatedAt("createdAt"),
        UpdatedAt("updatedAt"),
        HideFromLatest("hideFromLatest"),
        Type("type"),
        ArticleJSONString("articleJSONString"),
        GalleryJSONString("galleryJSONString"),
        VideoJSONString("videoJSONString"),
        AdsJSONString("adsJSONString"),
        PromotionJSONString("promotionJSONString")
        ;

        private String name;

        LATEST(String name) {
            this.name = name;
        }

        public String getValue() {
            return name;
        }

        @Override
        public String toString() {
            return getValue();
        }
    }

}
