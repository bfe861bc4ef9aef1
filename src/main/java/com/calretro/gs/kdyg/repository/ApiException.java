/*
 * Checked throwable that holds only a message; with a private constructor, only this class can
 * create one.
 */
package com.calretro.gs.kdyg.repository;

public final class ApiException extends Throwable {
    private ApiException(String message) {
        super(message);
    }
}
