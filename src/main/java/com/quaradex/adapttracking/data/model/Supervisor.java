/*
 * Maps a JSON:API supervisor resource onto four attributes: a department id, a department name,
 * working_from and working_to. All four are kept as plain strings, exactly as the server sent
 * them.
 */
package com.quaradex.adapttracking.data.model;

import com.squareup.moshi.Json;

import moe.banana.jsonapi2.JsonApi;
import moe.banana.jsonapi2.Resource;

@JsonApi(type = "supervisor")
public class Supervisor extends Resource {
  /**
   * The department id is a String rather than a number, so it is kept verbatim, including leading
   * zeros or non-digit text.
   */
  @Json(name = "supervisor_department_id")
  private String supervisor_department_id;
  @Json(name = "department_name")
  private String department_name;
  @Json(name = "working_from")
  private String working_from;
  @Json(name = "working_to")
  private String working_to;

  public Supervisor() {
  }

  public String getSupervisor_department_id() {
    return supervisor_department_id;
  }

  public void setSupervisor_department_id(String supervisor_department_id) {
    this.supervisor_department_id = supervisor_department_id;
  }

  public String getDepartment_name() {
    return department_name;
  }

  public void setDepartment_name(String department_name) {
    this.department_name = department_name;
  }

  public String getWorking_from() {
    return working_from;
  }

  public void setWorking_from(String working_from) {
    this.working_from = working_from;
  }

  public String getWorking_to() {
    return working_to;
  }

  public void setWorking_to(String working_to) {
    this.working_to = working_to;
  }
}
