/*
 * Stand-in for com.game.sdk.db.impl.AgentDbDao (the game SDK, not served by any registry). The app
 * only asks for the instance; it holds nothing.
 */
package com.game.sdk.db.impl;

import android.content.Context;

public class AgentDbDao {
    private static AgentDbDao instance;

    public static synchronized AgentDbDao getInstance(Context context) {
        if (instance == null) {
            instance = new AgentDbDao();
        }
        return instance;
    }
}
