/*
 * Builds string form fields for a ship list query.
 */
package com.allano.service;

import java.util.HashMap;
import java.util.Map;

public class ShipListRequest {

  public Integer User_ID;
  public Integer PageIndex;
  public Integer pageSize;
  public String Ship_Name;
  public Integer Ship_Type;

  /**
   * Resets paging and type to 1, 20 and 1 on each call, so User_ID 7 gives User_ID=7, PageIndex=1,
   * pageSize=20, Ship_Type=1.
   */
  public Map<String,String> convertTo() {
    Map<String,String> ret = new HashMap<>();
    PageIndex = 1;
    pageSize = 20;
    Ship_Type = 1;

    if(User_ID != null)
      ret.put("User_ID", User_ID.toString());

    ret.put("PageIndex", PageIndex.toString());
    ret.put("pageSize", pageSize.toString());
    ret.put("Ship_Type", Ship_Type.toString());

    return ret;
  }

}
