/*
 * Plain holder for one popup menu entry: display text plus an id string.
 */
package com.brivefen.rongda.view;

/**
 * TopRightMenu的MenuItem
 */
public class MenuItem {

    public String text;
    public String id;

    public MenuItem() {
    }

    public MenuItem(String text) {
        this.text = text;
    }
}
