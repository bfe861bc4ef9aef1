/*
 * Generic response envelope with a typed Data payload plus a Code and Message.
 */
package com.calretro.gs.kdyg.bean;

public class BaseResult<T> {
    public T Data;
    public int Code;
    public String Message;

}
