/*
 * Realm-persisted author record keyed by id. It offers plain getters and setters over profile,
 * social, SEO and URL strings plus two flags, and implements DFEBaseDataModel with no key or query
 * logic of its own. The constructor sets every field to 0, "" or false, so a new instance never
 * hands out null until a setter stores one.
 */
package com.vellator.dfe.models.feed;

import com.vellator.dfe.modules.api.DFEBaseDataModel;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

@SuppressWarnings("ALL")
public class Author extends RealmObject implements DFEBaseDataModel {

    /**
     * Realm primary key; the constructor's 0 default is the same for every new instance, so two
     * authors whose id is never set share one key value.
     */
    @PrimaryKey
    private int id;
    private String slug;
    private String name;
    private String first_name;
    private String last_name;
    private String organization;
    private boolean is_nba_staff;
    private String author_photo;
    private String social_handle;
    private String social_link;
    private String wpseo_title;
    private String wpseo_metadesc;
    private String description;
    private String user_url;
    private boolean featured_author;

    /**
     * Gives every field a non-null default (strings "", flags false, id 0); Realm also needs this
     * public no-argument constructor to build instances.
     */
    public Author () {
        this.id = 0;
        this.slug = "";
        this.name  = "";
        this.first_name = "";
        this.last_name = "";
        this.organization = "";
        this.is_nba_staff = false;
        this.author_photo = "";
        this.social_handle = "";
        this.social_link = "";
        this.wpseo_title = "";
        this.wpseo_metadesc = "";
        this.description = "";
        this.user_url = "";
        this.featured_author = false;

    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return first_name;
    }

    public void setFirstName(String first_name) {
        this.first_name = first_name;
    }

    public String getLastName() {
        return last_name;
    }

    public void setLastName(String last_name) {
        this.last_name = last_name;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    /**
     * The doubled "Is" in this getter's name is part of the public API, so renaming it changes
     * every caller.
     */
    public boolean isIsNbaStaff() {
        return is_nba_staff;
    }

    public void setIsNbaStaff(boolean is_nba_staff) {
        this.is_nba_staff = is_nba_staff;
    }

    public String getAuthorPhoto() {
        return author_photo;
    }

    public void setAuthorPhoto(String author_photo) {
        this.author_photo = author_photo;
    }

    public String getSocialHandle() {
        return social_handle;
    }

    public void setSocialHandle(String social_handle) {
        this.social_handle = social_handle;
    }

    public String getSocialLink() {
        return social_link;
    }

    public void setSocialLink(String social_link) {
        this.social_link = social_link;
    }

    public String getWpseoTitle() {
        return wpseo_title;
    }

    public void setWpseoTitle(String wpseo_title) {
        this.wpseo_title = wpseo_title;
    }

    public String getWpseoMetadesc() {
        return wpseo_metadesc;
    }

    public void setWpseoMetadesc(String wpseo_metadesc) {
        this.wpseo_metadesc = wpseo_metadesc;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUserUrl() {
        return user_url;
    }

    public void setUserUrl(String user_url) {
        this.user_url = user_url;
    }

    public boolean isFeaturedAuthor() {
        return featured_author;
    }

    public void setFeaturedAuthor(boolean featured_author) {
        this.featured_author = featured_author;
    }

    /**
     * Does nothing; Author holds no nested RealmObject fields.
     */
    @Override
    public void setInnerModelPrimaryKey() {

    }

    /**
     * Returns null, so Author supplies no query text, unlike DFEFeedModel.queryAll which builds
     * one.
     */
    @Override
    public String queryAll() {
        return null;
    }

}
