/*
 * Holds one of three unrelated sets of state in four untyped fields, chosen by the constructor,
 * and each method casts the fields to the type it expects. Built with a parent Scope and an
 * Evaluator, it is a variable scope: names live in the values map, lookups and assignments walk up
 * the parent chain, and resolve hands values to the shared Evaluator. Built with no arguments, its
 * resolver is a dependency map that visit walks for a depth-first ordering. Built with a Context
 * and TaskExecutor, it only stores four WorkManager constraint trackers. Calling a method meant
 * for another setup fails with ClassCastException.
 */
package app.scope;

import android.content.Context;

import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.BatteryChargingTracker;
import androidx.work.impl.constraints.trackers.BatteryNotLowTracker;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.impl.constraints.trackers.NetworkStateTrackerKt;
import androidx.work.impl.constraints.trackers.StorageNotLowTracker;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class Scope {
    public final Object parent;
    public final Object resolver;
    public final Object values;
    public final Object constants;

    /**
     * Every tracker is built from the application context rather than the context passed in. A
     * null context throws NullPointerException with the given parameter name.
     */
    public Scope(final Context context, final TaskExecutor executor) {
        Intrinsics.checkNotNullParameter(context, "context");
        final Context applicationContext = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
        final BatteryChargingTracker parentObject = new BatteryChargingTracker(applicationContext, executor);
        final Context applicationContext2 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext2, "context.applicationContext");
        final BatteryNotLowTracker resolverObject = new BatteryNotLowTracker(applicationContext2, executor);
        final Context applicationContext3 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext3, "context.applicationContext");
        final ConstraintTracker<NetworkState> valuesObject = NetworkStateTrackerKt.NetworkStateTracker(applicationContext3, executor);
        final Context applicationContext4 = context.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext4, "context.applicationContext");
        final StorageNotLowTracker constantsObject = new StorageNotLowTracker(applicationContext4, executor);
        this.parent = parentObject;
        this.resolver = resolverObject;
        this.values = valuesObject;
        this.constants = constantsObject;
    }

    /**
     * The values and constants maps start empty. A null parent marks a root scope and ends every
     * walk up the chain.
     */
    public Scope(final Scope parent, final Evaluator resolver) {
        this.values = new HashMap<>();
        this.constants = new HashMap();
        this.parent = parent;
        this.resolver = resolver;
    }

    /**
     * The resolver maps each node to the list of its dependencies, which visit reads. The pool
     * holds at most 10 lists.
     */
    public Scope() {
        this.parent = new Pools.SimplePool<ArrayList<Object>>(10);
        this.resolver = new SimpleArrayMap<Object, ArrayList<Object>>();
        this.values = new ArrayList();
        this.constants = new HashSet();
    }

    // depth-first ordering; a node met again while still on the current path means a cycle
    public final void visit(final Object node, final ArrayList sorted, final HashSet onPath) {
        // Nodes already emitted are skipped, so shared dependencies appear once. With A→B, A→C and
        // B→C, visit(A) emits C, B, A.
        if (sorted.contains(node)) {
            return;
        }
        if (onPath.contains(node)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        }
        onPath.add(node);
        // A node with no entry in the map has no dependencies and is emitted right away.
        final ArrayList<Object> dependencies = ((SimpleArrayMap<Object, ArrayList<Object>>) this.resolver).getOrDefault(node, null);
        if (dependencies != null) {
            for (int size = dependencies.size(), i = 0; i < size; ++i) {
                this.visit(dependencies.get(i), sorted, onPath);
            }
        }
        // The node leaves the path before being emitted, so a node reached twice through different
        // branches (a diamond) is not mistaken for a cycle.
        onPath.remove(node);
        sorted.add(node);
    }

    public final Value resolveAll(final ArrayValue sequence) {
        Value resolve = Value.UNDEFINED;
        final Iterator<Integer> iterator = sequence.indices();
        while (iterator.hasNext()) {
            // Stops at the first ControlValue result and returns it. Otherwise it returns the last
            // result, or Value.UNDEFINED for an empty sequence.
            resolve = this.resolve(sequence.get(iterator.next()));
            if (resolve instanceof ControlValue) {
                break;
            }
        }
        return resolve;
    }

    /**
     * If the name is unbound here but bound in an ancestor, the write goes to the nearest such
     * ancestor. For example, if root has x=1, child.assign("x",2) changes root's x, while
     * child.assign("y",2) binds y in the child.
     */
    public final void assign(final String name, final Value value) {
        if (!((Map) this.values).containsKey(name)) {
            final Scope scope = (Scope) parent;
            if (scope != null && scope.isDefined(name)) {
                ((Scope) parent).assign(name, value);
                return;
            }
        }
        // Names listed in this scope's constants are left unchanged without any error.
        if (((Map) constants).containsKey(name)) {
            return;
        }
        // A null value unbinds the name locally, so later lookups fall through to the parent or
        // throw.
        if (value == null) {
            ((Map) values).remove(name);
            return;
        }
        ((Map) values).put(name, value);
    }

    /**
     * Always binds in this scope, even when an ancestor has the same name, which shadows the
     * ancestor's binding.
     */
    public final void assignLocal(final String name, final Value value) {
        if (((Map) constants).containsKey(name)) {
            return;
        }
        if (value == null) {
            ((Map) values).remove(name);
            return;
        }
        ((Map) values).put(name, value);
    }

    public final Scope createChild() {
        // The child shares this scope's Evaluator and uses this scope as its parent.
        return new Scope(this, (Evaluator) this.resolver);
    }

    public final boolean isDefined(final String name) {
        // Recurses up the parent chain, so the cost grows with nesting depth.
        if (((Map) values).containsKey(name)) {
            return true;
        }
        final Scope scope = (Scope) parent;
        return scope != null && scope.isDefined(name);
    }

    public final Value lookup(final String name) {
        // Presence is tested with containsKey, so the nearest binding wins over any ancestor's
        // binding.
        if (((Map) values).containsKey(name)) {
            return (Value) ((Map) this.values).get(name);
        }
        final Scope scope = (Scope) parent;
        if (scope == null) {
            // Reached only when no scope in the chain binds the name; the message reads, for
            // example, "count is not defined".
            throw new IllegalArgumentException(String.format("%s is not defined", name));
        }
        return scope.lookup(name);
    }

    public final Value resolve(final Value value) {
        // This scope is passed in so the evaluator resolves names from here outward.
        return ((Evaluator) this.resolver).evaluate(this, value);
    }
}
