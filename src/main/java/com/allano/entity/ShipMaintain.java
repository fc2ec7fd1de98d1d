/*
 * Flat record of one ship equipment maintenance entry: fault, repair and feedback details plus
 * owner, contact, institute and shipyard strings, with an integer ID. Three constructors fill it.
 * The empty one is for later field assignment. The second takes the fourteen strings and leaves
 * Ship_Maintenance_ID at 0. The third takes the ID first, followed by the same fourteen strings in
 * the same order.
 */
package com.allano.entity;

public class ShipMaintain {

	public int Ship_Maintenance_ID;	// 船舶维护ID
	public String Ship_Maintenance_Name;	// 设备名称
	public String Ship_Maintenance_Fault_Description;	// 故障描述
	public String Ship_Maintenance_Time;	// 送修时间
	public String Ship_Maintenance_Repair_Personnel;	// 维修人员
	public String Ship_Maintenance_Cause_Failure;	// 故障原因
	public String Ship_Maintenance_Treatment_Result;	// 处理结果
	public String Ship_Maintenance_Feedback_Confirmation;	// 反馈确认
	public String ShipType;	// 船舶种类
	public String Ship_Shipowner;	// 船东
	public String Ship_Contacts;	// 联系人
	public String Ship_Telephone;	// 电话
	public String Ship_Fax;	// 传真
	public String Ship_General_Institute;	// 总院
	public String Ship_The_Shipyard;	// 船厂
	/**
	 * Leaves every field at its default, null for the strings and 0 for the ID, for callers that
	 * assign the fields one by one.
	 */
	public ShipMaintain() {
	}
	/**
	 * All fourteen parameters are strings, so swapping two arguments still compiles and stores the
	 * values in each other's fields; Ship_Maintenance_ID stays 0 here.
	 */
	public ShipMaintain(String ship_Maintenance_Name,
			String ship_Maintenance_Fault_Description,
			String ship_Maintenance_Time,
			String ship_Maintenance_Repair_Personnel,
			String ship_Maintenance_Cause_Failure,
			String ship_Maintenance_Treatment_Result,
			String ship_Maintenance_Feedback_Confirmation, String shipType,
			String ship_Shipowner, String ship_Contacts, String ship_Telephone,
			String ship_Fax, String ship_General_Institute,
			String ship_The_Shipyard) {
		super();
		Ship_Maintenance_Name = ship_Maintenance_Name;
		Ship_Maintenance_Fault_Description = ship_Maintenance_Fault_Description;
		Ship_Maintenance_Time = ship_Maintenance_Time;
		Ship_Maintenance_Repair_Personnel = ship_Maintenance_Repair_Personnel;
		Ship_Maintenance_Cause_Failure = ship_Maintenance_Cause_Failure;
		Ship_Maintenance_Treatment_Result = ship_Maintenance_Treatment_Result;
		Ship_Maintenance_Feedback_Confirmation = ship_Maintenance_Feedback_Confirmation;
		ShipType = shipType;
		Ship_Shipowner = ship_Shipowner;
		Ship_Contacts = ship_Contacts;
		Ship_Telephone = ship_Telephone;
		Ship_Fax = ship_Fax;
		Ship_General_Institute = ship_General_Institute;
		Ship_The_Shipyard = ship_The_Shipyard;
	}
	/**
	 * Same as the string constructor but also sets Ship_Maintenance_ID; for example,
	 * ShipMaintain(5, "Pump", ...) gives ID 5 and the name "Pump".
	 */
	public ShipMaintain(int ship_Maintenance_ID, String ship_Maintenance_Name,
			String ship_Maintenance_Fault_Description,
			String ship_Maintenance_Time,
			String ship_Maintenance_Repair_Personnel,
			String ship_Maintenance_Cause_Failure,
			String ship_Maintenance_Treatment_Result,
			String ship_Maintenance_Feedback_Confirmation, String shipType,
			String ship_Shipowner, String ship_Contacts, String ship_Telephone,
			String ship_Fax, String ship_General_Institute,
			String ship_The_Shipyard) {
		super();
		Ship_Maintenance_ID = ship_Maintenance_ID;
		Ship_Maintenance_Name = ship_Maintenance_Name;
		Ship_Maintenance_Fault_Description = ship_Maintenance_Fault_Description;
		Ship_Maintenance_Time = ship_Maintenance_Time;
		Ship_Maintenance_Repair_Personnel = ship_Maintenance_Repair_Personnel;
		Ship_Maintenance_Cause_Failure = ship_Maintenance_Cause_Failure;
		Ship_Maintenance_Treatment_Result = ship_Maintenance_Treatment_Result;
		Ship_Maintenance_Feedback_Confirmation = ship_Maintenance_Feedback_Confirmation;
		ShipType = shipType;
		Ship_Shipowner = ship_Shipowner;
		Ship_Contacts = ship_Contacts;
		Ship_Telephone = ship_Telephone;
		Ship_Fax = ship_Fax;
		Ship_General_Institute = ship_General_Institute;
		Ship_The_Shipyard = ship_The_Shipyard;
	}

	
}
