/*
 * Stand-in for getActivity's GsonFactory (com.hjq.gson.factory.GsonFactory, not served): the one
 * Gson instance the app parses its responses with.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;

public final class GsonFactory {

    private static final Gson GSON = new Gson();

    private GsonFactory() {}

    public static Gson getSingletonGson() {
        return GSON;
    }
}
