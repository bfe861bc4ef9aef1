/*
 * Immutable pair of a long value and a boolean flag, both fixed at construction and read back
 * through their getters.
 */
package com.calretro.gs.kdyg.event;

public final class LongFlagHolder {
    private final long value;
    private final boolean flag;

    public LongFlagHolder(long value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    public final long getValue() {
        return value;
    }

    public final boolean getFlag() {
        return flag;
    }
}
