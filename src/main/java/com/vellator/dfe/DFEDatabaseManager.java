package com.vellator.dfe;

import com.vellator.dfe.models.playbyplay.DFEPlayByPlayModel;
import com.vellator.dfe.models.schedule.DFEScheduleModel;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.Sort;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The SDK's stored data (the Realm store): what queries and live updates stored, read back synchronously. Every
 * list is a new mutable list of copies.
 */
public class DFEDatabaseManager {

    /** Milliseconds in a minute, for the minutes within which a game that started is still the current one. */
    private static final long MINUTE_MS = 60_000L;

    /**
     * The stored rows of a model class whose fields equal the filter's values (all rows for a null filter). Keys are
     * field names; a link path such as "h.tid" reads the field of a linked object. A home-side key ("h.x") and its
     * visitor-side key ("v.x") given together match either side: {"h.tid": t, "v.tid": t} gives the team's home and
     * away games.
     */
    public <T extends RealmObject> List<T> getDBEntries(Class<T> cls, HashMap<String, Object> equalsFilter) {
        RealmQuery<T> query = Realm.getDefaultInstance().where(cls);
        if (equalsFilter != null) {
            for (Map.Entry<String, Object> filter : equalsFilter.entrySet()) {
                String key = filter.getKey();
                String visitorKey = key.startsWith("h.") ? "v." + key.substring(2) : null;
                if (visitorKey != null && equalsFilter.containsKey(visitorKey)) {
                    query.beginGroup().equalTo(key, filter.getValue()).or().equalTo(visitorKey, equalsFilter.get(visitorKey)).endGroup();
                } else if (!key.startsWith("v.") || !equalsFilter.containsKey("h." + key.substring(2))) {
                    query.equalTo(key, filter.getValue());
                }
            }
        }
        return query.findAll();
    }

    /**
     * The team's current game: the one being played (status 2), else the latest that started at most {@code minutes}
     * minutes ago, else the next one, else the last one; null when the team has no stored game.
     */
    public DFEScheduleModel getCurrentGame(String teamId, int minutes, String leagueId) {
        List<DFEScheduleModel> games = teamGames(teamId, leagueId);
        long now = System.currentTimeMillis();
        DFEScheduleModel recent = null;
        for (DFEScheduleModel game : games) {
            if (game.getGameStatus() == 2) {
                return game;
            }
            long start = game.getgameISODate().getTime();
            if (start <= now && now - start <= minutes * MINUTE_MS) {
                recent = game;
            }
        }
        if (recent != null) {
            return recent;
        }
        DFEScheduleModel next = nextGame(games, now);
        return next != null || games.isEmpty() ? next : games.get(games.size() - 1);
    }

    /**
     * The team's plays of a game for the shot chart: event types ({@code etype}) among {@code eventTypes} in the
     * periods ({@code p}) among {@code periods}.
     */
    public List<DFEPlayByPlayModel> getPlayByPlayForChart(String gid, String teamId, Integer[] eventTypes, String[] periods) {
        return Realm.getDefaultInstance().where(DFEPlayByPlayModel.class)
                .equalTo("gid", gid).equalTo("tid", teamId).in("etype", eventTypes).in("p", periods).findAll();
    }

    /** The team's stored games with a date, earliest first. */
    List<DFEScheduleModel> teamGames(String teamId, String leagueId) {
        RealmQuery<DFEScheduleModel> query = Realm.getDefaultInstance().where(DFEScheduleModel.class)
                .beginGroup().equalTo("h.tid", teamId).or().equalTo("v.tid", teamId).endGroup();
        if (leagueId != null) {
            query.equalTo("league_id", leagueId);
        }
        List<DFEScheduleModel> games = new ArrayList<>();
        for (DFEScheduleModel game : query.sort("gameISODate", Sort.ASCENDING).findAll()) {
            if (game.getgameISODate() != null) {
                games.add(game);
            }
        }
        return games;
    }

    /** The first game that starts after {@code now} and is not over, or null. */
    DFEScheduleModel nextGame(List<DFEScheduleModel> games, long now) {
        for (DFEScheduleModel game : games) {
            if (game.getgameISODate().getTime() > now && game.getGameStatus() != 3) {
                return game;
            }
        }
        return null;
    }

    /**
     * The stored rows of a query: fields equal to the filter values (a field the class lacks but its home and visitor
     * objects hold, like a schedule's tid, matches either side), sorted by {@code sort} ("asc" unless {@code order}
     * says "desc"; none when empty), then {@code skip} rows dropped and at most {@code limit} kept (negative = all).
     */
    <T extends RealmObject> List<T> find(Class<T> cls, Map<String, Object> filters, String sort, String order, int limit, int skip) {
        RealmQuery<T> query = Realm.getDefaultInstance().where(cls);
        for (Map.Entry<String, Object> filter : filters.entrySet()) {
            String name = filter.getKey();
            if (field(cls, name) == null && field(cls, "h") != null && field(cls, "v") != null) {
                query.beginGroup().equalTo("h." + name, filter.getValue()).or().equalTo("v." + name, filter.getValue()).endGroup();
            } else {
                query.equalTo(name, filter.getValue());
            }
        }
        if (sort != null && !sort.isEmpty()) {
            query.sort(sort, "desc".equalsIgnoreCase(order) ? Sort.DESCENDING : Sort.ASCENDING);
        }
        List<T> rows = query.findAll();
        int from = Math.min(Math.max(skip, 0), rows.size());
        int to = limit < 0 ? rows.size() : Math.min(rows.size(), from + limit);
        return new ArrayList<>(rows.subList(from, to));
    }

    /**
     * Stores models: upserted by primary key; rows of a class without one are replaced by the new ones (a reply holds
     * all of them).
     */
    void store(Class<? extends RealmObject> cls, List<?> models) {
        Realm realm = Realm.getDefaultInstance();
        if (!hasPrimaryKey(cls)) {
            realm.delete(cls);
        }
        realm.copyToRealmOrUpdate(models);
    }

    private static boolean hasPrimaryKey(Class<?> cls) {
        for (Class<?> c = cls; c != null && c != RealmObject.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.isAnnotationPresent(PrimaryKey.class)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Field field(Class<?> cls, String name) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        return null;
    }
}
