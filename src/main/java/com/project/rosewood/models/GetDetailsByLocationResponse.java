/*
 * Serializable wrapper whose no-argument constructor installs an empty GetDetailsByLocationResult,
 * so getResult is non-null until setResult replaces it.
 */
package com.project.rosewood.models;

import java.io.Serializable;

public class GetDetailsByLocationResponse implements Serializable{

    GetDetailsByLocationResult result;

    public GetDetailsByLocationResponse() {
        setResult(new GetDetailsByLocationResult());
    }

    public GetDetailsByLocationResult getResult() {
        return result;
    }

    public void setResult(GetDetailsByLocationResult result) {
        this.result = result;
    }
}
