/*
 * Converts a UserAttribute to a safe-parcel object and back. write puts each field under its own
 * numeric id between an object header and its closing call. createFromParcel reads fields up to
 * the end bound set by that header, matches each id, and builds the attribute from what it read.
 * Any field absent from the parcel keeps its default of 0 or null.
 */
package app.measurement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Writes and reads a UserAttribute as a safe parcel, one field id per constructor argument.
 */
public final class UserAttributeCreator implements Parcelable.Creator<UserAttribute> {

    public static void write(final UserAttribute attribute, final Parcel parcel) {
        // beginObjectHeader reserves a length slot and returns its position. finishObjectHeader
        // fills that slot in later, and validateObjectHeader on the reading side turns it into the
        // end bound.
        final int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, attribute.type);
        SafeParcelWriter.writeString(parcel, 2, attribute.name, false);
        SafeParcelWriter.writeLong(parcel, 3, attribute.timestamp);
        // Passing false means a null value writes no field at all, so the reader leaves that field
        // at null.
        SafeParcelWriter.writeLongObject(parcel, 4, attribute.longValue, false);
        // Type 1 attributes keep their value in the Float form, which their constructor reads.
        if (attribute.type == 1 && attribute.doubleValue != null) {
            SafeParcelWriter.writeFloatObject(parcel, 5, attribute.doubleValue.floatValue(), false);
        }
        SafeParcelWriter.writeString(parcel, 6, attribute.stringValue, false);
        SafeParcelWriter.writeString(parcel, 7, attribute.origin, false);
        SafeParcelWriter.writeDoubleObject(parcel, 8, attribute.doubleValue, false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
    }

    @Override
    public UserAttribute createFromParcel(final Parcel parcel) {
        final int end = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        String name = null;
        long timestamp = 0L;
        Long longValue = null;
        Float floatValue = null;
        String stringValue = null;
        String origin = null;
        Double doubleValue = null;
        // Fields may come in any order because each header carries its id and size. An id outside
        // 1 to 8 is skipped over by its size rather than misread.
        while (parcel.dataPosition() < end) {
            final int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: type = SafeParcelReader.readInt(parcel, header); break;
                case 2: name = SafeParcelReader.createString(parcel, header); break;
                case 3: timestamp = SafeParcelReader.readLong(parcel, header); break;
                case 4: longValue = SafeParcelReader.readLongObject(parcel, header); break;
                case 5: floatValue = SafeParcelReader.readFloatObject(parcel, header); break;
                case 6: stringValue = SafeParcelReader.createString(parcel, header); break;
                case 7: origin = SafeParcelReader.createString(parcel, header); break;
                case 8: doubleValue = SafeParcelReader.readDoubleObject(parcel, header); break;
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Throws a parse exception unless reading stopped exactly at the end bound.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new UserAttribute(type, name, timestamp, longValue, floatValue, stringValue, origin, doubleValue);
    }

    @Override
    public UserAttribute[] newArray(final int size) {
        return new UserAttribute[size];
    }
}
