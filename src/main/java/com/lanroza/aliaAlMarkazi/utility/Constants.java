/*
 * Holds shared constants and two mutable static flags. The statics are process-wide state and stay
 * null until something assigns them.
 */
package com.lanroza.aliaAlMarkazi.utility;

public class Constants {

    /** Extra that tells MainActivity whether a notification opened the app. */
    public static final String IS_FROM_NOTIFICATION = "IS_FROM_NOTIFICATION";

    /** The platform id that the store and the notification service know Android by. */
    public static final String PLATFORM_ID = "1";

    /** Store flags ("0" or "1") that the one-shot call sets at start-up. */
    public static String REWARD_POINT_ENABLE;
    /**
     * A mutable static field that shares REWARD_POINT_ENABLE's lifecycle and is null until
     * assigned.
     */
    public static String getIs_pickup;
}
