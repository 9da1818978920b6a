package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * A supervisor service that a contractor's action points at, with the items it collects.
 */
@JsonApi(type = "service")
public class Service extends Resource {

    @Json(name = "service_items")
    private HasMany<ServiceItem> service_items;

    public Service() {
    }

    public List<ServiceItem> getServiceItems() {
        return service_items.get(getDocument());
    }
}
