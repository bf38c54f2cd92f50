/*
 * Backs the GameDetailQuarterStats model with a row in a Realm table: the int column p, a link
 * tstsg to a GameDetailGameTeamStats row, and a nullable string primary key named primaryKey. The
 * nested column-info class resolves each column key once per schema, and the proxy's columnInfo
 * and proxyState fields share it with every getter and setter. proxyState holds the Realm, the row
 * and the construction flags, taken from the thread-local object context, which every construction
 * site here sets just before building a proxy and clears just after. Static entry points bring
 * data in from JSON objects, JSON streams, unmanaged objects and bulk inserts, and take it out
 * again as detached copies. Each of them threads an identity cache through the nested
 * GameDetailGameTeamStats calls, so an object reached twice, or in a cycle, maps to one row.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.vellator.dfe.models.gamedetail.GameDetailGameTeamStats;
import com.vellator.dfe.models.gamedetail.GameDetailQuarterStats;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed proxy for GameDetailQuarterStats: each accessor reads or writes the bound row directly,
 * so the subclass's own fields are not used for a managed instance.
 */
@SuppressWarnings("all")
public class com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy extends GameDetailQuarterStats
    implements RealmObjectProxy, com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface {

    /**
     * Maps the three property names to their column keys in the "GameDetailQuarterStats" table of
     * one schema, so accessors can use the keys without looking names up on each call.
     */
    static final class GameDetailQuarterStatsColumnInfo extends ColumnInfo {
        /**
         * Column key of the int column p, used by both the accessors and the native insert paths.
         */
        long pColKey;
        /**
         * Column key of the link column tstsg, which points at a GameDetailGameTeamStats row.
         */
        long tstsgColKey;
        /**
         * Column key of the string primary-key column, used both for lookups by key and for the
         * write made when a row is created.
         */
        long primaryKeyColKey;

        /**
         * Reserves room for three columns, then resolves each key from the class's schema entry;
         * here the internal and public names are the same.
         */
        GameDetailQuarterStatsColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GameDetailQuarterStats");
            this.pColKey = addColumnDetails("p", "p", objectSchemaInfo);
            this.tstsgColKey = addColumnDetails("tstsg", "tstsg", objectSchemaInfo);
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean); the superclass copies the shared state and
         * copy(src, this) then fills in the three keys.
         */
        GameDetailQuarterStatsColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns an independent instance, so a caller can get a mutable copy without touching the
         * original.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameDetailQuarterStatsColumnInfo(this, mutable);
        }

        /**
         * Copies only the three key fields; both arguments must be
         * GameDetailQuarterStatsColumnInfo, or the casts throw ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GameDetailQuarterStatsColumnInfo src = (GameDetailQuarterStatsColumnInfo) rawSrc;
            final GameDetailQuarterStatsColumnInfo dst = (GameDetailQuarterStatsColumnInfo) rawDst;
            dst.pColKey = src.pColKey;
            dst.tstsgColKey = src.tstsgColKey;
            dst.primaryKeyColKey = src.primaryKeyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and handed out by getExpectedObjectSchemaInfo, so repeated
     * schema checks reuse the same object.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Taken from the object context in realm$injectObjectContext and not reassigned afterwards;
     * every accessor depends on it.
     */
    private GameDetailQuarterStatsColumnInfo columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the constructor and every accessor dereference
     * it, so the object context must already be set when a proxy is built.
     */
    private ProxyState<GameDetailQuarterStats> proxyState;

    /**
     * Marks construction as finished, so from here on setters take their managed paths, which
     * check the Realm and throw on a primary-key change.
     */
    com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Only the first call has any effect; any later call returns at once, so an existing binding
     * to a row is never replaced.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        // Reads the thread-local context that the caller filled in just before the constructor
        // ran, with the Realm, the row, the column info, the default-value flag and the excluded
        // fields.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GameDetailQuarterStatsColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<GameDetailQuarterStats>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Checks the Realm is still usable on this thread before the read; the column holds a long and
     * is narrowed to int here.
     */
    @SuppressWarnings("cast")
    @Override
    public int realmGet$p() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pColKey);
    }

    /**
     * While under construction, the write happens only if defaults are accepted, and the last
     * argument marks it as a default value. After construction it is a plain checked write to the
     * row.
     */
    @Override
    public void realmSet$p(int value) {
        // Proxies from newProxyInstance accept no defaults, so their under-construction writes
        // return early.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pColKey, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.pColKey, value);
        }
    }

    /**
     * Returns null for an empty link; otherwise it builds a fresh proxy for the target row on each
     * call, not a cached one.
     */
    @SuppressWarnings("cast")
    @Override
    public GameDetailGameTeamStats realmGet$tstsg() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.tstsgColKey)) {
            return null;
        }
        return proxyState.getRealm$realm().get(GameDetailGameTeamStats.class, proxyState.getRow$realm().getLink(columnInfo.tstsgColKey), false, Collections.<String>emptyList());
    }

    /**
     * Sets or clears the link. Only on the construction path is an unmanaged value first copied
     * into this Realm; after construction the value goes straight to checkValidObject with no copy
     * made.
     */
    @Override
    public void realmSet$tstsg(GameDetailGameTeamStats value) {
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // createOrUpdateUsingJsonObject adds "tstsg" here when the JSON holds it, so any
            // default link is skipped and the value from the JSON is set afterwards.
            if (proxyState.getExcludeFields$realm().contains("tstsg")) {
                return;
            }
            // copyToRealmOrUpdate stores the unmanaged object, which therefore needs a primary
            // key, and returns its managed counterpart, so the link points to a real row.
            if (value != null && !RealmObject.isManaged(value)) {
                value = realm.copyToRealmOrUpdate(value);
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.tstsgColKey);
            } else {
                proxyState.checkValidObject(value);
                row.getTable().setLink(columnInfo.tstsgColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().nullifyLink(columnInfo.tstsgColKey);
            } else {
                proxyState.checkValidObject(value);
                proxyState.getRow$realm().setLink(columnInfo.tstsgColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    /**
     * Returns the stored key, which may be null, since the schema declares this primary key
     * nullable.
     */
    @Override
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * The key is written only when the row is created, by createObjectInternal or the
     * OsObjectBuilder. Here it is ignored during construction and throws afterwards, whatever the
     * value.
     */
    @Override
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // primary key cannot be set after set to a valid value
            return;
        } else {
            proxyState.getRealm$realm().checkIfValid();
            throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
        }
    }

    /**
     * Describes three persisted properties and no computed ones. p is a required int, tstsg is an
     * object link to GameDetailGameTeamStats, and primaryKey is the primary key: a string that is
     * not indexed and not required, which is what lets a null key be looked up with findFirstNull.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(NO_ALIAS, "GameDetailQuarterStats", false, 3, 0);
        builder.addPersistedProperty(NO_ALIAS, "p", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedLinkProperty(NO_ALIAS, "tstsg", RealmFieldType.OBJECT, "GameDetailGameTeamStats");
        builder.addPersistedProperty(NO_ALIAS, "primaryKey", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Builds a fresh column-key map for the given schema; every key is looked up by name at that
     * point.
     */
    public static GameDetailQuarterStatsColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameDetailQuarterStatsColumnInfo(schemaInfo);
    }

    /**
     * With update set, a row whose key matches the JSON is reused; otherwise a new row is created
     * with that key. p and tstsg are then applied only if present. For example, with
     * {"primaryKey":"q1","p":3}, update=true and an existing row "q1", that row gets p=3 and its
     * tstsg is left as it was.
     */
    public static GameDetailQuarterStats createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Room for one entry, since the only excludable field is "tstsg".
        final List<String> excludeFields = new ArrayList<String>(1);
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(GameDetailQuarterStats.class);
            final GameDetailQuarterStatsColumnInfo columnInfo = (GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowKey = Table.NO_MATCH;
            // org.json's isNull is also true when the key is missing, so in update mode a JSON
            // with no key looks for the row whose key is null. If none is found, the create branch
            // below throws.
            if (json.isNull("primaryKey")) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowKey != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Binds the found row with defaults refused; the finally block clears the
                    // thread-local context even if construction throws.
                    objectContext.set(realm, table.getUncheckedRow(rowKey), realm.getSchema().getColumnInfo(GameDetailQuarterStats.class), false, Collections.<String> emptyList());
                    obj = new com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        if (obj == null) {
            // Stops the new row's default for tstsg from being set when the JSON will set tstsg
            // explicitly below.
            if (json.has("tstsg")) {
                excludeFields.add("tstsg");
            }
            if (json.has("primaryKey")) {
                if (json.isNull("primaryKey")) {
                    // A JSON null key is a valid value for this nullable key, so a row with a null
                    // key is created. If such a row already exists, what happens is up to
                    // createObjectInternal.
                    obj = (io.realm.com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy) realm.createObjectInternal(GameDetailQuarterStats.class, null, true, excludeFields);
                } else {
                    obj = (io.realm.com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy) realm.createObjectInternal(GameDetailQuarterStats.class, json.getString("primaryKey"), true, excludeFields);
                }
            } else {
                // A key that is absent, as distinct from null, cannot be used to create a row, so
                // the import stops here.
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
        }
        final com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) obj;
        if (json.has("p")) {
            // p is required, so an explicit null throws, while an absent p leaves the value the
            // row already has.
            if (json.isNull("p")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'p' to null.");
            } else {
                objProxy.realmSet$p((int) json.getInt("p"));
            }
        }
        if (json.has("tstsg")) {
            if (json.isNull("tstsg")) {
                objProxy.realmSet$tstsg(null);
            } else {
                // The nested object is created or updated with the same update flag; its own
                // primary-key rules apply, and it is then linked here.
                GameDetailGameTeamStats tstsgObj = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("tstsg"), update);
                objProxy.realmSet$tstsg(tstsgObj);
            }
        }
        return obj;
    }

    /**
     * Reads the stream into an unmanaged object, then hands that object to copyToRealmOrUpdate,
     * which inserts it or overwrites the row with the same key. Unknown names are skipped; a null
     * p throws. The key must appear, though it may be null.
     */
    public static GameDetailQuarterStats createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final GameDetailQuarterStats obj = new GameDetailQuarterStats();
        final com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) obj;
        // Expects the stream to be at the start of an object; the matching endObject below
        // consumes the closing brace.
        reader.beginObject();
        boolean jsonHasPrimaryKey = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("p")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'p' to null.");
                } else {
                    objProxy.realmSet$p((int) reader.nextInt());
                }
            } else if (name.equals("tstsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$tstsg(null);
                } else {
                    // The nested object is read from the same reader, so the reader is at the next
                    // name in this object when the call returns.
                    GameDetailGameTeamStats tstsgObj = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createUsingJsonStream(realm, reader);
                    objProxy.realmSet$tstsg(tstsgObj);
                }
            } else if (name.equals("primaryKey")) {
                // Either a string or a null key counts as present; only an absent key triggers the
                // error after the loop.
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
                jsonHasPrimaryKey = true;
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        // Nothing reaches the Realm until this call; a stream that fails partway through leaves no
        // row for this object.
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row in a proxy without accepting default values. Unlike the other
     * construction sites, it clears the context with no finally block.
     */
    static com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values to avoid creating unexpected objects from RealmModel/RealmList fields
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GameDetailQuarterStats.class), false, Collections.<String> emptyList());
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy obj = new com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns the object unchanged if it is already a live proxy of a Realm at the same path, and
     * returns any cached copy. Otherwise, in update mode, it reuses the row with the same primary
     * key and overwrites it through update; else it creates a row through copy.
     */
    public static GameDetailQuarterStats copyOrUpdate(Realm realm, GameDetailQuarterStatsColumnInfo columnInfo, GameDetailQuarterStats object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A frozen proxy is copied like an unmanaged object, even when it comes from this same
        // Realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) object;
            if (cachedRealmObject.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = cachedRealmObject.realmGet$proxyState().getRealm$realm();
                // A live proxy from another thread is refused before any path comparison, since
                // its data cannot be read here.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // Looks up by the source object itself, so the same unmanaged object met twice during one
        // copy becomes one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (GameDetailQuarterStats) cachedRealmObject;
        }

        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(GameDetailQuarterStats.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowKey = Table.NO_MATCH;
            String value = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$primaryKey();
            if (value == null) {
                rowKey = table.findFirstNull(pkColumnKey);
            } else {
                rowKey = table.findFirstString(pkColumnKey, value);
            }
            if (rowKey == Table.NO_MATCH) {
                // With no row holding this key, the object is created through copy, which still
                // receives the original update flag for its nested objects.
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(rowKey), columnInfo, false, Collections.<String> emptyList());
                    realmObject = new com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy();
                    // Caches the proxy before update runs, so a cycle that leads back to this
                    // object reuses this row.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a row holding p and the primary key, wraps it in a proxy and caches it, then sets
     * the link. The nested object is resolved from the cache or through GameDetailGameTeamStats
     * copyOrUpdate with the same update flag.
     */
    public static GameDetailQuarterStats copy(Realm realm, GameDetailQuarterStatsColumnInfo columnInfo, GameDetailQuarterStats newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GameDetailQuarterStats) cachedRealmObject;
        }

        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) newObject;

        Table table = realm.getTable(GameDetailQuarterStats.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.pColKey, realmObjectSource.realmGet$p());
        // The key has to go in through the builder, because realmSet$primaryKey refuses to set it
        // later.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // Create the underlying object and cache it before setting any object/objectlist references
        // This will allow us to break any circular dependencies by using the object cache.
        Row row = builder.createNewObject();
        // This proxy is already past construction, so the later realmSet$tstsg takes the managed
        // path and needs a managed value, which the cache or copyOrUpdate returns.
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        cache.put(newObject, realmObjectCopy);

        // Finally add all fields that reference other Realm Objects, either directly or through a list
        GameDetailGameTeamStats tstsgObj = realmObjectSource.realmGet$tstsg();
        if (tstsgObj == null) {
            realmObjectCopy.realmSet$tstsg(null);
        } else {
            GameDetailGameTeamStats cachetstsg = (GameDetailGameTeamStats) cache.get(tstsgObj);
            if (cachetstsg != null) {
                realmObjectCopy.realmSet$tstsg(cachetstsg);
            } else {
                realmObjectCopy.realmSet$tstsg(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.GameDetailGameTeamStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailGameTeamStats.class), tstsgObj, update, cache, flags));
            }
        }

        return realmObjectCopy;
    }

    /**
     * Writes the object through native table calls and returns its row key. If a row already holds
     * the key, the insert throws rather than overwrite it. A live proxy of a Realm at the same
     * path returns its own key and writes nothing.
     */
    public static long insert(Realm realm, GameDetailQuarterStats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailQuarterStats.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailQuarterStatsColumnInfo columnInfo = (GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        // A null key is matched against an existing null key too, so a second object with a null
        // key is a duplicate.
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            // Throws, so a duplicate key never reaches the writes below.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the link is followed, so a cycle back to this object gets this row key
        // instead of inserting again.
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.pColKey, rowKey, ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$p(), false);
        GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$tstsg();
        // The row is new, so a null link is left as it is and needs no write.
        if (tstsgObj != null) {
            Long cachetstsg = cache.get(tstsgObj);
            if (cachetstsg == null) {
                // Nested objects go through insert too, so a duplicate key in the linked object
                // also throws.
                cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, tstsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowKey, (Long)cachetstsg, false);
        }
        return rowKey;
    }

    /**
     * Applies the single-object insert rules to each element, reusing one table pointer and one
     * column-info lookup. Elements already in the cache are skipped, so repeats in the iterator
     * are written only once.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameDetailQuarterStats.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailQuarterStatsColumnInfo columnInfo = (GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailQuarterStats object = null;
        while (objects.hasNext()) {
            object = (GameDetailQuarterStats) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy row = (RealmObjectProxy) object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of a Realm at the same path only has its key recorded, so
                        // later links from other elements can point at it.
                        cache.put(object, row.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                } else {
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.pColKey, rowKey, ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$p(), false);
                GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$tstsg();
                if (tstsgObj != null) {
                    Long cachetstsg = cache.get(tstsgObj);
                    if (cachetstsg == null) {
                        cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insert(realm, tstsgObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowKey, (Long)cachetstsg, false);
                }
            }
        }
    }

    /**
     * Like insert, but an existing row with the same key is overwritten rather than rejected.
     * Because that row may hold an old link, a null tstsg clears the link.
     */
    public static long insertOrUpdate(Realm realm, GameDetailQuarterStats object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy row = (RealmObjectProxy) object;
            if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return row.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailQuarterStats.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailQuarterStatsColumnInfo columnInfo = (GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowKey = Table.NO_MATCH;
        Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
        }
        if (rowKey == Table.NO_MATCH) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowKey);
        Table.nativeSetLong(tableNativePtr, columnInfo.pColKey, rowKey, ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$p(), false);
        GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$tstsg();
        if (tstsgObj != null) {
            Long cachetstsg = cache.get(tstsgObj);
            if (cachetstsg == null) {
                // The nested object is upserted too, so a linked object whose key already exists
                // is updated in place.
                cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, tstsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowKey, (Long)cachetstsg, false);
        } else {
            // Clears a link that an earlier write may have left on the reused row.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.tstsgColKey, rowKey);
        }
        return rowKey;
    }

    /**
     * Bulk form of insertOrUpdate: it skips elements already cached and records the keys of live
     * proxies from a Realm at the same path. Each remaining element is upserted with the same
     * overwrite and link-clearing rules.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameDetailQuarterStats.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailQuarterStatsColumnInfo columnInfo = (GameDetailQuarterStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailQuarterStats.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailQuarterStats object = null;
        while (objects.hasNext()) {
            object = (GameDetailQuarterStats) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy row = (RealmObjectProxy) object;
                    if (row.realmGet$proxyState().getRealm$realm() != null && row.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, row.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowKey = Table.NO_MATCH;
                Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowKey = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String)primaryKeyValue);
                }
                if (rowKey == Table.NO_MATCH) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowKey);
                Table.nativeSetLong(tableNativePtr, columnInfo.pColKey, rowKey, ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$p(), false);
                GameDetailGameTeamStats tstsgObj = ((com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) object).realmGet$tstsg();
                if (tstsgObj != null) {
                    Long cachetstsg = cache.get(tstsgObj);
                    if (cachetstsg == null) {
                        cachetstsg = com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.insertOrUpdate(realm, tstsgObj, cache);
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.tstsgColKey, rowKey, (Long)cachetstsg, false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.tstsgColKey, rowKey);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy down to maxDepth levels of links. For example, with maxDepth 0 this
     * object is copied at depth 0, but tstsg is asked for at depth 1, which is more than 0, so the
     * copy's tstsg is null.
     */
    public static GameDetailQuarterStats createDetachedCopy(GameDetailQuarterStats realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // A null source, or a depth past the limit, gives null, which ends the recursion along
        // tstsg.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GameDetailQuarterStats unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GameDetailQuarterStats();
            // Cached before fields are copied, so a link cycle ends at this instance instead of
            // recursing without end.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (GameDetailQuarterStats)cachedObject.object;
            }
            unmanagedObject = (GameDetailQuarterStats) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface unmanagedCopy = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) unmanagedObject;
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface realmSource = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm();

        // Deep copy of p
        unmanagedCopy.realmSet$p(realmSource.realmGet$p());

        // Deep copy of tstsg
        unmanagedCopy.realmSet$tstsg(com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.createDetachedCopy(realmSource.realmGet$tstsg(), currentDepth + 1, maxDepth, cache));

        // Deep copy of primaryKey
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());

        return unmanagedObject;
    }

    /**
     * Overwrites every column of the existing row with the source's values through one builder,
     * then applies them with updateExistingTopLevelObject. It returns the same proxy it was given.
     * Nested objects are always upserted here, whatever update flag the caller had.
     */
    static GameDetailQuarterStats update(Realm realm, GameDetailQuarterStatsColumnInfo columnInfo, GameDetailQuarterStats realmObject, GameDetailQuarterStats newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface realmObjectTarget = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) realmObject;
        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxyInterface) newObject;
        Table table = realm.getTable(GameDetailQuarterStats.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        builder.addInteger(columnInfo.pColKey, realmObjectSource.realmGet$p());

        GameDetailGameTeamStats tstsgObj = realmObjectSource.realmGet$tstsg();
        if (tstsgObj == null) {
            // A null source link clears the row's link rather than leaving the old one.
            builder.addNull(columnInfo.tstsgColKey);
        } else {
            GameDetailGameTeamStats cachetstsg = (GameDetailGameTeamStats) cache.get(tstsgObj);
            if (cachetstsg != null) {
                builder.addObject(columnInfo.tstsgColKey, cachetstsg);
            } else {
                builder.addObject(columnInfo.tstsgColKey, com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.copyOrUpdate(realm, (com_vellator_dfe_models_gamedetail_GameDetailGameTeamStatsRealmProxy.GameDetailGameTeamStatsColumnInfo) realm.getSchema().getColumnInfo(GameDetailGameTeamStats.class), tstsgObj, true, cache, flags));
            }
        }

        // Writes the same key value that copyOrUpdate used to find this row, so the row keeps its
        // identity.
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * Shows the link only as its type name or "null", so printing never walks into the linked
     * object.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GameDetailQuarterStats = proxy[");
        stringBuilder.append("{p:");
        stringBuilder.append(realmGet$p());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tstsg:");
        stringBuilder.append(realmGet$tstsg() != null ? "GameDetailGameTeamStats" : "null");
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

    /**
     * Hashes the Realm path, the table name and the row key with the 17/31 scheme. The long key is
     * folded by XOR-ing its two halves: for a key of 5 the upper half is 0, so it adds 5.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only when both proxies belong to the same Realm path, the same frozen state and the
     * same Realm version, and have the same table and row key. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy aGameDetailQuarterStats = (com_vellator_dfe_models_gamedetail_GameDetailQuarterStatsRealmProxy)o;

        BaseRealm otherRealm = aGameDetailQuarterStats.proxyState.getRealm$realm();
        BaseRealm thisRealm = proxyState.getRealm$realm();
        String path = thisRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (thisRealm.isFrozen() != otherRealm.isFrozen()) return false;
        // Proxies of the same row seen at different versions count as different.
        if (!thisRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aGameDetailQuarterStats.proxyState.getRow$realm().getTable().getName();

        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGameDetailQuarterStats.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * The class name as used for this type's table and schema entry.
     */
    public static String getSimpleClassName() {
        return "GameDetailQuarterStats";
    }

    /**
     * Holds that same name as a compile-time constant.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GameDetailQuarterStats";
    }
}
