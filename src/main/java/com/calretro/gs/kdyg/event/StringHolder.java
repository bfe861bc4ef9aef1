/*
 * Immutable wrapper for one String, set once in the constructor and read back unchanged.
 */
package com.calretro.gs.kdyg.event;

public final class StringHolder {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
