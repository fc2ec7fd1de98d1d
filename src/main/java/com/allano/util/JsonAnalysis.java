/*
 * Turns one JSON text into a SocketResponse. parseDiffJson reads the integer dataType and hands
 * the text to Type4 when it equals TYPE, or to Type5 otherwise or when dataType cannot be read.
 * Type4 maps the dataArray array through toType4, and Type5 maps four named arrays through the
 * four other private helpers. Each helper converts the array one element at a time into an entity
 * and skips an element whose keys are missing or unreadable, so one bad record drops out while the
 * rest of the array is kept. Parse errors are logged rather than thrown to the caller.
 */
package com.allano.util;

import android.util.Log;

import com.allano.entity.ShipAttitudeInformation;
import com.allano.entity.ShipDataAttitudeStatistical;
import com.allano.entity.ShipDataFinStabilizerOperationStatistics;
import com.allano.entity.ShipFinStabilizerOperationInformation;
import com.allano.entity.SocketResponse;
import com.allano.entity.Type4;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonAnalysis {

    /**
     * Value of dataType that selects the Type4 path; every other value, and a missing or
     * unreadable dataType, selects Type5.
     */
    private static final int TYPE = 4;

    /**
     * Routes the text and returns whatever the chosen method builds. For example,
     * {"dataType":4,"dataArray":[...]} goes to Type4, while {"dataType":5,...} or a text with no
     * dataType goes to Type5. The text is parsed twice: once here only to read dataType, and again
     * in the chosen method.
     */
    public static SocketResponse parseDiffJson(String json){
        SocketResponse response;

        try {
            JSONObject jsonObject = new JSONObject(json);
            // getInt throws if dataType is absent or is not a number, and that lands in the catch
            // below instead of failing the call.
            int dataType = jsonObject.getInt("dataType");
            if(dataType == TYPE){
                response = Type4(json);
            }else{
                response = Type5(json);
            }
        } catch (Exception e) {
            // A text that is not valid JSON also reaches this line; Type5 then fails its own parse
            // and returns a SocketResponse with none of its lists set by this class.
            response = Type5(json);
        }
        return response;
    }

    /**
     * Fills only type4s and leaves the four Type5 lists as the new SocketResponse has them. If
     * dataArray is missing or is not an array, the catch leaves type4s unset too, so the caller
     * gets the same result as for a text that failed to parse.
     */
    public static SocketResponse Type4(String json) {
        SocketResponse socketResponse = new SocketResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray type4 = jsonObject.getJSONArray("dataArray");
            socketResponse.type4s = toType4(type4);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JSONException", "SocketResponse 解析错误");
        }
        return socketResponse;
    }
    /**
     * Needs all four arrays. The four getJSONArray calls all run before any assignment, so a
     * single missing key leaves every list unset. An exception raised later, inside a helper,
     * keeps the lists already assigned and leaves the later ones unset, because the assignments
     * run in order.
     */
    public static SocketResponse Type5(String json) {
        SocketResponse socketResponse = new SocketResponse();
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONArray jsonArrayShipAttitudeInformation = jsonObject.getJSONArray("ShipAttitudeInformation");
            JSONArray jsonArrayShipFinStabilizerOperationInformation = jsonObject.getJSONArray("ShipFinStabilizerOperationInformation");
            JSONArray jsonArrayShipDataAttitudeStatistical = jsonObject.getJSONArray("ShipDataAttitudeStatistical");
            JSONArray jsonArrayShipDataFinStabilizerOperationStatistics = jsonObject.getJSONArray("ShipDataFinStabilizerOperationStatistics");

            socketResponse.shipAttitudeInformations = toShipAttitudeInformation(jsonArrayShipAttitudeInformation);
            socketResponse.shipFinStabilizerOperationInformations= toShipFinStabilizerOperationInformation(jsonArrayShipFinStabilizerOperationInformation);
            socketResponse.shipDataAttitudeStatisticals = toShipDataAttitudeStatistical(jsonArrayShipDataAttitudeStatistical);
            socketResponse.shipDataFinStabilizerOperationStatisticses = toShipDataFinStabilizerOperationStatistics(jsonArrayShipDataFinStabilizerOperationStatistics);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("JSONException", "SocketResponse 解析错误");
        }
        return socketResponse;
    }

    /**
     * Builds one entity per array element, in index order. A JSONException on an element, such as
     * a missing key or a value that cannot be read as a number, drops only that element. For three
     * elements where the second lacks Ship_Roll_Angle, the list holds two. An empty array gives an
     * empty list.
     */
    private static List<ShipAttitudeInformation> toShipAttitudeInformation(JSONArray jsonArray) {
        List<ShipAttitudeInformation> ShipPoseMessages =
                new ArrayList<ShipAttitudeInformation>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // The cast throws ClassCastException for a string, number or nested-array element.
                // That exception is not a JSONException, so it is not caught here and ends the
                // whole call; it then reaches the catch-all in Type5.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ShipAttitudeInformation shipPoseMessage = new ShipAttitudeInformation();


                shipPoseMessage.ID = jsonObject.getInt("ID");
                shipPoseMessage.Ship_ID = jsonObject.getInt("Ship_ID");
                // getDouble reads a double, and the cast narrows it to float, which keeps about
                // seven significant digits; 1.23456789012 is stored as roughly 1.2345679.
                shipPoseMessage.Ship_Roll_Angle = (float) jsonObject.getDouble("Ship_Roll_Angle");
                shipPoseMessage.Ship_Roll_Angular_Velocity = (float) jsonObject.getDouble("Ship_Roll_Angular_Velocity");
                shipPoseMessage.Ship_Roll_Angular_Acceleration = (float) jsonObject.getDouble("Ship_Roll_Angular_Acceleration");
                shipPoseMessage.Ship_Pitching_Angle = (float) jsonObject.getDouble("Ship_Pitching_Angle");
                shipPoseMessage.Ship_Pitching_Angular_Velocity = (float) jsonObject.getDouble("Ship_Pitching_Angular_Velocity");
                shipPoseMessage.Ship_Pitching_Angular_Acceleration = (float) jsonObject.getDouble("Ship_Pitching_Angular_Acceleration");
                shipPoseMessage.Ship_Heave_Acceleration = (float) jsonObject.getDouble("Ship_Heave_Acceleration");
                shipPoseMessage.Ship_Transverse_Acceleration = (float) jsonObject.getDouble("Ship_Transverse_Acceleration");
                shipPoseMessage.Ship_Longitudinal_Acceleration = (float) jsonObject.getDouble("Ship_Longitudinal_Acceleration");
                shipPoseMessage.Ship_Createtime = jsonObject.getString("Ship_Createtime");
                // The entity is added only after every key has been read, so a partly filled
                // entity is never kept in the list.
                ShipPoseMessages.add(shipPoseMessage);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JSONException", "ShipAttitudeInformation 解析错误");
            }
        }
        // Whenever this method returns, the list is newly built and non-null, even if every
        // element was dropped.
        return ShipPoseMessages;
    }

    /**
     * Follows the same per-element rules as toShipAttitudeInformation, over fourteen keys: ID and
     * Ship_ID as ints, twelve numeric values as floats, and Ship_Createtime as text.
     */
    private static List<ShipFinStabilizerOperationInformation> toShipFinStabilizerOperationInformation(JSONArray jsonArray) {
        List<ShipFinStabilizerOperationInformation> antiRollingFins =
                new ArrayList<ShipFinStabilizerOperationInformation>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ShipFinStabilizerOperationInformation antiRollingFin = new ShipFinStabilizerOperationInformation();


                antiRollingFin.ID = jsonObject.getInt("ID");
                antiRollingFin.Ship_ID = jsonObject.getInt("Ship_ID");
                antiRollingFin.Ship_Front_left_fin_angle = (float) jsonObject.getDouble("Ship_Front_left_fin_angle");
                antiRollingFin.Ship_Front_right_fin_angle = (float) jsonObject.getDouble("Ship_Front_right_fin_angle");
                antiRollingFin.Ship_Posterior_left_fin_angle = (float) jsonObject.getDouble("Ship_Posterior_left_fin_angle");
                antiRollingFin.Ship_Posterior_right_fin_angle = (float) jsonObject.getDouble("Ship_Posterior_right_fin_angle");
                antiRollingFin.Ship_Front_left_turn_fin_pressure = (float) jsonObject.getDouble("Ship_Front_left_turn_fin_pressure");
                antiRollingFin.Ship_Front_right_turn_fin_pressure = (float) jsonObject.getDouble("Ship_Front_right_turn_fin_pressure");
                antiRollingFin.Ship_Rear_left_turn_fin_pressure = (float) jsonObject.getDouble("Ship_Rear_left_turn_fin_pressure");
                antiRollingFin.Ship_Rear_right_turn_fin_pressure = (float) jsonObject.getDouble("Ship_Rear_right_turn_fin_pressure");
                antiRollingFin.Ship_Front_left_motor_current = (float) jsonObject.getDouble("Ship_Front_left_motor_current");
                antiRollingFin.Ship_Front_right_motor_current = (float) jsonObject.getDouble("Ship_Front_right_motor_current");
                antiRollingFin.Ship_Rear_left_motor_current = (float) jsonObject.getDouble("Ship_Rear_left_motor_current");
                antiRollingFin.Ship_Rear_right_motor_current = (float) jsonObject.getDouble("Ship_Rear_right_motor_current");
                // getString is the last read, so an element lacking only Ship_Createtime is still
                // dropped after all its numbers have parsed.
                antiRollingFin.Ship_Createtime = jsonObject.getString("Ship_Createtime");
                antiRollingFins.add(antiRollingFin);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JSONException", "ShipFinStabilizerOperationInformation 解析错误");
            }
        }
        return antiRollingFins;
    }

    /**
     * Follows the same per-element rules over sixteen keys: ID and Ship_ID as ints, twelve floats,
     * Ship_On_line_signal as an int, and Ship_Createtime as text.
     */
    private static List<ShipDataAttitudeStatistical> toShipDataAttitudeStatistical(JSONArray jsonArray) {
        List<ShipDataAttitudeStatistical> shipDataAttitudeStatisticals =
                new ArrayList<ShipDataAttitudeStatistical>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ShipDataAttitudeStatistical shipDataAttitudeStatistical = new ShipDataAttitudeStatistical();


                shipDataAttitudeStatistical.ID = jsonObject.getInt("ID");
                shipDataAttitudeStatistical.Ship_ID = jsonObject.getInt("Ship_ID");
                shipDataAttitudeStatistical.Ship_Roll_angle = (float) jsonObject.getDouble("Ship_Roll_angle");
                shipDataAttitudeStatistical.Ship_Roll_Angle_MAX = (float) jsonObject.getDouble("Ship_Roll_Angle_MAX");
                shipDataAttitudeStatistical.Ship_Rolling_average_period = (float) jsonObject.getDouble("Ship_Rolling_average_period");
                shipDataAttitudeStatistical.Ship_Pitching_Angle = (float) jsonObject.getDouble("Ship_Pitching_Angle");
                shipDataAttitudeStatistical.Ship_Pitching_Angle_MAX = (float) jsonObject.getDouble("Ship_Pitching_Angle_MAX");
                shipDataAttitudeStatistical.Ship_Pitch_Average_period = (float) jsonObject.getDouble("Ship_Pitch_Average_period");
                shipDataAttitudeStatistical.Ship_Heave_Acceleration = (float) jsonObject.getDouble("Ship_Heave_Acceleration");
                shipDataAttitudeStatistical.Ship_Heave_Acceleration_MAX = (float) jsonObject.getDouble("Ship_Heave_Acceleration_MAX");
                shipDataAttitudeStatistical.Ship_Speed = (float) jsonObject.getDouble("Ship_Speed");
                shipDataAttitudeStatistical.Ship_course = (float) jsonObject.getDouble("Ship_course");
                shipDataAttitudeStatistical.Ship_wind_direction = (float) jsonObject.getDouble("Ship_wind_direction");
                shipDataAttitudeStatistical.Ship_wind_speed = (float) jsonObject.getDouble("Ship_wind_speed");
                // Read with getInt, unlike the float keys around it, so a value that cannot be
                // read as a number drops this element the same way a missing key does.
                shipDataAttitudeStatistical.Ship_On_line_signal = jsonObject.getInt("Ship_On_line_signal");
                shipDataAttitudeStatistical.Ship_Createtime = jsonObject.getString("Ship_Createtime");
                shipDataAttitudeStatisticals.add(shipDataAttitudeStatistical);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JSONException", "ShipDataAttitudeStatistical 解析错误");
            }
        }
        return shipDataAttitudeStatisticals;
    }

    /**
     * Follows the same per-element rules over sixteen keys: ID and Ship_ID as ints, thirteen
     * floats ending with Ship_Fin_stabilizer_running_time, and Ship_Createtime as text.
     */
    private static List<ShipDataFinStabilizerOperationStatistics> toShipDataFinStabilizerOperationStatistics(JSONArray jsonArray) {
        List<ShipDataFinStabilizerOperationStatistics> shipDataFinStabilizerOperationStatisticses =
                new ArrayList<ShipDataFinStabilizerOperationStatistics>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                ShipDataFinStabilizerOperationStatistics shipDataFinStabilizerOperationStatistics = new ShipDataFinStabilizerOperationStatistics();


                shipDataFinStabilizerOperationStatistics.ID = jsonObject.getInt("ID");
                shipDataFinStabilizerOperationStatistics.Ship_ID = jsonObject.getInt("Ship_ID");
                shipDataFinStabilizerOperationStatistics.Ship_Front_left_fin_angle = (float) jsonObject.getDouble("Ship_Front_left_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_Front_right_fin_angle = (float) jsonObject.getDouble("Ship_Front_right_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_Posterior_left_fin_angle = (float) jsonObject.getDouble("Ship_Posterior_left_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_Posterior_right_fin_angle = (float) jsonObject.getDouble("Ship_Posterior_right_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_The_left_fin = (float) jsonObject.getDouble("Ship_The_left_fin");
                shipDataFinStabilizerOperationStatistics.Ship_Right_before_the_fin = (float) jsonObject.getDouble("Ship_Right_before_the_fin");
                shipDataFinStabilizerOperationStatistics.Ship_Turn_left_after_the_fin = (float) jsonObject.getDouble("Ship_Turn_left_after_the_fin");
                shipDataFinStabilizerOperationStatistics.Ship_Turn_right_after_the_fin = (float) jsonObject.getDouble("Ship_Turn_right_after_the_fin");
                shipDataFinStabilizerOperationStatistics.Ship_The_left_motor_current = (float) jsonObject.getDouble("Ship_The_left_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_Right_before_the_motor_current = (float) jsonObject.getDouble("Ship_Right_before_the_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_After_the_left_motor_current = (float) jsonObject.getDouble("Ship_After_the_left_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_Right_after_the_motor_current = (float) jsonObject.getDouble("Ship_Right_after_the_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_Fin_stabilizer_running_time = (float) jsonObject.getDouble("Ship_Fin_stabilizer_running_time");
                shipDataFinStabilizerOperationStatistics.Ship_Createtime = jsonObject.getString("Ship_Createtime");
                shipDataFinStabilizerOperationStatisticses.add(shipDataFinStabilizerOperationStatistics);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JSONException", "ShipDataFinStabilizerOperationStatistics 解析错误");
            }
        }
        return shipDataFinStabilizerOperationStatisticses;
    }


    /**
     * Reads the same sixteen keys, in the same order and with the same types, as
     * toShipDataFinStabilizerOperationStatistics, but fills Type4 objects for the dataArray path.
     * A dropped element is logged with the same text as in that method.
     */
    private static List<Type4> toType4(JSONArray jsonArray) {
        List<Type4> Type4s =
                new ArrayList<Type4>();
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                // A fresh Type4 is made for each element, so a dropped element never leaves values
                // behind in the next one.
                Type4 shipDataFinStabilizerOperationStatistics = new Type4();


                shipDataFinStabilizerOperationStatistics.ID = jsonObject.getInt("ID");
                shipDataFinStabilizerOperationStatistics.Ship_ID = jsonObject.getInt("Ship_ID");
                shipDataFinStabilizerOperationStatistics.Ship_Front_left_fin_angle = (float) jsonObject.getDouble("Ship_Front_left_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_Front_right_fin_angle = (float) jsonObject.getDouble("Ship_Front_right_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_Posterior_left_fin_angle = (float) jsonObject.getDouble("Ship_Posterior_left_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_Posterior_right_fin_angle = (float) jsonObject.getDouble("Ship_Posterior_right_fin_angle");
                shipDataFinStabilizerOperationStatistics.Ship_The_left_fin = (float) jsonObject.getDouble("Ship_The_left_fin");
                shipDataFinStabilizerOperationStatistics.Ship_Right_before_the_fin = (float) jsonObject.getDouble("Ship_Right_before_the_fin");
                shipDataFinStabilizerOperationStatistics.Ship_Turn_left_after_the_fin = (float) jsonObject.getDouble("Ship_Turn_left_after_the_fin");
                shipDataFinStabilizerOperationStatistics.Ship_Turn_right_after_the_fin = (float) jsonObject.getDouble("Ship_Turn_right_after_the_fin");
                shipDataFinStabilizerOperationStatistics.Ship_The_left_motor_current = (float) jsonObject.getDouble("Ship_The_left_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_Right_before_the_motor_current = (float) jsonObject.getDouble("Ship_Right_before_the_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_After_the_left_motor_current = (float) jsonObject.getDouble("Ship_After_the_left_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_Right_after_the_motor_current = (float) jsonObject.getDouble("Ship_Right_after_the_motor_current");
                shipDataFinStabilizerOperationStatistics.Ship_Fin_stabilizer_running_time = (float) jsonObject.getDouble("Ship_Fin_stabilizer_running_time");
                shipDataFinStabilizerOperationStatistics.Ship_Createtime = jsonObject.getString("Ship_Createtime");
                // Like the other helpers, the element is added only after all sixteen reads have
                // succeeded.
                Type4s.add(shipDataFinStabilizerOperationStatistics);
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e("JSONException", "ShipDataFinStabilizerOperationStatistics 解析错误");
            }
        }
        return Type4s;
    }
}
