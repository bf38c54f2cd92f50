// Stand-in for Realm's RealmQuery: filters and sorts the in-memory store of the Realm stand-in.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

/**
 * A query over the stored objects of one class, built like Realm's: conditions are joined by AND; {@link #or()}
 * joins the conditions before it and after it by OR (AND binds tighter); {@link #beginGroup()} ... {@link #endGroup()}
 * brackets conditions. Field paths are Java field names, "h.tid" follows a link. Values compare with equals, numbers
 * by value (an Integer filter matches an int field). {@link #findAll()} returns copies in a mutable list.
 */
public class RealmQuery<E> {

    private final Realm realm;
    private final Class<E> cls;
    /** Open groups; each group is a list of OR-ed terms, each term a list of AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();
    private Comparator<E> order;

    RealmQuery(Realm realm, Class<E> cls) {
        this.realm = realm;
        this.cls = cls;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldPath, Object value) {
        return add(object -> same(Realm.valueAt(object, fieldPath), value));
    }

    public RealmQuery<E> in(String fieldPath, Object[] values) {
        return add(object -> {
            Object value = Realm.valueAt(object, fieldPath);
            for (Object candidate : values) {
                if (same(value, candidate)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        return add(matcher(groups.pop()));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldPath, Sort sortOrder) {
        Comparator<E> byField = Comparator.comparing(object -> (Comparable) Realm.valueAt(object, fieldPath),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        order = sortOrder == Sort.DESCENDING ? byField.reversed() : byField;
        return this;
    }

    public List<E> findAll() {
        Predicate<Object> matcher = matcher(groups.getLast());
        List<E> result = new ArrayList<>();
        for (E object : realm.copiesOf(cls)) {
            if (matcher.test(object)) {
                result.add(object);
            }
        }
        if (order != null) {
            result.sort(order);
        }
        return result;
    }

    public E findFirst() {
        List<E> all = findAll();
        return all.isEmpty() ? null : all.get(0);
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return object -> group.stream().anyMatch(term -> term.stream().allMatch(condition -> condition.test(object)));
    }

    private static boolean same(Object value, Object filter) {
        if (value instanceof Number && filter instanceof Number) {
            return ((Number) value).doubleValue() == ((Number) filter).doubleValue();
        }
        return value == null ? filter == null : value.equals(filter);
    }
}
