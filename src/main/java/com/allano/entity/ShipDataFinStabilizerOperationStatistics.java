/*
 * Flat record of fin stabilizer statistics: four motor currents, four fin angles, four further
 * per-fin values and running time as floats, keyed by ID and Ship_ID with a string timestamp.
 * Type4 declares exactly the same fields.
 */
package com.allano.entity;

public class ShipDataFinStabilizerOperationStatistics {


    public int ID;
    public int Ship_ID;
    public float Ship_After_the_left_motor_current;
    public float Ship_Right_after_the_motor_current;
    public float Ship_Right_before_the_motor_current;
    public float Ship_The_left_motor_current;
    public float Ship_Posterior_left_fin_angle;
    public float Ship_Posterior_right_fin_angle;
    public float Ship_Front_left_fin_angle;
    public float Ship_Front_right_fin_angle;
    public float Ship_Turn_left_after_the_fin;
    public float Ship_Turn_right_after_the_fin;
    public float Ship_Right_before_the_fin;
    public float Ship_The_left_fin;
    public float Ship_Fin_stabilizer_running_time;
    public String Ship_Createtime;
}
