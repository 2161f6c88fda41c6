package logdefaults;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * The queue that loggers built from a tag alone record into.
 */
public final class DefaultQueue extends ConcurrentLinkedQueue<Object> {
    /**
     * One queue shared by all such loggers; concurrent adds need no extra lock.
     */
    public static final DefaultQueue INSTANCE = new DefaultQueue();
}
