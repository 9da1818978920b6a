package com.quaradex.adapttracking.data.model;

/**
 * A transfer station's location attribute; nothing reads its members.
 */
public class Location {

    public Location() {
    }
}
