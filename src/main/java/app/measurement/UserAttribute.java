/*
 * Parcelable user attribute holding a name, timestamp, origin and a value kept in a long, double
 * or string slot. The general constructor takes every field directly and, for type 1, widens a
 * float into the double slot. The other constructors build type 2 records from a stored attribute
 * or a plain value, choosing the slot by the value's runtime class. getValue returns the first
 * non-null slot, and parcel writing is delegated to the companion creator.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class UserAttribute extends AbstractSafeParcelable {
    public static final Parcelable.Creator<UserAttribute> CREATOR;
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String origin;

    public UserAttribute(final int type, final String name, final long timestamp, final Long longValue, final Float floatValue, final String stringValue, final String origin, final Double doubleValue) {
        this.type = type;
        this.name = name;
        this.timestamp = timestamp;
        this.longValue = longValue;
        // For type 1 the float argument fills the double slot and the double argument is ignored;
        // for example 2.5f becomes 2.5, and a null float gives null.
        if (type == 1) {
            Double converted;
            if (floatValue != null) {
                converted = floatValue.doubleValue();
            }
            else {
                converted = null;
            }
            this.doubleValue = converted;
        }
        else {
            this.doubleValue = doubleValue;
        }
        this.stringValue = stringValue;
        this.origin = origin;
    }

    public UserAttribute(final StoredAttribute attribute) {
        // Delegates to the value-based constructor, so the stored value must be null, Long, String
        // or Double.
        this(attribute.name, attribute.timestamp, attribute.value, attribute.origin);
    }

    public UserAttribute(final String name, final long timestamp, final Object o, final String origin) {
        // A null or empty name throws before any field is set.
        Preconditions.checkNotEmpty(name);
        this.type = 2;
        this.name = name;
        this.timestamp = timestamp;
        this.origin = origin;
        // A null value is allowed and leaves all three slots null, so getValue returns null.
        if (o == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (o instanceof Long) {
            this.longValue = (Long)o;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (o instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String)o;
            return;
        }
        if (o instanceof Double) {
            this.longValue = null;
            this.doubleValue = (Double)o;
            this.stringValue = null;
            return;
        }
        // Other boxed types are rejected rather than converted; for example Integer 5 or Float
        // 1.5f throws here.
        throw new IllegalArgumentException("User attribute given of un-supported type");
    }

    public final Object getValue() {
        // Checks long, then double, then string; if the general constructor filled more than one
        // slot, the long wins.
        if (this.longValue != null) {
            return this.longValue;
        }
        if (this.doubleValue != null) {
            return this.doubleValue;
        }
        if (this.stringValue != null) {
            return this.stringValue;
        }
        return null;
    }

    @Override
    public final void writeToParcel(final Parcel parcel, final int flags) {
        UserAttributeCreator.write(this, parcel);
    }

    static {
        // CREATOR is the Parcelable factory Android uses to rebuild instances from a parcel.
        CREATOR = new UserAttributeCreator();
    }
}
