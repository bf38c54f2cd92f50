// Stand-in for Realm's io.realm.internal.RealmObjectProxy; no model implements it here, so the models' proxy checks are false.
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
