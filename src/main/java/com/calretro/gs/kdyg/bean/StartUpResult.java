/*
 * Response envelope whose Data holds one StartUp payload.
 */
package com.calretro.gs.kdyg.bean;

public class StartUpResult extends BaseResult<StartUp> {
}
