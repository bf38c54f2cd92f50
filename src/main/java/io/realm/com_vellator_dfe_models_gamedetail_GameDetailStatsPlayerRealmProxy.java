/*
 * Backs a persisted GameDetailStatsPlayer with a Realm table row: this proxy subclass routes every
 * field read and write to the row through column keys held in GameDetailStatsPlayerColumnInfo. Its
 * static helpers describe the expected schema, build objects from JSON, copy unmanaged objects
 * into a Realm, insert rows directly through native table calls, and make detached copies. Each
 * place that constructs a proxy first fills BaseRealm.objectContext with a realm, row and column
 * info and clears it afterwards, and realm$injectObjectContext reads that context. Rows are
 * matched by the nullable string primaryKey column, and a null key is looked up with
 * findFirstNull.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import com.vellator.dfe.models.gamedetail.GameDetailStatsPlayer;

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
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A managed GameDetailStatsPlayer: it has no field storage of its own, and each
 * realmGet$/realmSet$ goes to the row bound in proxyState.
 */
public class com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy extends GameDetailStatsPlayer
    implements RealmObjectProxy, com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface {

    /**
     * Caches the column keys of the five persisted fields, looked up once from the live schema so
     * accessors address columns by key and not by name.
     */
    static final class GameDetailStatsPlayerColumnInfo extends ColumnInfo {
        long pidColKey;
        long player_codeColKey;
        long fnColKey;
        long lnColKey;
        long primaryKeyColKey;

        /**
         * super(5) sizes the info for five columns, and each addColumnDetails call registers one
         * field against the GameDetailStatsPlayer object schema and returns its key.
         */
        GameDetailStatsPlayerColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("GameDetailStatsPlayer");
            this.pidColKey = addColumnDetails("pid", "pid", objectSchemaInfo);
            this.player_codeColKey = addColumnDetails("player_code", "player_code", objectSchemaInfo);
            this.fnColKey = addColumnDetails("fn", "fn", objectSchemaInfo);
            this.lnColKey = addColumnDetails("ln", "ln", objectSchemaInfo);
            this.primaryKeyColKey = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes the mutable flag, then copy(src, this) moves the
         * five keys across.
         */
        GameDetailStatsPlayerColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GameDetailStatsPlayerColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GameDetailStatsPlayerColumnInfo src = (GameDetailStatsPlayerColumnInfo) rawSrc;
            final GameDetailStatsPlayerColumnInfo dst = (GameDetailStatsPlayerColumnInfo) rawDst;
            dst.pidColKey = src.pidColKey;
            dst.player_codeColKey = src.player_codeColKey;
            dst.fnColKey = src.fnColKey;
            dst.lnColKey = src.lnColKey;
            dst.primaryKeyColKey = src.primaryKeyColKey;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class loads and returned unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Set only by realm$injectObjectContext; the accessors read every column key from here.
     */
    private GameDetailStatsPlayerColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields of this proxy. All accessors
     * and equals/hashCode go through it, so it must be set before any of them runs.
     */
    private ProxyState<GameDetailStatsPlayer> proxyState;

    /**
     * Package-private: proxies are only created inside these helpers, after
     * BaseRealm.objectContext has been filled.
     */
    com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Binds the proxy to the realm, row and settings that the caller put into
     * BaseRealm.objectContext. The null check makes a second call a no-op, so a proxy never moves
     * to another row.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (GameDetailStatsPlayerColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<GameDetailStatsPlayer>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Fails through checkIfValid if the realm is closed or unusable, then reads the 64-bit column
     * and narrows it to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$pid() {
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.pidColKey);
    }

    /**
     * While the proxy is still under construction, a write is kept only when acceptDefaultValue is
     * set, and it goes to the table with the default flag true. This lets field initializers seed
     * a newly created row, while wrapping an existing row (acceptDefaultValue false) leaves its
     * data untouched. After construction, the write goes straight to the row once the realm is
     * valid.
     */
    public void realmSet$pid(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.pidColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.pidColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$player_code() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.player_codeColKey);
    }

    /**
     * Same construction rules as realmSet$pid; a null value is written with setNull because this
     * column is declared nullable in the schema.
     */
    public void realmSet$player_code(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.player_codeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.player_codeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.player_codeColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.player_codeColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$fn() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.fnColKey);
    }

    /**
     * Same construction and null handling as realmSet$player_code, for the fn column.
     */
    public void realmSet$fn(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.fnColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.fnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.fnColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.fnColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$ln() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.lnColKey);
    }

    /**
     * Same construction and null handling as realmSet$player_code, for the ln column.
     */
    public void realmSet$ln(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lnColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.lnColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lnColKey);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.lnColKey, value);
    }

    @SuppressWarnings("cast")
    public String realmGet$primaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return (String) proxyState.getRow$realm().getString(columnInfo.primaryKeyColKey);
    }

    /**
     * The key is fixed when the row is created (createObjectInternal, createRowWithPrimaryKey or
     * OsObjectBuilder). A value sent during construction is dropped, and any later call on a valid
     * realm throws RealmException.
     */
    public void realmSet$primaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    /**
     * Describes the table this class expects: its name, not embedded, five persisted and no
     * computed properties. The three booleans of each property mark primary key, indexed and
     * required.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "GameDetailStatsPlayer", false, 5, 0);
        // pid is the only required column, matching its primitive int type; null is rejected on
        // every import path below.
        builder.addPersistedProperty("", "pid", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "player_code", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "fn", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "ln", RealmFieldType.STRING, false, false, false);
        // primaryKey is the primary key but is not required, so one row may hold a null key.
        builder.addPersistedProperty("", "primaryKey", RealmFieldType.STRING, true, false, false);
        return builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Resolves the column keys against the schema that is actually open; the result is what the
     * casts of realm.getSchema().getColumnInfo(...) below expect.
     */
    public static GameDetailStatsPlayerColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new GameDetailStatsPlayerColumnInfo(schemaInfo);
    }

    /**
     * The internal table name, the same as ClassNameHelper.INTERNAL_CLASS_NAME and the schema
     * name.
     */
    public static String getSimpleClassName() {
        return "GameDetailStatsPlayer";
    }

    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "GameDetailStatsPlayer";
    }

    /**
     * Creates or updates one managed object from a JSONObject, applying only the keys present in
     * the JSON. With update set, a row with a matching primaryKey is reused. Otherwise a new row
     * is created and the model's default values are accepted first. Example:
     * {"primaryKey":"a","fn":"X"} with update over an existing "a" changes fn only, and pid,
     * player_code and ln keep their stored values.
     */
    public static GameDetailStatsPlayer createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.<String> emptyList();
        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy obj = null;
        if (update) {
            Table table = realm.getTable(GameDetailStatsPlayer.class);
            GameDetailStatsPlayerColumnInfo columnInfo = (GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class);
            long pkColumnKey = columnInfo.primaryKeyColKey;
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so an update without
            // "primaryKey" searches for the row whose key is null.
            if (json.isNull("primaryKey")) {
                rowIndex = table.findFirstNull(pkColumnKey);
            } else {
                rowIndex = table.findFirstString(pkColumnKey, json.getString("primaryKey"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The try/finally clears the context even if construction throws, so a later
                    // proxy built on this thread cannot bind to this row. acceptDefaultValue is
                    // false, so model defaults never overwrite the existing row.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class), false, Collections.<String> emptyList());
                    obj = new com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row matched; only then is the presence of
        // "primaryKey" enforced.
        if (obj == null) {
            if (!json.has("primaryKey")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
            }
            if (json.isNull("primaryKey")) {
                // A JSON null key creates the row with a null primary key; the true argument
                // accepts default values during construction.
                obj = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy) realm.createObjectInternal(GameDetailStatsPlayer.class, null, true, excludeFields);
            } else {
                obj = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy) realm.createObjectInternal(GameDetailStatsPlayer.class, json.getString("primaryKey"), true, excludeFields);
            }
        }

        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) obj;
        // An absent "pid" leaves the column as is, but an explicit null throws because the column
        // is required.
        if (json.has("pid")) {
            if (json.isNull("pid")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
            }
            objProxy.realmSet$pid((int) json.getInt("pid"));
        }
        if (json.has("player_code")) {
            if (json.isNull("player_code")) {
                objProxy.realmSet$player_code(null);
            } else {
                objProxy.realmSet$player_code((String) json.getString("player_code"));
            }
        }
        if (json.has("fn")) {
            if (json.isNull("fn")) {
                objProxy.realmSet$fn(null);
            } else {
                objProxy.realmSet$fn((String) json.getString("fn"));
            }
        }
        if (json.has("ln")) {
            if (json.isNull("ln")) {
                objProxy.realmSet$ln(null);
            } else {
                objProxy.realmSet$ln((String) json.getString("ln"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged instance, then stores it with copyToRealmOrUpdate.
     * A row with the same key therefore has every column overwritten, and fields missing from the
     * JSON keep whatever values the unmanaged object started with. Unknown names are skipped, and
     * the key must appear, even if its value is null.
     */
    @SuppressWarnings("cast")
    public static GameDetailStatsPlayer createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        final GameDetailStatsPlayer obj = new GameDetailStatsPlayer();
        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface objProxy = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) obj;
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("pid")) {
                // skipValue consumes the null token before the exception, leaving the reader
                // positioned after this value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'pid' to null.");
                } else {
                    objProxy.realmSet$pid((int) reader.nextInt());
                }
            } else if (name.equals("player_code")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$player_code((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$player_code(null);
                }
            } else if (name.equals("fn")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$fn((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$fn(null);
                }
            } else if (name.equals("ln")) {
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$ln((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$ln(null);
                }
            } else if (name.equals("primaryKey")) {
                // Records that the key appeared; a null key is allowed and still counts.
                jsonHasPrimaryKey = true;
                if (reader.peek() != JsonToken.NULL) {
                    objProxy.realmSet$primaryKey((String) reader.nextString());
                } else {
                    reader.skipValue();
                    objProxy.realmSet$primaryKey(null);
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so the position of "primaryKey" among the
        // fields does not matter.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'primaryKey'.");
        }
        return realm.copyToRealmOrUpdate(obj);
    }

    /**
     * Wraps an existing row without writing anything: acceptDefaultValue is false, so field
     * initializers run during construction are discarded.
     */
    static com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy newProxyInstance(BaseRealm realm, Row row) {
        // Ignore default values
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        final List<String> excludeFields = Collections.<String> emptyList();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class), false, excludeFields);
        io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy obj = new io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy();
        objectContext.clear();
        return obj;
    }

    /**
     * Returns a managed object for the given one, choosing between returning it as is, reusing an
     * earlier result from cache, updating the row with the same key, or copying into a new row.
     * The cache maps source objects to their managed results during one import, so an object
     * reached twice is copied once.
     */
    public static GameDetailStatsPlayer copyOrUpdate(Realm realm, GameDetailStatsPlayerColumnInfo columnInfo, GameDetailStatsPlayer object, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A live managed object of the same realm file is returned unchanged. Frozen objects and
        // objects from another file fall through and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null) {
                // Tested before the path, so an object managed on another thread is rejected even
                // when it belongs to a different file.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        GameDetailStatsPlayer realmObject = null;
        BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (GameDetailStatsPlayer) cachedRealmObject;
        } else {
            // Looks for an existing row by the object's key, with null matched through
            // findFirstNull, and wraps it with defaults ignored.
            if (update) {
                Table table = realm.getTable(GameDetailStatsPlayer.class);
                long pkColumnKey = columnInfo.primaryKeyColKey;
                String value = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$primaryKey();
                long rowIndex = Table.NO_MATCH;
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnKey);
                } else {
                    rowIndex = table.findFirstString(pkColumnKey, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
                        realmObject = new com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has this key, so the call falls back to copy, which creates a new
                    // row.
                    update = false;
                }
            }
        }

        // With update still true, realmObject is the proxy found above; otherwise copy builds a
        // new row.
        return (update) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates one new row holding every field of newObject, primary key included, and returns a
     * proxy for it. The cache check first returns an earlier copy of the same source object.
     */
    public static GameDetailStatsPlayer copy(Realm realm, GameDetailStatsPlayerColumnInfo columnInfo, GameDetailStatsPlayer newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GameDetailStatsPlayer) cachedRealmObject;
        }

        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) newObject;
        Table table = realm.getTable(GameDetailStatsPlayer.class);
        // Values are collected in the builder and written in one step by createNewObject; flags is
        // passed on to the builder unchanged.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);

        // Add all non-"object reference" fields
        builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
        builder.addString(columnInfo.player_codeColKey, realmObjectSource.realmGet$player_code());
        builder.addString(columnInfo.fnColKey, realmObjectSource.realmGet$fn());
        builder.addString(columnInfo.lnColKey, realmObjectSource.realmGet$ln());
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());

        // Create the underlying object and cache it
        Row row = builder.createNewObject();
        // Wraps the new row through newProxyInstance, so no default value overwrites the copied
        // data.
        io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy realmObjectCopy = newProxyInstance(realm, row);
        // Recorded so later references to newObject in this import resolve to this row.
        cache.put(newObject, realmObjectCopy);

        return realmObjectCopy;
    }

    /**
     * Writes one object straight into the table and returns its object key without building a
     * proxy. An object already managed by this realm file only returns its key. A key that is
     * already in use makes throwDuplicatePrimaryKeyException throw, so insert never overwrites a
     * row.
     */
    public static long insert(Realm realm, GameDetailStatsPlayer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailStatsPlayer.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsPlayerColumnInfo columnInfo = (GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // The new row is created with its key in place, so the key is never written as a separate
        // column value.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Cached before the field writes, so callers can map the source object to its row key.
        cache.put(object, rowIndex);
        // The false argument writes pid as a normal value and not as a default.
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$pid(), false);
        String realmGet$player_code = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$player_code();
        // Null strings are skipped: the row is new, so each of these columns keeps the value it
        // was created with.
        if (realmGet$player_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.player_codeColKey, rowIndex, realmGet$player_code, false);
        }
        String realmGet$fn = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$fn();
        if (realmGet$fn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fnColKey, rowIndex, realmGet$fn, false);
        }
        String realmGet$ln = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$ln();
        if (realmGet$ln != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lnColKey, rowIndex, realmGet$ln, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert for one table: the table, pointer and column keys are resolved once for
     * the whole iterator. Objects already in cache are skipped, so a repeated object is handled
     * once. A taken key still throws, leaving the rows written so far in place.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameDetailStatsPlayer.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsPlayerColumnInfo columnInfo = (GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailStatsPlayer object = null;
        while (objects.hasNext()) {
            object = (GameDetailStatsPlayer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    // An object already managed by this realm file is only mapped to its existing
                    // key.
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$primaryKey();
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
                Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$pid(), false);
                String realmGet$player_code = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$player_code();
                if (realmGet$player_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.player_codeColKey, rowIndex, realmGet$player_code, false);
                }
                String realmGet$fn = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$fn();
                if (realmGet$fn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fnColKey, rowIndex, realmGet$fn, false);
                }
                String realmGet$ln = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$ln();
                if (realmGet$ln != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lnColKey, rowIndex, realmGet$ln, false);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same key is reused instead of throwing, and every column is
     * rewritten. Null strings are written with nativeSetNull so stale values are cleared: an
     * existing row with fn "A" and an object with fn null ends with fn null.
     */
    public static long insertOrUpdate(Realm realm, GameDetailStatsPlayer object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(GameDetailStatsPlayer.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsPlayerColumnInfo columnInfo = (GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        long rowIndex = Table.NO_MATCH;
        Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$primaryKey();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
        }
        // Only a missing key creates a row; an existing row keeps its object key, which is
        // returned.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$pid(), false);
        String realmGet$player_code = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$player_code();
        if (realmGet$player_code != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.player_codeColKey, rowIndex, realmGet$player_code, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.player_codeColKey, rowIndex, false);
        }
        String realmGet$fn = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$fn();
        if (realmGet$fn != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fnColKey, rowIndex, realmGet$fn, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fnColKey, rowIndex, false);
        }
        String realmGet$ln = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$ln();
        if (realmGet$ln != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.lnColKey, rowIndex, realmGet$ln, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.lnColKey, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insertOrUpdate, with the same cache skipping as the bulk insert and
     * overwrite-on-match as the single insertOrUpdate; no duplicate-key exception is raised.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(GameDetailStatsPlayer.class);
        long tableNativePtr = table.getNativePtr();
        GameDetailStatsPlayerColumnInfo columnInfo = (GameDetailStatsPlayerColumnInfo) realm.getSchema().getColumnInfo(GameDetailStatsPlayer.class);
        long pkColumnKey = columnInfo.primaryKeyColKey;
        GameDetailStatsPlayer object = null;
        while (objects.hasNext()) {
            object = (GameDetailStatsPlayer) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = Table.NO_MATCH;
                Object primaryKeyValue = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$primaryKey();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, (String) primaryKeyValue);
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.pidColKey, rowIndex, ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$pid(), false);
                String realmGet$player_code = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$player_code();
                if (realmGet$player_code != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.player_codeColKey, rowIndex, realmGet$player_code, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.player_codeColKey, rowIndex, false);
                }
                String realmGet$fn = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$fn();
                if (realmGet$fn != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fnColKey, rowIndex, realmGet$fn, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fnColKey, rowIndex, false);
                }
                String realmGet$ln = ((com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) object).realmGet$ln();
                if (realmGet$ln != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.lnColKey, rowIndex, realmGet$ln, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.lnColKey, rowIndex, false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged copy of a managed object, with the cache shared across one detach call.
     * Depth beyond maxDepth or a null object gives null.
     */
    public static GameDetailStatsPlayer createDetachedCopy(GameDetailStatsPlayer realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GameDetailStatsPlayer unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new GameDetailStatsPlayer();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Each cache entry remembers the shallowest depth at which its object was copied. A
            // copy made at the same or a shallower depth is reused as is, while a shallower visit
            // refills the same instance and lowers minDepth. Example: copied first at depth 2 and
            // reached again at depth 1, the fields are copied again and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (GameDetailStatsPlayer) cachedObject.object;
            }
            unmanagedObject = (GameDetailStatsPlayer) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface unmanagedCopy = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) unmanagedObject;
        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface realmSource = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) realmObject;
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();

        // All five fields are copied, the primary key included, so the detached object can later
        // be matched to its row again by key.
        unmanagedCopy.realmSet$pid(realmSource.realmGet$pid());
        unmanagedCopy.realmSet$player_code(realmSource.realmGet$player_code());
        unmanagedCopy.realmSet$fn(realmSource.realmGet$fn());
        unmanagedCopy.realmSet$ln(realmSource.realmGet$ln());
        unmanagedCopy.realmSet$primaryKey(realmSource.realmGet$primaryKey());

        return unmanagedObject;
    }

    /**
     * Overwrites the existing row behind realmObject with every field of newObject and returns
     * realmObject itself. updateExistingTopLevelObject applies the builder's values, the primary
     * key among them, to the row matching that key, with flags passed to the builder.
     */
    static GameDetailStatsPlayer update(Realm realm, GameDetailStatsPlayerColumnInfo columnInfo, GameDetailStatsPlayer realmObject, GameDetailStatsPlayer newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface realmObjectTarget = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) realmObject;
        com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface realmObjectSource = (com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxyInterface) newObject;
        Table table = realm.getTable(GameDetailStatsPlayer.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addInteger(columnInfo.pidColKey, realmObjectSource.realmGet$pid());
        builder.addString(columnInfo.player_codeColKey, realmObjectSource.realmGet$player_code());
        builder.addString(columnInfo.fnColKey, realmObjectSource.realmGet$fn());
        builder.addString(columnInfo.lnColKey, realmObjectSource.realmGet$ln());
        builder.addString(columnInfo.primaryKeyColKey, realmObjectSource.realmGet$primaryKey());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    /**
     * An invalid (deleted or closed) object prints "Invalid object" without touching its row;
     * otherwise each field is printed in schema order, with null strings shown as "null".
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GameDetailStatsPlayer = proxy[");
        stringBuilder.append("{pid:");
        stringBuilder.append(realmGet$pid());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{player_code:");
        stringBuilder.append(realmGet$player_code() != null ? realmGet$player_code() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fn:");
        stringBuilder.append(realmGet$fn() != null ? realmGet$fn() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ln:");
        stringBuilder.append(realmGet$ln() != null ? realmGet$ln() : "null");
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
     * Combines realm path, table name and object key, the identity that equals also compares, so
     * equal proxies hash alike. The last step folds the 64-bit key into an int by XOR of its
     * halves: key 5 gives 5.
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
     * Two proxies are equal when they point to the same row of the same file and table at the same
     * version, with the same frozen state; field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means a proxy never equals an unmanaged GameDetailStatsPlayer,
        // even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;

        io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy aGameDetailStatsPlayer = (io.realm.com_vellator_dfe_models_gamedetail_GameDetailStatsPlayerRealmProxy)o;

        BaseRealm otherRealm = aGameDetailStatsPlayer.proxyState.getRealm$realm();
        BaseRealm currentRealm = proxyState.getRealm$realm();
        String path1 = currentRealm.getPath();
        String path2 = otherRealm.getPath();
        if (path1 != null ? !path1.equals(path2) : path2 != null) return false;
        // A frozen and a live proxy of the same row are not equal, and neither are proxies read at
        // different versions of the file.
        if (currentRealm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!currentRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName1 = proxyState.getRow$realm().getTable().getName();
        String tableName2 = aGameDetailStatsPlayer.proxyState.getRow$realm().getTable().getName();
        if (tableName1 != null ? !tableName1.equals(tableName2) : tableName2 != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aGameDetailStatsPlayer.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
