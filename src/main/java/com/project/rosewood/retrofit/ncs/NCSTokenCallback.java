/*
 * Single-method listener that receives a token as a plain string.
 */
package com.project.rosewood.retrofit.ncs;

public interface NCSTokenCallback {

    public void callback(String token);
}
