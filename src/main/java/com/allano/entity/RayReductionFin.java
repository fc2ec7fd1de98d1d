/*
 * Holds a status message with a success flag and one fin record for a ship, keyed by ID and
 * Ship_ID.
 */
package com.allano.entity;

public class RayReductionFin {

    public MessageEntity Message;

    public FinRaysEntity FinRays;

    public static class MessageEntity {
        public String Message;
        public boolean Success;
    }

    /**
     * Equipment, hydraulic, position and form details are strings. Pair count, handle radius,
     * cylinder bore and shaft diameter are ints and hold whole numbers only. Area and design angle
     * are doubles.
     */
    public static class FinRaysEntity {
        public int ID;
        public int Ship_ID;
        public String Ship_Type_of_electric_control_equipment;
        public String Ship_Mechanical_parts_model;
        public String Ship_System_Hydraulic;
        public String Ship_Hydraulic_unit_model;
        public String Ship_Fin_Installation_Position;
        public String Ship_Ship_Fin_form;
        public int Ship_Fin_Pair_Num;
        public double Ship_Fin_area;
        public String Ship_Product_Number;
        public String Ship_Figure_Number;
        public int Ship_Fin_handle_radius;
        public int Ship_Fin_rotation_cylinder_bore;
        public String Ship_Structural_Form;
        public double Ship_Fin_design_angle;
        public int Ship_Shaft_diameter;
    }
}
