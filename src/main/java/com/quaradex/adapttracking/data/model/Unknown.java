/*
 * Empty resource registered under the JSON:API type default, carrying only the base Resource
 * fields.
 */
package com.quaradex.adapttracking.data.model;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "default")
public class Unknown extends Resource {

  public Unknown() {
  }
}
