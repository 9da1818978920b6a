/*
 * Models a JSON:API sub_area resource with descriptive attributes, counts held as strings, and
 * relationships to a city, actions, contractors and a parent sub area. The three relationship
 * getters behave differently when the relationship is absent: getActions throws
 * NullPointerException, getParentSubArea returns null and getContractors returns a new empty list.
 * is_active and num_of_open_incidents are boxed, so they can be null.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import java.util.ArrayList;
import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "sub_area")
public class SubArea extends Resource {

    @Json(name = "name")
    private String name;

    @Json(name = "description")
    private String description;
    @Json(name = "created_at")
    private String created_at;
    @Json(name = "is_active")
    private Boolean is_active;
    @Json(name = "num_of_open_incidents")
    private Integer num_of_open_incidents;
    @Json(name = "area_boundaries")
    private String[] area_boundaries;
    @Json(name = "city")
    private HasOne<City> city;
    @Json(name = "actions")
    private HasMany<Action> actions;
    @Json(name = "contractors")
    private HasMany<User> contractors;

    private HasOne<SubArea> parentSubArea;

    private String number_of_streets;
    private String number_of_residential_units;
    private String number_of_commercial_units;
    private String number_of_buildings;
    /**
     * Unlike the other counts, this one is an Integer rather than a String.
     */
    private Integer child_sub_areas_count;

    public SubArea() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public boolean isIs_active() {
        // This unboxes is_active, so a sub area read without that attribute throws
        // NullPointerException here.
        return is_active;
    }

    public void setIs_active(boolean isActive) {
        is_active = isActive;
    }

    public Integer getNum_of_open_incidents() {
        return num_of_open_incidents;
    }

    /**
     * The setter takes a primitive int and boxes it, so setting it always leaves a non-null value.
     */
    public void setNum_of_open_incidents(int numOfOpenIncidents) {
        num_of_open_incidents = numOfOpenIncidents;
    }

    public String[] getArea_boundaries() {
        return area_boundaries;
    }

    public void setArea_boundaries(String[] area_boundaries) {
        this.area_boundaries = area_boundaries;
    }

    public HasOne<City> getCity() {
        return city;
    }

    public void setCity(HasOne<City> city) {
        this.city = city;
    }

    public String getNumber_of_buildings() {
        return number_of_buildings;
    }

    public void setNumber_of_buildings(String number_of_buildings) {
        this.number_of_buildings = number_of_buildings;
    }

    public String getNumber_of_commercial_units() {
        return number_of_commercial_units;
    }

    public void setNumber_of_commercial_units(String number_of_commercial_units) {
        this.number_of_commercial_units = number_of_commercial_units;
    }

    public String getNumber_of_residential_units() {
        return number_of_residential_units;
    }

    public void setNumber_of_residential_units(String number_of_residential_units) {
        this.number_of_residential_units = number_of_residential_units;
    }

    public String getNumber_of_streets() {
        return number_of_streets;
    }

    public void setNumber_of_streets(String number_of_streets) {
        this.number_of_streets = number_of_streets;
    }

    public Integer getChild_sub_areas_count() {
        return child_sub_areas_count;
    }

    public void setChild_sub_areas_count(Integer child_sub_areas_count) {
        this.child_sub_areas_count = child_sub_areas_count;
    }

    public List<Action> getActions() {
        // There is no null check, so a missing actions relationship throws here, unlike
        // Area.getActions, which returns null.
        return actions.get(getDocument());
    }

    public SubArea getParentSubArea() {
        // Returns null when no parent relationship was read.
        return parentSubArea != null ? parentSubArea.get(getDocument()) : null;
    }

    public List<User> getContractors() {
        // A fresh empty ArrayList comes back when contractors is absent, so callers can iterate
        // without a null check; changes to that list are stored nowhere.
        return contractors != null ? contractors.get(getDocument()) : new ArrayList<User>();
    }

}
