/*
 * Serializable flat record of numeric IDs plus string time, role, push type, option and body.
 */
package com.allano.entity;

import java.io.Serializable;

public class GetRepairNotice implements Serializable{

	public int ID;
	public int ShipID;
	public String CreateTime;
	public String UserRole;
	public String PushType;
	public String OptionName;
	public String PushBody;

}
