/*
 * Immutable wrapper for one long value, fixed when constructed and never changed.
 */
package com.calretro.gs.kdyg.event;

public final class LongHolder {
    private final long value;

    public LongHolder(long value) {
        this.value = value;
    }

    public final long getValue() {
        return value;
    }
}
