/*
 * Pairs a curtain name with its CurtainNumber data in one mutable object, built through the
 * constructor and changed through setters. Nothing here checks either value, so both may be null.
 */
package com.project.rosewood.models;

import com.project.rosewood.models.MyStayRoomModels.Zones.Curtains.CurtainNumber;

public class CurtainModelAdapter {

    private String curtainName ;
    private CurtainNumber curtainNumber;

    /**
     * Keeps the given references exactly as passed.
     */
    public CurtainModelAdapter(String curtainName, CurtainNumber curtainNumber) {
        this.curtainName = curtainName;
        this.curtainNumber = curtainNumber;
    }

    public String getCurtainName() {
        return curtainName;
    }

    public void setCurtainName(String curtainName) {
        this.curtainName = curtainName;
    }

    public CurtainNumber getCurtainNumber() {
        return curtainNumber;
    }

    public void setCurtainNumber(CurtainNumber curtainNumber) {
        this.curtainNumber = curtainNumber;
    }
}
