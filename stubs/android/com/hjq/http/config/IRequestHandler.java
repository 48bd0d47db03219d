/*
 * Stand-in for getActivity's EasyHttp (com.hjq.http, not served): marks the app's handler of
 * request results, given to EasyConfig.setHandler.
 */
package com.hjq.http.config;

public interface IRequestHandler {
}
