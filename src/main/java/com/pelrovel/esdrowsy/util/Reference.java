/*
 * Holds constant identifiers for the mod: its id, display name, version and game version range
 * string.
 */
package com.pelrovel.esdrowsy.util;

public class Reference {
    
    public static final String MOD_ID = "esdrowsy";
	public static final String NAME = "Drowsy";          // mod name
	public static final String VERSION = "1.0.2";
	public static final String MC_VERSION = "[1.18.2]";
}
