/*
 * Carries the piID and projID of the project being handed over.
 */
package com.brivefen.rongda.event;

/**
 * 项目移交
 */
public class HandoverProjectModel {
    public String piID;
    public String projID;
}
