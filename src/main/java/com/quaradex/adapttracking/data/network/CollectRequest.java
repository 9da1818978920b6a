/*
 * A collect_request resource posted to the server, naming a contractor and the service items
 * taken. Both are set through the setters before the request is wrapped in a document.
 */
package com.quaradex.adapttracking.data.network;

import com.quaradex.adapttracking.data.model.ServiceItem;
import com.squareup.moshi.Json;

import java.util.List;

import moe.banana.jsonapi2.HasMany;
import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

/**
 * What a supervisor collects from a contractor: the service items, whose quantities travel as
 * included resources.
 */
@JsonApi(type = "collect_request")
public class CollectRequest extends Resource {

    @Json(name = "contractor_id")
    private String contractor_id;
    @Json(name = "service_items")
    private HasMany<ServiceItem> service_items;

    public CollectRequest() {
    }

    public void setContractor_id(String contractor_id) {
        this.contractor_id = contractor_id;
    }

    public void setServiceItems(List<ServiceItem> serviceItems) {
        // Wraps the list in a to-many relationship. The items also have to be added as included
        // resources of the outgoing document for their quantities to be sent.
        this.service_items = new HasMany<>(serviceItems);
    }
}
