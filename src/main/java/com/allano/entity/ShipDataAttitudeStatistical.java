/*
 * Flat record of ship attitude statistics: wind, average periods, current and maximum pitch, roll
 * and heave, speed and course as floats, an integer online signal, and a string timestamp.
 */
package com.allano.entity;

public class ShipDataAttitudeStatistical {


    public int ID;
    public int Ship_ID;
    public float Ship_wind_direction;
    public float Ship_wind_speed;
    public int Ship_On_line_signal;
    public float Ship_Pitch_Average_period;
    public float Ship_Rolling_average_period;
    public float Ship_Pitching_Angle;
    public float Ship_Roll_angle;
    public float Ship_Heave_Acceleration;
    public float Ship_Speed;
    public float Ship_course;
    public float Ship_Pitching_Angle_MAX;
    public float Ship_Roll_Angle_MAX;
    public float Ship_Heave_Acceleration_MAX;
    public String Ship_Createtime;
}
