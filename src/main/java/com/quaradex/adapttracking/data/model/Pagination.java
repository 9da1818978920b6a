package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

/**
 * One-based page numbers, boxed so they compare with equals against the screens' Integer pages.
 */
public class Pagination {

    @Json(name = "current_page")
    private Integer current_page;
    @Json(name = "total_pages")
    private Integer total_pages;

    public Pagination() {
    }

    public Integer getCurrent_page() {
        return current_page;
    }

    public Integer getTotal_pages() {
        return total_pages;
    }
}
