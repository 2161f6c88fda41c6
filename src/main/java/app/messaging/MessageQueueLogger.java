package app.messaging;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Queue;

import eventdelegate.DelegateLogger;
import eventlog.EventLogger;
import eventrecord.RecordedEvent;
import logdefaults.DefaultQueue;
import logdefaults.DefaultTarget;
import logdefaults.TagSource;

/**
 * Records each logged message as a RecordedEvent on a queue instead of writing it out; the three
 * constructors fill the untyped fields with different kinds of objects.
 */
public final class MessageQueueLogger implements EventLogger {
    public Object tag;
    public Object target;
    public Object queue;

    public MessageQueueLogger(final TagSource o) {
        this.tag = o;
        this.queue =DefaultQueue.INSTANCE;
        this.target = new DefaultTarget();
    }

    @Override
    public final void log(final String s, final Object o) {
        final Object[] arguments = new Object[] { o };
        final RecordedEvent event = new RecordedEvent();
        System.currentTimeMillis();
        // Casts the target to DelegateLogger, so this throws ClassCastException if the target
        // holds another type.
        event.logger = (DelegateLogger) this.target;
        Thread.currentThread().getName();
        event.arguments = arguments;
        ((Queue<RecordedEvent>)this.queue).add(event);
    }

    public MessageQueueLogger(DelegateLogger g, Queue<RecordedEvent> queue) {
        this.target = g;
        this.tag = g.name;
        this.queue = queue;
    }

    @Override
    public final String getTag() {
        // Casts the tag to String, so getTag throws if the tag was set to a non-String object.
        return (String)this.tag;
    }

    @Override
    public final boolean isEnabled() {
        return true;
    }

    public MessageQueueLogger(ViewPager2 context, androidx.viewpager2.widget.c_2 dial,RecyclerView recyclerView) {
        this.tag=context;
        this.target = dial;
        this.queue = recyclerView;
    }
}
