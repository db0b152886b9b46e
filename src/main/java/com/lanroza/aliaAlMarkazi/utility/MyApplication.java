/*
 * Application-wide holder for two tokens kept in plain fields, with no persistence. Both are null
 * until set and are gone when the process ends.
 */
package com.lanroza.aliaAlMarkazi.utility;

import android.app.Application;

/**
 * Holds the tokens that the screens build their store clients from.
 */
public class MyApplication extends Application {

    private String adminToken;
    /**
     * MyHelper.getUserTokenFromSplash sets this only when the token call answers 200 with a body.
     */
    private String userToken;

    public String getAdminToken() {
        return adminToken;
    }

    public void setAdminToken(String adminToken) {
        this.adminToken = adminToken;
    }

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }
}
