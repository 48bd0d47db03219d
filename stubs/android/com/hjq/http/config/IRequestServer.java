/*
 * Stand-in for getActivity's EasyHttp (com.hjq.http, not served): the server a request goes to.
 */
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestServer {

    String getHost();

    String getPath();

    BodyType getType();
}
