/*
 * Holds the tag lists of a feed item as seven Realm lists of strings plus one FeedWriter, in a
 * Realm object with no primary key of its own. Values go in through the public setters or the
 * realmSet$ accessors. The class has no plain getters, so outside Realm the values are read back
 * only through the realmGet$ accessors. The writer can be replaced only through realmSet$writer,
 * since there is no public setWriter.
 */
package com.vellator.dfe.models.feed;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_vellator_dfe_models_feed_FeedTaxanomyRealmProxyInterface;

public class FeedTaxanomy extends RealmObject
        implements com_vellator_dfe_models_feed_FeedTaxanomyRealmProxyInterface {

    private RealmList<String> section;
    private RealmList<String> coaches;
    private RealmList<String> games;
    private RealmList<String> players;
    private RealmList<String> channels;
    private RealmList<String> teams;
    private RealmList<String> freeform;
    private FeedWriter writer;

    /**
     * Every list starts empty and the writer starts as a blank FeedWriter, so a freshly built
     * object holds no null field until a setter stores one.
     */
    public FeedTaxanomy() {
        this.section = new RealmList<>();
        this.coaches = new RealmList<>();
        this.games = new RealmList<>();
        this.players = new RealmList<>();
        this.channels = new RealmList<>();
        this.teams = new RealmList<>();
        this.freeform = new RealmList<>();
        this.writer = new FeedWriter();
    }

    /**
     * Each public setter replaces the whole list reference instead of copying into the current
     * list. Passing null leaves that field null, and the caller's list becomes the one this object
     * holds.
     */
    public void setSection(RealmList<String> section) {
        this.section = section;
    }

    public void setCoaches(RealmList<String> coaches) {
        this.coaches = coaches;
    }

    public void setGames(RealmList<String> games) {
        this.games = games;
    }

    public void setPlayers(RealmList<String> players) {
        this.players = players;
    }

    public void setChannels(RealmList<String> channels) {
        this.channels = channels;
    }

    public void setTeams(RealmList<String> teams) {
        this.teams = teams;
    }

    public void setFreeform(RealmList<String> freeform) {
        this.freeform = freeform;
    }

    /**
     * Each realmGet$/realmSet$ pair reads or writes one field directly, with no check. That
     * includes storing null.
     */
    @Override
    public RealmList<String> realmGet$section() {
        return section;
    }

    @Override
    public void realmSet$section(RealmList<String> value) {
        this.section = value;
    }

    @Override
    public RealmList<String> realmGet$coaches() {
        return coaches;
    }

    @Override
    public void realmSet$coaches(RealmList<String> value) {
        this.coaches = value;
    }

    @Override
    public RealmList<String> realmGet$games() {
        return games;
    }

    @Override
    public void realmSet$games(RealmList<String> value) {
        this.games = value;
    }

    @Override
    public RealmList<String> realmGet$players() {
        return players;
    }

    @Override
    public void realmSet$players(RealmList<String> value) {
        this.players = value;
    }

    @Override
    public RealmList<String> realmGet$channels() {
        return channels;
    }

    @Override
    public void realmSet$channels(RealmList<String> value) {
        this.channels = value;
    }

    @Override
    public RealmList<String> realmGet$teams() {
        return teams;
    }

    @Override
    public void realmSet$teams(RealmList<String> value) {
        this.teams = value;
    }

    @Override
    public RealmList<String> realmGet$freeform() {
        return freeform;
    }

    @Override
    public void realmSet$freeform(RealmList<String> value) {
        this.freeform = value;
    }

    @Override
    public FeedWriter realmGet$writer() {
        return writer;
    }

    @Override
    public void realmSet$writer(FeedWriter value) {
        this.writer = value;
    }
}
