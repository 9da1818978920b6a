/*
 * Models the JSON:API transfer_station resource, so a relationship typed with that key
 * deserializes into this class. It carries an active flag, a point range, a creation-time string
 * and a Location embedded as an attribute rather than as a relationship.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "transfer_station")
public class CollectionPoint extends Resource {

    @Json(name = "is_active")
    private boolean is_active;

    /**
     * This is a boxed Integer, so an absent point_range stays null instead of becoming 0.
     */
    @Json(name = "point_range")
    private Integer point_range;

    @Json(name = "created_at")
    private String created_at;

    @Json(name = "location")
    private Location location;

    public CollectionPoint() {
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public Integer getPoint_range() {
        return point_range;
    }

    public void setPoint_range(Integer point_range) {
        this.point_range = point_range;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public Location getLocation() {
        return location;
    }

    public void setLocation(Location location) {
        this.location = location;
    }
}
