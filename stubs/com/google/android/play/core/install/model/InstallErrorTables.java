// Stand-in for Play in-app updates' install error tables: descriptions and InstallErrorCode constant names by code.
package com.google.android.play.core.install.model;

import java.util.HashMap;

public final class InstallErrorTables {
    public static final HashMap<Integer, String> DESCRIPTIONS = new HashMap<>();
    public static final HashMap<Integer, String> CONSTANT_NAMES = new HashMap<>();

    private static void put(int code, String name, String description) {
        DESCRIPTIONS.put(code, description);
        CONSTANT_NAMES.put(code, name);
    }

    static {
        // No entry exists for code 0, NO_ERROR in InstallErrorCode, so both maps give null for it.
        put(-2, "ERROR_UNKNOWN", "An unknown error occurred.");
        put(-3, "ERROR_API_NOT_AVAILABLE", "The API is not available on this device.");
        put(-4, "ERROR_INVALID_REQUEST", "The request that was sent by the app is malformed.");
        put(-5, "ERROR_INSTALL_UNAVAILABLE", "The install is unavailable to this user or device.");
        put(-6, "ERROR_INSTALL_NOT_ALLOWED", "The download/install is not allowed, due to the current device state (e.g. low battery, low disk space, ...).");
        put(-7, "ERROR_DOWNLOAD_NOT_PRESENT", "The install/update has not been (fully) downloaded yet.");
        put(-8, "ERROR_INSTALL_IN_PROGRESS", "The install is already in progress and there is no UI flow to resume.");
        put(-9, "ERROR_PLAY_STORE_NOT_FOUND", "The Play Store app is either not installed or not the official version.");
        put(-10, "ERROR_APP_NOT_OWNED", "The app is not owned by any user on this device. An app is \"owned\" if it has been acquired from Play.");
        put(-100, "ERROR_INTERNAL_ERROR", "An internal error happened in the Play Store.");
    }
}
