/*
 * Only two outcomes; any other flag text matches no constant.
 */
package com.project.rosewood.bean;

/**
 * Outcome flag of a guest messages reply ("resultStatusFlag").
 */
public enum ResultStatusFlag {
    SUCCESS, FAIL
}
