/*
 * Checks how JsonAnalysis.parseDiffJson turns a socket message into a SocketResponse. A dataType
 * of 4 is expected to fill only type4s, while any other or absent dataType fills the four ship
 * arrays. Broken input is expected to leave the lists null. Messages are built as strings, some
 * ending in a #T1# suffix, from the shared FIN_KEYS and EMPTY_TYPE5 pieces.
 */
package com.allano.util;

import com.allano.entity.SocketResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonAnalysisTest {

    /**
     * Every numeric field of a fin statistics record; finStatistics sets all 13 to one angle, so
     * any key the parser reads yields that same value.
     */
    private static final String[] FIN_KEYS = {"Ship_Front_left_fin_angle", "Ship_Front_right_fin_angle",
            "Ship_Posterior_left_fin_angle", "Ship_Posterior_right_fin_angle", "Ship_The_left_fin",
            "Ship_Right_before_the_fin", "Ship_Turn_left_after_the_fin", "Ship_Turn_right_after_the_fin",
            "Ship_The_left_motor_current", "Ship_Right_before_the_motor_current", "Ship_After_the_left_motor_current",
            "Ship_Right_after_the_motor_current", "Ship_Fin_stabilizer_running_time"};
    /**
     * Body of a message with all four arrays present and empty; tests put an optional dataType in
     * front of it or cut one array out of it.
     */
    private static final String EMPTY_TYPE5 = "\"ShipAttitudeInformation\":[],\"ShipFinStabilizerOperationInformation\":[],"
            + "\"ShipDataAttitudeStatistical\":[],\"ShipDataFinStabilizerOperationStatistics\":[]";

    /**
     * Builds one complete fin statistics record as JSON text with a fixed ID, ship and creation
     * time; for example, angle 12.5 puts 12.5 under each of the 13 keys.
     */
    private static String finStatistics(float angle) throws Exception {
        JSONObject record = new JSONObject().put("ID", 7).put("Ship_ID", 1).put("Ship_Createtime", "2017-05-12 10:22:33");
        for (String key : FIN_KEYS) {
            record.put(key, angle);
        }
        return record.toString();
    }

    @Test
    public void dataTypeFourReadsFinStatisticsAndSkipsIncompleteRecords() throws Exception {
        // The second record carries only an ID, so exactly one of the two records should survive
        // parsing, and no type-5 list is created.
        SocketResponse response = JsonAnalysis.parseDiffJson(
                "{\"dataType\":4,\"dataArray\":[" + finStatistics(12.5f) + ",{\"ID\":8}]}#T1#");
        assertEquals(1, response.type4s.size());
        assertEquals(12.5f, response.type4s.get(0).Ship_Front_left_fin_angle, 0f);
        assertEquals("2017-05-12 10:22:33", response.type4s.get(0).Ship_Createtime);
        assertNull(response.shipAttitudeInformations);
    }

    @Test
    public void otherOrMissingDataTypeReadsTheFourArrays() {
        // Covers both a message with no dataType that carries the #T1# suffix and one with
        // dataType 5 and no suffix.
        for (String json : new String[]{"{" + EMPTY_TYPE5 + "}#T1#", "{\"dataType\":5," + EMPTY_TYPE5 + "}"}) {
            SocketResponse response = JsonAnalysis.parseDiffJson(json);
            assertTrue(response.shipAttitudeInformations.isEmpty());
            assertTrue(response.shipFinStabilizerOperationInformations.isEmpty());
            assertTrue(response.shipDataAttitudeStatisticals.isEmpty());
            assertTrue(response.shipDataFinStabilizerOperationStatisticses.isEmpty());
            assertNull(response.type4s);
        }
    }

    @Test
    public void badInputLeavesListsUnset() {
        // Three failures: a type-5 body missing the ShipDataAttitudeStatistical array, a type-4
        // message with no dataArray, and text that is not JSON; the first shows that one missing
        // array leaves even the present arrays unset.
        String[] bad = {"{\"dataType\":5," + EMPTY_TYPE5.replace("\"ShipDataAttitudeStatistical\":[],", "") + "}",
                "{\"dataType\":4}", "not json#T1#"};
        for (String json : bad) {
            SocketResponse response = JsonAnalysis.parseDiffJson(json);
            assertNull(json, response.shipAttitudeInformations);
            assertNull(json, response.shipDataFinStabilizerOperationStatisticses);
            assertNull(json, response.type4s);
        }
    }
}
