/*
 * Describes a JSON:API area resource. Plain attributes are filled by Moshi from their snake_case
 * keys. city and actions are relationships that hold references and must be resolved against the
 * document the resource was read from. getActions does that resolution and returns null when the
 * payload had no actions relationship, whereas getCity hands back the HasOne unresolved.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.HasOne;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "area")
public class Area extends Resource {

    @Json(name = "name")
    private String name;
    @Json(name = "description")
    private String description;
    @Json(name = "created_at")
    private String created_at;
    @Json(name = "is_active")
    private boolean is_active;
    @Json(name = "num_of_open_incidents")
    private int num_of_open_incidents;
    /**
     * The getter and setter share this array reference, so changing an element changes the area's
     * boundaries.
     */
    @Json(name = "area_boundaries")
    private String[] area_boundaries;
    @Json(name = "city")
    private HasOne<City> city;

    @Json(name = "actions")
    private HasMany<Action> actions;

    public Area() {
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
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    /**
     * This boxes the primitive int, so the result is never null, unlike the Integer field in
     * SubArea.
     */
    public Integer getNum_of_open_incidents() {
        return num_of_open_incidents;
    }

    public void setNum_of_open_incidents(int num_of_open_incidents) {
        this.num_of_open_incidents = num_of_open_incidents;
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

    public List<Action> getActions() {
        // This returns null, not an empty list, when no actions relationship was present.
        // Otherwise get(getDocument()) looks the actions up in the owning document.
        return actions != null ? actions.get(getDocument()) : null;
    }
}
