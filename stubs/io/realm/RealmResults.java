// Stand-in for Realm Java's io.realm.RealmResults (Realm cannot run on the JVM/Robolectric): a live
// list that re-runs its query after every commit and calls its listeners when it changed.
package io.realm;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> implements OrderedRealmCollection<E> {

    private final RealmQuery<E> query;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();
    private List<E> items;
    private List<Object> state;

    RealmResults(RealmQuery<E> query) {
        this.query = query;
        items = query.evaluate();
        state = state();
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }

    public void removeAllChangeListeners() {
        listeners.clear();
    }

    void refresh() {
        items = query.evaluate();
        List<Object> now = state();
        if (now.equals(state)) return;
        state = now;
        for (RealmChangeListener<RealmResults<E>> listener : new ArrayList<>(listeners)) listener.onChange(this);
    }

    /** The objects and their field values, to tell whether a commit changed these results. */
    private List<Object> state() {
        List<Object> state = new ArrayList<>();
        for (E item : items) {
            state.add(item);
            for (Field field : Realm.fields(item.getClass())) {
                Object value = Realm.read(field, item);
                state.add(value instanceof List ? new ArrayList<>((List<?>) value) : value);
            }
        }
        return state;
    }
}
