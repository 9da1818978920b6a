/*
 * Maps a JSON:API resource of type action onto four string attributes, each bound to its JSON key
 * by a Moshi @Json name. Area and SubArea reach these objects through their actions relationship.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "action")
public class Action extends Resource {
  @Json(name = "endpoint_url")
  private String endpoint_url;
  @Json(name = "label")
  private String label;
  @Json(name = "bg_color")
  private String bg_color;
  @Json(name = "key")
  private String key;

  /**
   * The public no-argument constructor lets the JSON:API adapter create an instance before filling
   * its fields.
   */
  public Action() {
  }

  public String getEndpoint_url() {
    return endpoint_url;
  }

  public void setEndpoint_url(String endpoint_url) {
    this.endpoint_url = endpoint_url;
  }

  public String getLabel() {
    return label;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getBg_color() {
    return bg_color;
  }

  public void setBg_color(String bg_color) {
    this.bg_color = bg_color;
  }

  public String getKey() {
    return key;
  }

  public void setKey(String key) {
    this.key = key;
  }
}
