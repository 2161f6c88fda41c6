/*
 * Values are kept in an ArrayList that get reads by position.
 */
package app.scope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * An ordered sequence of values, read by index.
 */
public final class ArrayValue implements Value {
    public final List<Value> values = new ArrayList<>();

    /**
     * The positions are built at call time, so values added later are not included; three values
     * give 0, 1, 2.
     */
    public final Iterator<Integer> indices() {
        final List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            indices.add(i);
        }
        return indices.iterator();
    }

    public final Value get(final int index) {
        return values.get(index);
    }
}
