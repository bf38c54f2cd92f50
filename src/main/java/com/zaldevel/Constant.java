package com.zaldevel;

/**
 * Values set at run time. FORTRESS_HOST is the custom-service host the splash reads from the
 * custom-service config (customserv.url); the custom-service paths are appended to it.
 */
public class Constant {

    public static String FORTRESS_HOST = "";
}
