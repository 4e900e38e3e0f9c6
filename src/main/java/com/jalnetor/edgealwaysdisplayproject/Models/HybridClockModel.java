/*
 * Holds an immutable clock number and size, with equality, hashing and text output based on those
 * two values. The constructor takes five arguments but keeps only the first and third. toString
 * prints fixed text for the font and both alignments.
 */
package com.jalnetor.edgealwaysdisplayproject.Models;

public final class HybridClockModel {
    public final int clockNumber;
    public final int clockSize;

    public HybridClockModel(int clockNumber, int clockFont, int clockSize, int alignmentClockHorizontal, int alignmentClockVertical) {
        this.clockNumber = clockNumber;
        this.clockSize = clockSize;
    }

    public HybridClockModel() {
        // Gives clockNumber 1 and clockSize 50; the other three arguments are not stored.
        this(1, 0, 50, 2, 2);
    }

    /**
     * Compares only clockNumber and clockSize, so any two instances with the same pair are equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HybridClockModel)) {
            return false;
        }
        HybridClockModel hybridModel = (HybridClockModel) obj;
        return this.clockNumber == hybridModel.clockNumber && this.clockSize == hybridModel.clockSize;
    }

    /**
     * Folds clockNumber, 0, clockSize, 2 and 2 with multiplier 31. For the defaults (1, 50), the
     * steps are 31, 961, 1011, 31341, 31343, 971633 and 971635. Equal instances always hash alike.
     */
    public final int hashCode() {
        return Integer.hashCode(2) + ((Integer.hashCode(2) + ((Integer.hashCode(this.clockSize) + ((Integer.hashCode(0) + (Integer.hashCode(this.clockNumber) * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return new StringBuilder("HybridModel(clockNumber=").append(this.clockNumber).append(", ClockFont=0, clockSize=")
                .append(this.clockSize).append(", alignmentClockHorizontal=").append("CENTER").append(", alignmentClockVertical=")
                .append("CENTER").append(')').toString();
    }
}
