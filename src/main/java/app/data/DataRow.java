/*
 * Points at one row of a DataHolder and reads an int column from it. The constructor range-checks
 * the row and stores h0's result for it as windowRow. getEventType uses windowRow and the row
 * index together to read the "event_type" cell, and equality and hashing use both indices plus the
 * holder's identity.
 */
package app.data;

import app.common.SafeParcelReader;

import app.core.CallResult;

import com.google.android.gms.common.data.DataHolder;

import java.util.Arrays;

public abstract class DataRow {
    public final DataHolder holder;
    public final int rowIndex;
    public final int windowRow;

    public DataRow(DataHolder dataHolder, int i) {
        SafeParcelReader.checkNotNull(dataHolder);
        this.holder = dataHolder;
        // An index that is negative or not below D throws IllegalStateException.
        if (i < 0 || i >= dataHolder.D) {
            throw new IllegalStateException();
        }
        this.rowIndex = i;
        this.windowRow = dataHolder.h0(i);
    }

    public final int getEventType() {
        this.holder.i0(this.rowIndex, "event_type");
        return this.holder.z[this.windowRow].getInt(this.rowIndex, this.holder.y.getInt("event_type"));
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof DataRow) {
            DataRow dataRow = (DataRow) obj;
            // Holders are compared by reference, so equal indices in two separate holders count as
            // different rows.
            if (CallResult.areEqual(dataRow.rowIndex, this.rowIndex) && CallResult.areEqual(dataRow.windowRow, this.windowRow) && dataRow.holder == this.holder) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(this.rowIndex), Integer.valueOf(this.windowRow), this.holder});
    }
}
