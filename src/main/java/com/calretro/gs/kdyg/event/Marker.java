/*
 * Class with no fields or behaviour; an instance carries no data beyond its type.
 */
package com.calretro.gs.kdyg.event;

public final class Marker {

    public Marker() {
    }

}
