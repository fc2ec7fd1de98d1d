/*
 * Flat record of one fin stabilizer reading: fin pressure and motor current for each of front
 * left, rear left, front right and rear right, plus four fin angles, all floats, with IDs and a
 * string timestamp.
 */
package com.allano.entity;

public class ShipFinStabilizerOperationInformation {


    public int ID;
    public int Ship_ID;
    public float Ship_Front_left_turn_fin_pressure;
    public float Ship_Front_left_motor_current;
    public float Ship_Rear_left_turn_fin_pressure;
    public float Ship_Rear_left_motor_current;
    public float Ship_Front_right_turn_fin_pressure;
    public float Ship_Front_right_motor_current;
    public float Ship_Rear_right_turn_fin_pressure;
    public float Ship_Rear_right_motor_current;
    public float Ship_Posterior_left_fin_angle;
    public float Ship_Posterior_right_fin_angle;
    public float Ship_Front_left_fin_angle;
    public float Ship_Front_right_fin_angle;
    public String Ship_Createtime;
}
