/*
 * Splits a member reply by the runtime type of result. A Map becomes a User and leaves message
 * null; anything else becomes message and leaves user null.
 */
package com.project.rosewood.bean;

import java.util.Map;

/**
 * A member reply: "result" is the member when it is an object, an error code when it is a string.
 */
public class ResultUser {
    private User user;
    private String message;

    public ResultUser(Map map) {
        Object result = map.get("result");
        if (result instanceof Map) {
            user = new User((Map) result);
        } else {
            // String.valueOf turns a missing or null result into the text "null"; a number becomes
            // its text form.
            message = String.valueOf(result);
        }
    }

    public User getUser() {
        return user;
    }

    public String getMessage() {
        return message;
    }
}
