/*
 * Flat record of one ship order with the same field names as GetShipOrderIntentionList. Only
 * length, width, draft, depth and GM are floats; the coefficients, displacement, sea, speeds,
 * periods and roll values are strings. Those string values hold text as given and must be parsed
 * before any arithmetic.
 */
package com.allano.entity;

public class ShipParameter {



    public int ID;
    public String Order_Ship_Type;
    public String Order_Ship_Hull_Number;
    public int Order_Ship_ID;
    public String Order_Ship_Name;
    public float Order_Ship_Length;
    public float Order_Ship_Type_Width;
    public float Order_Ship_Draft;
    public String Order_Ship_Square_System;
    public String Order_Ship_Water_Displacement;
    public String Order_Ship_Sea;
    public String Order_Ship_High_Gravity_Center;
    public String Order_Ship_Service_Speed;
    public String Order_Ship_Maximum_Service_Speed;
    public String Order_Ship_Rolling_Cycle;
    public String Order_Ship_Pitch_Period;
    public String Order_Ship_Waterplane_Coefficient;
    public String Order_Ship_Bilge_Keel_Area;
    public String Order_Ship_Roll_After_Roll;
    public float Order_Ship_Deep;
    public float Order_Ship_GM;
    public String Order_Ship_The_Third_Roll_Angle;
    public String Order_Ship_Shipowner;
    public String Order_Ship_Contacts;
    public String Order_Ship_Telephone;
    public String Order_Ship_Fax;
    public String Order_Ship_General_Institute;
    public String Order_Ship_The_Shipyard;
    public String CreateTime;
}
