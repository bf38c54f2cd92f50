// Stand-in for Realm's RealmList: a plain java.util list that Gson can build (public no-arg constructor).
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
        super();
    }
}
