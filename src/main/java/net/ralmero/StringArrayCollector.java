/*
 * Appends every element of each String array it receives to the shared list, in order.
 * CompositeKeyManager uses it to gather server aliases from all its managers.
 */
package net.ralmero;

import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

public final class StringArrayCollector implements Consumer {
    public final List list;
    
    public StringArrayCollector(final List list) {
        this.list = list;
    }
    
    @Override
    public final void accept(Object obj) {
        this.list.addAll(Arrays.asList((String[])obj));
    }
}
