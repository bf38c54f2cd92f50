/*
 * Holds the permission name string constant used for C2D messaging.
 */
package com.welvelia.zaldevel;

public final class Manifest {
	
	public static final class permission {
		public static final String C2D_MESSAGE = "com.welvelia.activities.permission.C2D_MESSAGE";
	}
}
