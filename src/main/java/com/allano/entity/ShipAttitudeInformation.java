/*
 * Flat record of one ship motion reading: roll and pitch angles, their angular velocities and
 * accelerations, and longitudinal, transverse and heave accelerations as floats, with a string
 * timestamp.
 */
package com.allano.entity;

public class ShipAttitudeInformation {


    public int ID;
    public int Ship_ID;
    public float Ship_Roll_Angle;
    public float Ship_Roll_Angular_Velocity;
    public float Ship_Roll_Angular_Acceleration;
    public float Ship_Pitching_Angle;
    public float Ship_Pitching_Angular_Velocity;
    public float Ship_Pitching_Angular_Acceleration;
    public float Ship_Longitudinal_Acceleration;
    public float Ship_Transverse_Acceleration;
    public float Ship_Heave_Acceleration;
    public String Ship_Createtime;
}
