/*
 * Holds one staff group: nodeid and nodename identify the group, and stafflist holds its Stafflist
 * members. stafflist stays null until it is assigned.
 */
package com.brivefen.rongda.domain.HomeMain;

import java.util.List;

/**
 * 客服人员分组
 */
public class StaffListBean {
    public List<Stafflist> stafflist;
    public int nodeid;
    public String nodename;

    public List<Stafflist> getStafflist() {
        return stafflist;
    }

    public int getNodeid() {
        return nodeid;
    }

    public String getNodename() {
        return nodename;
    }
}
