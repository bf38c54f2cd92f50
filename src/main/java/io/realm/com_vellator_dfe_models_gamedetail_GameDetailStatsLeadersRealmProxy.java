/*
 * Maps the GameDetailStatsLeaders model onto a Realm table with four columns: a nullable string
 * stat, a required integer value, a list of links to GameDetailStatsPlayer rows and a nullable
 * string primary key. Managed instances read and write their row through ProxyState, which
 * realm$injectObjectContext fills from a thread-local object context that each construction site
 * here sets just before calling the constructor and clears afterward. Static helpers describe the
 * expected schema, resolve column keys, create or upsert rows from JSON objects or JSON streams,
 * and copy unmanaged objects in through copyOrUpdate, which chooses copy or update. Other helpers
 * bulk-insert through native table calls and build unmanaged copies down to a given depth. The
 * identity maps passed into these helpers act as per-import caches, so a source object met twice,
 * including through a player cycle, resolves to a single row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.vellator.dfe.models.gamedetail.GameDetailStatsLeaders;
import com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass whose accessor overrides send every field read and write to the bound database row
 * instead of Java fields; the unmanaged objects built in createUsingJsonStream and
 * createDetachedCopy are plain GameDetailStatsLeaders instances, not this class.
 */
@SuppressWarnings("all")
public class com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy extends GameDetailStatsLeaders
        implements RealmObjectProxy, com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface {

    /**
     * Holds the column keys of the four persisted fields as resolved against the schema of an open
     * Realm, so a key is only meaningful for the schema it was read from.
     */
    static final class GameDetailStatsLeadersColumnInfo extends ColumnInfo {
        /**
         * Each key is filled by addColumnDetails in the schema constructor and carried over
         * unchanged by the copy constructor, so a new persisted field needs a key here, a lookup
         * below and a line in copy.
         */
        long statColKey;
        long valueColKey;
        long playersColKey;
        long primaryKeyColKey;

        GameDetailStatsLeadersColumnInfo(OsSchemaInfo schemaInfo) {
            // The argument 4 matches the number of columns registered below.
            super(4);
            // Looks the table up by its internal name, which has to agree with getSimpleClassName,
            // ClassNameHelper and the name given to the schema builder.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GameDetailStatsLeaders");
            // The Java field name and the internal column name are passed separately but are the
            // same here, so renaming a field changes the column it binds to.
            this.statColKey = this.addColumnDetails("stat", "stat", objectSchemaInfo);
            this.valueColKey = this.addColumnDetails("value", "value", objectSchemaInfo);
            this.playersColKey = this.addColumnDetails("players", "players", objectSchemaInfo);
            this.primaryKeyColKey = this.addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        }

        /**
         * Snapshot constructor used by copy(boolean): the superclass copies the shared column
         * details and copy(src, this) then fills in the four typed keys.
         */
        GameDetailStatsLeadersColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameDetailStatsLeadersColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GameDetailStatsLeadersColumnInfo src = (GameDetailStatsLeadersColumnInfo) rawSrc;
            final GameDetailStatsLeadersColumnInfo dst = (GameDetailStatsLeadersColumnInfo) rawDst;
            dst.statColKey = src.statColKey;
            dst.valueColKey = src.valueColKey;
            dst.playersColKey = src.playersColKey;
            dst.primaryKeyColKey = src.primaryKeyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class is initialised and handed out unchanged by
     * getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Null until realm$injectObjectContext runs; every accessor below dereferences it.
     */
    private GameDetailStatsLeadersColumnInfo columnInfo;
    /**
     * Also null until realm$injectObjectContext runs, and the constructor calls it directly, so a
     * proxy has to be created while the thread-local object context is set.
     */
    private ProxyState<GameDetailStatsLeaders> proxyState;
    /**
     * Caches the RealmList wrapper over the players link list so realmGet$players builds it only
     * once per proxy.
     */
    private RealmList<GameDetailStatsPlayer> playersRealmList;

    /**
     * Marks construction finished, after which setters stop taking the default-value path and
     * write through the row with validity checks.
     */
    com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early keeps injection idempotent, so a second call cannot rebind the proxy to
        // whatever row the context holds at that time.
        if (this.proxyState != null) {
            return;
        }

        // The context is thread-local; newProxyInstance, copyOrUpdate and
        // createOrUpdateUsingJsonObject set it on the current thread right before creating a proxy
        // and clear it after.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GameDetailStatsLeadersColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GameDetailStatsLeaders>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // newProxyInstance, copyOrUpdate and createOrUpdateUsingJsonObject pass false here when
        // binding an existing row, so field initialisers running during construction cannot
        // overwrite stored values.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$stat() {
        // Checks the owning Realm before the row is touched, so a read on an unusable instance
        // fails here instead of in native code.
        proxyState.getRealm$realm().checkIfValid();
        // The stat column is nullable, so this can return null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.statColKey);
    }

    @Override
    public void realmSet$stat(String value) {
        // While under construction the setter skips the validity check and writes straight through
        // the Table with the default flag set, and only when the creating context accepted default
        // values.
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The final true marks the write as a default value rather than an explicit user
                // write.
                row.getTable().setNull(columnInfo.statColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.statColKey, row.getObjectKey(), value, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.statColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.statColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public int realmGet$value() {
        proxyState.getRealm$realm().checkIfValid();
        // The column stores a 64-bit integer and the cast keeps only the low 32 bits; values
        // written through this class always come from an int, so they fit.
        return (int) proxyState.getRow$realm().getLong(columnInfo.valueColKey);
    }

    @Override
    public void realmSet$value(int value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The int widens to the long the column stores, so no range is lost on write.
            row.getTable().setLong(columnInfo.valueColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.valueColKey, value);
    }

    @Override
    @SuppressWarnings("cast")
    public RealmList<GameDetailStatsPlayer> realmGet$players() {
        // The validity check runs even when the cached list is returned, so a closed Realm still
        // fails on access.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (playersRealmList != null) {
            return playersRealmList;
        } else {
            // The wrapper is a live view of the row's link list, so caching it does not leave it
            // showing stale contents.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playersColKey);
            playersRealmList = new RealmList<GameDetailStatsPlayer>(GameDetailStatsPlayer.class, osList, proxyState.getRealm$realm());
            return playersRealmList;
        }
    }

    @Override
    public void realmSet$players(RealmList<GameDetailStatsPlayer> value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the field was used on object creation.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // createOrUpdateUsingJsonObject adds "players" to the excluded fields when its JSON
            // carries that key, because it fills the list itself after creation.
            if (proxyState.getExcludeFields$realm().contains("players")) {
                return;
            }

            if (value != null) {
                // if the list contains unmanaged RealmObjects, copy them to the Realm.
                boolean isUnmanagedRealmList = !value.isManaged();

                // A managed list already holds row-backed objects; an unmanaged one is rebuilt so
                // that each unmanaged player is first copied or upserted by copyToRealmOrUpdate,
                // while null and already managed items are kept as they are.
                if (isUnmanagedRealmList) {
                    // The cast assumes a typed Realm, since copyToRealmOrUpdate is called on it.
                    final Realm realm = (Realm) proxyState.getRealm$realm();
                    RealmList<GameDetailStatsPlayer> original = value;
                    value = new RealmList<GameDetailStatsPlayer>();

                    for (GameDetailStatsPlayer item : original) {
                        if (item == null || RealmObject.isManaged(item)) {
                            value.add(item);
                        } else {
                            value.add(realm.copyToRealmOrUpdate(item));
                        }
                    }
                }
            }
        }

        // Unlike the scalar setters, the under-construction branch does not return, so the
        // possibly rebuilt list is written to the row through the normal path below.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.playersColKey);
        // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
        if (value == null || value.size() != osList.size()) {
            // Handles a null value or a size change by clearing and appending: a 3-link row given
            // 2 players ends with exactly those 2, and a null value leaves the row with an empty
            // list.
            osList.removeAll();
            if (value == null) {
                return;
            }
            for (int i = 0, objects = value.size(); i < objects; i++) {
                GameDetailStatsPlayer linkedObject = value.get(i);
                // Each element is checked before the cast below, which only works on a managed
                // proxy that has a row.
                proxyState.checkValidObject(linkedObject);
                long targetRowIndex = ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
                osList.addRow(targetRowIndex);
            }
        } else {
            // With equal sizes each slot is overwritten in place; for 3 links and 3 players, slots
            // 0, 1 and 2 are replaced one by one.
            for (int i = 0, objects = value.size(); i < objects; i++) {
                GameDetailStatsPlayer linkedObject = value.get(i);
                proxyState.checkValidObject(linkedObject);
                long targetRowIndex = ((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getObjectKey();
                osList.setRow(i, targetRowIndex);
            }
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    @Override
    public void realmSet$primaryKey(String value) {
        // During construction a primary key assignment is silently dropped; the key is written
        // only by the creation calls that take it as an argument.
        if (proxyState.isUnderConstruction()) {
            // Primary key fields are not allowed to changed by users after the object
            // was created, so just ignore any changes if the object is not managed.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // On a managed object this always throws after the validity check, so the primary key of a
        // stored row can never be changed through the proxy.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The count 4 matches the four persisted properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "GameDetailStatsLeaders", false, 4, 0);
        // flags: isPrimaryKey, isIndexed, isRequired
        builder.addPersistedProperty(NO_ALIAS, "stat", RealmFieldType.STRING, false, false, false);
        // value is marked required, which is why both JSON readers reject a null for it; stat is
        // left nullable.
        builder.addPersistedProperty(NO_ALIAS, "value", RealmFieldType.INTEGER, false, false, true);
        // Links to the GameDetailStatsPlayer table and holds an ordered list of row references
        // rather than embedded data.
        builder.addPersistedLinkProperty(NO_ALIAS, "players", RealmFieldType.LIST, "GameDetailStatsPlayer");
        // Primary key column that is also nullable, so at most one row can carry a null key and
        // lookups for it use findFirstNull.
        builder.addPersistedProperty(NO_ALIAS, "primaryKey", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema of an opened Realm, as opposed to the static
     * expected schema above.
     */
    public static GameDetailStatsLeadersColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameDetailStatsLeadersColumnInfo(schemaInfo);
    }

    /**
     * Finds an existing row by primary key when update is true, otherwise creates a new row, and
     * then applies only the fields present in the JSON. With update true, an existing row with key
     * "a" and input {"primaryKey":"a","value":3}, value becomes 3 while stat and players keep
     * their stored contents, because absent keys are skipped.
     */
    public static GameDetailStatsLeaders createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
            throws JSONException {
        // Capacity one, since players is the only field that can be excluded.
        final List<String> excludeFields = new ArrayList<String>(1);
        GameDetailStatsLeaders obj = null;
        if (update) {
            Table table = realm.getTable(GameDetailStatsLeaders.class);
            GameDetailStatsLeadersColumnInfo columnInfo = (GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // org.json reports isNull as true for a missing key as well as an explicit null, so
            // with update true a JSON object without primaryKey looks for the null-key row.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The existing row is bound with default values refused, so construction
                    // leaves the stored data untouched; the finally block clears the thread-local
                    // context even if construction throws, so a later proxy on this thread cannot
                    // pick up this row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class), false, Collections.<String> emptyList());
                    obj = new com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched, and creation requires the primaryKey
        // name to be present in the JSON.
        if (obj == null) {
            if (json.has("players")) {
                excludeFields.add("players");
            }
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // An explicit JSON null creates the row under a null key; default values are
                    // accepted here, so field initialisers write into the new row except for
                    // excluded players.
                    obj = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy) realm.createObjectInternal(GameDetailStatsLeaders.class, null, true, excludeFields);
                } else {
                    obj = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy) realm.createObjectInternal(GameDetailStatsLeaders.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }

        final com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) obj;
        if (json.has("stat")) {
            if (json.isNull("stat")) {
                objProxy.realmSet$stat(null);
            } else {
                objProxy.realmSet$stat((String) json.getString("stat"));
            }
        }
        if (json.has("value")) {
            if (json.isNull("value")) {
                // Because the column is required, a null value is refused with an exception rather
                // than stored as zero.
                throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
            } else {
                objProxy.realmSet$value((int) json.getInt("value"));
            }
        }
        if (json.has("players")) {
            if (json.isNull("players")) {
                objProxy.realmSet$players(null);
            } else {
                // A JSON array replaces the list contents: the list is cleared, then each element
                // is created or updated recursively with the same update flag and appended in
                // array order, so an empty array leaves the list empty.
                objProxy.realmGet$players().clear();
                JSONArray array = json.getJSONArray("players");
                for (int i = 0; i < array.length(); i++) {
                    GameDetailStatsPlayer item = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$players().add(item);
                }
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object from the stream into a plain unmanaged instance, accepting fields in
     * any order and skipping unknown names, and only then stores it through copyToRealmOrUpdate.
     * Stream import therefore always upserts by primary key, unlike createOrUpdateUsingJsonObject,
     * which upserts only when asked.
     */
    @SuppressWarnings("cast")
    public static GameDetailStatsLeaders createUsingJsonStream(Realm realm, JsonReader reader)
            throws IOException {
        final GameDetailStatsLeaders obj = new GameDetailStatsLeaders();
        final com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) obj;
        reader.beginObject();
        // Set even when the key is an explicit null, so only a missing key is rejected after the
        // object is read.
        boolean foundPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("stat")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$stat((String) reader.nextString());
                } else {
                    // The null token still has to be consumed so the reader moves on to the next
                    // name.
                    reader.skipValue();
                    objProxy.realmSet$stat(null);
                }
            } else if (name.equals("value")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$value((int) reader.nextInt());
                } else {
                    reader.skipValue();
                    // The null is consumed before throwing, but the stream is left inside the
                    // object.
                    throw new IllegalArgumentException("Trying to set non-nullable field 'value' to null.");
                }
            } else if (name.equals("players")) {
                if (reader.peek() != JsonToken.NULL) {
                    // Starts a fresh list so the parsed players replace any list the model's
                    // initialiser may have created.
                    objProxy.realmSet$players(new RealmList<GameDetailStatsPlayer>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        GameDetailStatsPlayer item = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createUsingJsonStream(realm, reader);
                        objProxy.realmGet$players().add(item);
                    }
                    reader.endArray();
                } else {
                    reader.skipValue();
                    objProxy.realmSet$players(null);
                }
            } else if (name.equals("primaryKey")) {
                if (reader.peek() != JsonToken.NULL) {
                    // obj is a plain model instance, not this proxy, so the primary-key
                    // restriction of realmSet$primaryKey above does not apply to it.
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                foundPrimaryKey = true;
            } else {
                // Unknown field names are skipped whole, nested values included, so extra JSON
                // keys do not break the import.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!foundPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // The whole object graph is copied or upserted in one call, matched by primaryKey.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a new proxy by setting the thread-local context, constructing, then
     * clearing; default values are refused so the row's stored data wins over field initialisers.
     */
    static com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class), false, Collections.<String>emptyList());
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy obj = new com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one: a live object already in a Realm at the same
     * path is returned as is, one owned by another thread is rejected, and frozen objects skip
     * that shortcut and are copied. Otherwise the cache is consulted, and when update is true the
     * primary key decides between update on a matching row and copy into a new one.
     */
    public static GameDetailStatsLeaders copyOrUpdate(Realm realm, GameDetailStatsLeadersColumnInfo columnInfo, GameDetailStatsLeaders object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // A live object in a Realm at another path is not returned here; it falls through
                // and is copied into this Realm.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Returns the copy already made for this source earlier in the same import, so one source
        // object never yields two rows.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GameDetailStatsLeaders) cachedRealmObject;
        }

        GameDetailStatsLeaders realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GameDetailStatsLeaders.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            String value = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$primaryKey();
            long rowIndex = Table.NO_MATCH;
            // A null key searches for the single null-key row instead of a string match.
            if (value == null) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, value);
            }
            if (rowIndex == Table.NO_MATCH) {
                // No matching row means there is nothing to update, so the object is copied
                // instead, which creates a new row.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy();
                    // The proxy is cached before update runs, so players that refer back to this
                    // source resolve to this row rather than recursing.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from an unmanaged source: scalars and key are written through an
     * OsObjectBuilder, the row is created and its proxy cached, and only then are player links
     * resolved, each through the cache or a recursive copyOrUpdate with the same update flag.
     */
    public static GameDetailStatsLeaders copy(Realm realm, GameDetailStatsLeadersColumnInfo columnInfo, GameDetailStatsLeaders newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GameDetailStatsLeaders) cachedRealmObject;
        }

        final com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) newObject;
        Table table = realm.getTable(GameDetailStatsLeaders.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addString(columnInfo.statColKey, realmObjectSource.realmGet$stat());
        builder.addInteger(columnInfo.valueColKey, realmObjectSource.realmGet$value());
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        RealmList<GameDetailStatsPlayer> playersList = realmObjectSource.realmGet$players();
        if (playersList != null) {
            RealmList<GameDetailStatsPlayer> playersRealmList = realmObjectCopy.realmGet$players();
            // The new row's list is cleared first so it ends up holding exactly the source players
            // in source order.
            playersRealmList.clear();
            for (int i = 0; i < playersList.size(); i++) {
                GameDetailStatsPlayer playersItem = playersList.get(i);
                // A player already copied in this import is linked by its existing proxy instead
                // of being copied again.
                GameDetailStatsPlayer cachePlayers = (GameDetailStatsPlayer) cache.get(playersItem);
                if (cachePlayers != null) {
                    playersRealmList.add(cachePlayers);
                } else {
                    playersRealmList.add(com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class), playersItem, update, cache, flags));
                }
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its row key without creating proxies.
     * A live object already in this Realm's path returns its own key; otherwise a row is created
     * under the object's primary key, and an existing row with that key is an error. Two unmanaged
     * objects with key "a" give one row, then an exception on the second.
     */
    public static long insert(Realm realm, GameDetailStatsLeaders object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailStatsLeaders.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsLeadersColumnInfo columnInfo = (GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Insert never overwrites: a missing key creates the row, and a found key goes to
        // throwDuplicatePrimaryKeyException.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is cached before players are handled, so a player that leads back to this object
        // reuses this row instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$stat = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$stat();
        // A null stat is not written, so the new row keeps whatever its stat column holds on
        // creation.
        if (realmGet$stat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statColKey, rowIndex, realmGet$stat, false);
        }
        // The final false marks an explicit write, not a default value.
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$value(), false);

        RealmList<GameDetailStatsPlayer> players = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$players();
        if (players != null) {
            // Links are appended to the new row's list; each player is found in the cache or
            // inserted recursively, which can in turn fail on a duplicate player key.
            OsList playersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playersColKey);
            for (GameDetailStatsPlayer playersItem : players) {
                Long cacheItemIndexPlayers = cache.get(playersItem);
                if (cacheItemIndexPlayers == null) {
                    cacheItemIndexPlayers = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insert(realm, playersItem, cache);
                }
                playersOsList.addRow(cacheItemIndexPlayers);
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insert that resolves the table, native pointer and column keys once for the
     * whole iterator. Objects already in the cache are skipped and live objects of this Realm only
     * record their existing keys, while any other object follows the single-object rules,
     * including the duplicate-key exception.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GameDetailStatsLeaders.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsLeadersColumnInfo columnInfo = (GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailStatsLeaders object = null;
        while (objects.hasNext()) {
            object = (GameDetailStatsLeaders) objects.next();
            // Skipping cached objects means the same instance appearing twice in the iterator is
            // written once, while two distinct instances sharing a key still fail on the second.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$stat = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$stat();
                if (realmGet$stat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statColKey, rowIndex, realmGet$stat, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$value(), false);

                RealmList<GameDetailStatsPlayer> players = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$players();
                if (players != null) {
                    OsList playersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playersColKey);
                    for (GameDetailStatsPlayer playersItem : players) {
                        Long cacheItemIndexPlayers = cache.get(playersItem);
                        if (cacheItemIndexPlayers == null) {
                            cacheItemIndexPlayers = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insert(realm, playersItem, cache);
                        }
                        playersOsList.addRow(cacheItemIndexPlayers);
                    }
                }

            }
        }
    }

    /**
     * Upserts one object by primary key through native calls and returns the row key: a missing
     * key creates the row, a found key reuses it, and stat, value and the player list are then
     * overwritten from the object. Storing key "a" with stat null over an existing row "a" clears
     * its stat, unlike insert.
     */
    public static long insertOrUpdate(Realm realm, GameDetailStatsLeaders object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailStatsLeaders.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsLeadersColumnInfo columnInfo = (GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$stat = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$stat();
        if (realmGet$stat != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.statColKey, rowIndex, realmGet$stat, false);
        } else {
            // Writing null explicitly makes a null stat clear a previously stored value on an
            // existing row.
            Table.nativeSetNull(tableNativePtr, columnInfo.statColKey, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$value(), false);

        // The list is always reconciled, so a null players field leaves the row with an empty
        // list.
        OsList playersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playersColKey);
        RealmList<GameDetailStatsPlayer> players = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$players();
        if (players != null && players.size() == playersOsList.size()) {
            // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
            int objects = players.size();
            // Equal lengths overwrite links slot by slot; a row holding 2 links given 2 players
            // sets slots 0 and 1 in place.
            for (int i = 0; i < objects; i++) {
                GameDetailStatsPlayer playersItem = players.get(i);
                Long cacheItemIndexPlayers = cache.get(playersItem);
                if (cacheItemIndexPlayers == null) {
                    cacheItemIndexPlayers = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, playersItem, cache);
                }
                playersOsList.setRow(i, cacheItemIndexPlayers);
            }
        } else {
            // Different lengths or a null list clear the row's links first, so a row with 2 links
            // given 3 players ends with exactly those 3.
            playersOsList.removeAll();
            if (players != null) {
                for (GameDetailStatsPlayer playersItem : players) {
                    Long cacheItemIndexPlayers = cache.get(playersItem);
                    if (cacheItemIndexPlayers == null) {
                        cacheItemIndexPlayers = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, playersItem, cache);
                    }
                    playersOsList.addRow(cacheItemIndexPlayers);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate that resolves the table and column keys once; objects already in
     * the cache are skipped and live objects of this Realm only record their keys, and every other
     * object is upserted by primary key with the same list reconciliation as the single-object
     * form.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realm.getTable(GameDetailStatsLeaders.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsLeadersColumnInfo columnInfo = (GameDetailStatsLeadersColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsLeaders.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailStatsLeaders object = null;
        while (objects.hasNext()) {
            object = (GameDetailStatsLeaders) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$stat = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$stat();
                if (realmGet$stat != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.statColKey, rowIndex, realmGet$stat, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.statColKey, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.valueColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$value(), false);

                OsList playersOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.playersColKey);
                RealmList<GameDetailStatsPlayer> players = ((com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) object).realmGet$players();
                // Same in-place rule for equal lengths as in the single-object upsert.
                if (players != null && players.size() == playersOsList.size()) {
                    // For lists of equal lengths, we need to set each element directly as clearing the receiver list can be wrong if the input and target list are the same.
                    int objectCount = players.size();
                    for (int i = 0; i < objectCount; i++) {
                        GameDetailStatsPlayer playersItem = players.get(i);
                        Long cacheItemIndexPlayers = cache.get(playersItem);
                        if (cacheItemIndexPlayers == null) {
                            cacheItemIndexPlayers = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, playersItem, cache);
                        }
                        playersOsList.setRow(i, cacheItemIndexPlayers);
                    }
                } else {
                    playersOsList.removeAll();
                    if (players != null) {
                        for (GameDetailStatsPlayer playersItem : players) {
                            Long cacheItemIndexPlayers = cache.get(playersItem);
                            if (cacheItemIndexPlayers == null) {
                                cacheItemIndexPlayers = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.insertOrUpdate(realm, playersItem, cache);
                            }
                            playersOsList.addRow(cacheItemIndexPlayers);
                        }
                    }
                }

            }
        }
    }

    /**
     * Builds unmanaged copies of a managed object down to maxDepth, depth 0 being the top call.
     * With maxDepth 1 the leader at depth 0 gets its players copied at depth 1, and the players'
     * own links stop there; a leader reached at depth equal to maxDepth gets a null players list,
     * and beyond maxDepth the result is null.
     */
    public static GameDetailStatsLeaders createDetachedCopy(GameDetailStatsLeaders realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GameDetailStatsLeaders unmanagedObject;
        if (cachedObject != null) {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GameDetailStatsLeaders) cachedObject.object;
            }
            unmanagedObject = (GameDetailStatsLeaders) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        } else {
            unmanagedObject = new GameDetailStatsLeaders();
            // The copy is cached before its players are built, so a cycle back to this object
            // returns this instance instead of recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface unmanagedCopy = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) unmanagedObject;
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface realmSource = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        unmanagedCopy.realmSet$stat(realmSource.realmGet$stat());
        unmanagedCopy.realmSet$value(realmSource.realmGet$value());

        // Deep copy of players
        if (currentDepth == maxDepth) {
            // At the depth limit the list is set to null rather than an empty list, so callers can
            // tell an untraversed list from an empty one.
            unmanagedCopy.realmSet$players(null);
        } else {
            RealmList<GameDetailStatsPlayer> managedlistplayers = realmSource.realmGet$players();
            RealmList<GameDetailStatsPlayer> unmanagedlistplayers = new RealmList<GameDetailStatsPlayer>();
            // The new list is attached before filling, and each player is copied recursively one
            // level deeper, with null entries from the depth limit kept in their slots.
            unmanagedCopy.realmSet$players(unmanagedlistplayers);
            int nextDepth = currentDepth + 1;
            int size = managedlistplayers.size();
            for (int i = 0; i < size; i++) {
                GameDetailStatsPlayer item = com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.createDetachedCopy(managedlistplayers.get(i), nextDepth, maxDepth, cache);
                unmanagedlistplayers.add(item);
            }
        }

        // The copy is a plain model instance, so its primary key can be set freely here.
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());

        return unmanagedObject;
    }

    /**
     * Overwrites an existing row from the source object through an OsObjectBuilder and returns the
     * same proxy. Every player is resolved through the cache or copied with update forced to true,
     * whatever flag the caller passed, and the assembled list replaces the row's list wholesale; a
     * null source list leaves it empty.
     */
    static GameDetailStatsLeaders update(Realm realm, GameDetailStatsLeadersColumnInfo columnInfo, GameDetailStatsLeaders realmObject, GameDetailStatsLeaders newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface realmObjectTarget = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) realmObject;
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxyInterface) newObject;
        Table table = realm.getTable(GameDetailStatsLeaders.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addString(columnInfo.statColKey, realmObjectSource.realmGet$stat());
        builder.addInteger(columnInfo.valueColKey, realmObjectSource.realmGet$value());

        RealmList<GameDetailStatsPlayer> playersList = realmObjectSource.realmGet$players();
        if (playersList != null) {
            RealmList<GameDetailStatsPlayer> playersManagedCopy = new RealmList<GameDetailStatsPlayer>();
            for (int i = 0; i < playersList.size(); i++) {
                GameDetailStatsPlayer playersItem = playersList.get(i);
                GameDetailStatsPlayer cachePlayers = (GameDetailStatsPlayer) cache.get(playersItem);
                if (cachePlayers != null) {
                    playersManagedCopy.add(cachePlayers);
                } else {
                    playersManagedCopy.add(com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy.GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class), playersItem, true, cache, flags));
                }
            }
            builder.addObjectList(columnInfo.playersColKey, playersManagedCopy);
        } else {
            builder.addObjectList(columnInfo.playersColKey, new RealmList<GameDetailStatsPlayer>());
        }
        // The key is rewritten with the value the row was found by, so it does not change.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // The builder's values are applied to the existing row in one step.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because every getter below would throw on a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GameDetailStatsLeaders = proxy[");
        stringBuilder.append("{stat:");
        stringBuilder.append(realmGet$stat() != null ? realmGet$stat() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{value:");
        stringBuilder.append(realmGet$value());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{players:");
        // Only the list size is printed, not the players themselves.
        stringBuilder.append("RealmList<GameDetailStatsPlayer>[").append(realmGet$players().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{primaryKey:");
        stringBuilder.append(realmGet$primaryKey() != null ? realmGet$primaryKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash depends only on the Realm path, table name and object key, never on field
        // values, so two proxies over the same row hash alike even after the row's fields change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its halves; for a key of 5 the high half is
        // 0, so 5 is added.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy aGameDetailStatsLeaders = (com_vellator_dfe_models_gamedetail_GameDetailStatsLeadersRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aGameDetailStatsLeaders.proxyState.getRealm$realm();
        String path1 = realm.getPath();
        String path2 = otherRealm.getPath();
        // Proxies from Realms at different paths are never equal, even when their table and key
        // match.
        if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies over the same row at different versions, such as a frozen snapshot and a live
        // object, are unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGameDetailStatsLeaders.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Identity is finally decided by object key: same path, freeze state, version, table and
        // key give equality regardless of field contents.
        if (proxyState.getRow$realm().getObjectKey() != aGameDetailStatsLeaders.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    public static String getSimpleClassName() {
        // Matches the table name used in the schema and column lookups above.
        return "GameDetailStatsLeaders";
    }

    public static final class ClassNameHelper {
        /**
         * Kept equal to getSimpleClassName and the schema table name, so code reading either
         * constant sees the same internal name.
         */
        public static final String INTERNAL_CLASS_NAME = "GameDetailStatsLeaders";
    }
}
