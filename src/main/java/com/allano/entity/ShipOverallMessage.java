/*
 * Holds a status message with a success flag and one ship's principal data: name, type and hull
 * number as strings, with dimensions, displacement, speeds and coefficients as doubles.
 */
package com.allano.entity;

public class ShipOverallMessage {


    public MessageEntity Message;

    public ShipinfoEntity Shipinfo;

    public static class MessageEntity {
        public String Message;
        public boolean Success;
    }

    /**
     * Names differ from the order records: Ship_Square_Coefficient against
     * Order_Ship_Square_System, and Ship_Bilge_keel_area against Order_Ship_Bilge_Keel_Area. There
     * is no roll-after-roll or third roll angle field.
     */
    public static class ShipinfoEntity {
        public int ID;
        public String Ship_Name;
        public String Ship_Type;
        public String Ship_Hull_Number;
        public double Ship_Length;
        public double Ship_Type_Width;
        public double Ship_Draft;
        public double Ship_Square_Coefficient;
        public double Ship_Water_Displacement;
        public double Ship_Sea;
        public double Ship_Waterplane_Coefficient;
        public double Ship_High_Gravity_Center;
        public double Ship_Service_Speed;
        public double Ship_Maximum_Service_Speed;
        public double Ship_Rolling_Cycle;
        public double Ship_Pitch_Period;
        public double Ship_Bilge_keel_area;
        public double Ship_GM;
        public double Ship_Deep;
    }
}
