/*
 * Empty type with no fields, so it carries no data.
 */
package com.calretro.gs.kdyg.bean;

public class Guide {
}
