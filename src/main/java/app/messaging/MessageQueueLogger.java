package app.messaging;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.Queue;

import eventlog.EventLogger;
import logdefaults.DefaultQueue;
import logdefaults.DefaultTarget;
import logdefaults.TagSource;

import org.slf4j.event.SubstituteLoggingEvent;
import org.slf4j.helpers.SubstituteLogger;

/**
 * Records each logged message as a SubstituteLoggingEvent on a queue instead of writing it out; the three
 * constructors fill the untyped fields with different kinds of objects.
 */
public final class MessageQueueLogger implements EventLogger {
    public Object tag;
    public Object target;
    public Object queue;

    public MessageQueueLogger(final TagSource tagSource) {
        this.tag = tagSource;
        this.queue =DefaultQueue.INSTANCE;
        this.target = new DefaultTarget();
    }

    @Override
    public final void log(final String message, final Object argument) {
        final Object[] arguments = new Object[] { argument };
        final SubstituteLoggingEvent event = new SubstituteLoggingEvent();
        event.setMessage(message);
        event.setTimeStamp(System.currentTimeMillis());
        // Casts the target to SubstituteLogger, so this throws ClassCastException if the target
        // holds another type.
        event.setLogger((SubstituteLogger) this.target);
        event.setThreadName(Thread.currentThread().getName());
        event.setArgumentArray(arguments);
        ((Queue<SubstituteLoggingEvent>)this.queue).add(event);
    }

    public MessageQueueLogger(SubstituteLogger logger, Queue<SubstituteLoggingEvent> queue) {
        this.target = logger;
        this.tag = logger.getName();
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

    public MessageQueueLogger(ViewPager2 viewPager, RecyclerView.OnScrollListener scrollListener,RecyclerView recyclerView) {
        this.tag=viewPager;
        this.target = scrollListener;
        this.queue = recyclerView;
    }
}
