/*
 * Turns ship list query fields into a string map.
 */
package com.allano.entity;

import java.util.HashMap;
import java.util.Map;

public class ShipListRequest{

	public Integer User_ID; // optional
	public Integer PageIndex;
	public Integer pageSize;
	public Integer Ship_Type;
	public String Ship_Name;
	
	/**
	 * Resets PageIndex, pageSize and Ship_Type to 1, 20 and 1 first, so caller values for them are
	 * lost; User_ID is added only when non-null, and Ship_Name is never added.
	 */
	public Map<String, String> convertTo() {
		Map<String, String> ret = new HashMap<>();
		PageIndex = 1;
		pageSize = 20;
		Ship_Type = 1;
		if(User_ID != null){
			ret.put("User_ID", User_ID.toString());
		}
		ret.put("PageIndex", PageIndex.toString());
		ret.put("pageSize", pageSize.toString());
		ret.put("Ship_Type", Ship_Type.toString());
		return ret;
	}
}
