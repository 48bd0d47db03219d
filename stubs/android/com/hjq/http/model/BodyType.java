/*
 * Stand-in for getActivity's EasyHttp (com.hjq.http, not served): how a request body is encoded.
 */
package com.hjq.http.model;

public enum BodyType {
    /** application/x-www-form-urlencoded */
    FORM
}
