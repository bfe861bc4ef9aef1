/*
 * Immutable wrapper for a single int, fixed when the object is built.
 */
package com.calretro.gs.kdyg.event;

public final class IntHolder {
    private final int value;

    public IntHolder(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
