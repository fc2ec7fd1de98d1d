/*
 * Flat record of one ship order: IDs and identifying strings, dimensions and coefficients as
 * doubles, owner and shipyard contact strings, and a creation time kept as a string. ShipParameter
 * uses the same field names but types several of them as float or String, so values need
 * conversion to move between the two.
 */
package com.allano.entity;

public class GetShipOrderIntentionList {

	
	public int ID;
	public String Order_Ship_Type;
	public String Order_Ship_Hull_Number;
	public int Order_Ship_ID;
	public String Order_Ship_Name;
	public double Order_Ship_Length;
	public double Order_Ship_Type_Width;
	public double Order_Ship_Draft;
	public double Order_Ship_Square_System;
	public double Order_Ship_Water_Displacement;
	public double Order_Ship_Sea;
	public double Order_Ship_High_Gravity_Center;
	public double Order_Ship_Service_Speed;
	public double Order_Ship_Maximum_Service_Speed;
	public double Order_Ship_Rolling_Cycle;
	public double Order_Ship_Pitch_Period;
	public double Order_Ship_Waterplane_Coefficient;
	public double Order_Ship_Bilge_Keel_Area;
	public double Order_Ship_Roll_After_Roll;
	public double Order_Ship_Deep;
	public double Order_Ship_GM;
	public double Order_Ship_The_Third_Roll_Angle;
	public String Order_Ship_Shipowner;
	public String Order_Ship_Contacts;
	public String Order_Ship_Telephone;
	public String Order_Ship_Fax;
	public String Order_Ship_General_Institute;
	public String Order_Ship_The_Shipyard;
	public String CreateTime;
}
