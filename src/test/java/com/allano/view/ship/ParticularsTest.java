/*
 * Checks that the ship overview and fin particulars screens show the values loaded for the ship
 * given by the "Ship_ID" extra. The fin screen also receives "Ship_NAME". Each test waits until
 * one field shows its loaded value and then reads the other fields without waiting. That only
 * holds if all the fields are filled in the same update.
 */
package com.allano.view.ship;

import android.content.Intent;

import com.allano.AppTestBase;
import com.allano.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class ParticularsTest extends AppTestBase {

    @Test
    public void shipParticularsComeFromGetShipInfo() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShipOverallActivity.class).putExtra("Ship_ID", 1);
        final ShipOverallActivity activity = Robolectric.buildActivity(ShipOverallActivity.class, intent).setup().get();
        // The name field is the one waited on; the ID, length and GM fields are asserted right
        // after it.
        waitUntil(() -> "船名：远望一号".equals(text(activity, R.id.ship_overall_name_tv)));
        assertEquals("船舶ID：1", text(activity, R.id.ship_overall_id_tv));
        assertEquals("189.9", text(activity, R.id.ship_overall_shiplong));
        assertEquals("2.35", text(activity, R.id.ship_overall_gm));
    }

    @Test
    public void finParticularsComeFromGetFinRays() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RayReductionFinActivity.class)
                .putExtra("Ship_ID", 1).putExtra("Ship_NAME", "远望一号");
        final RayReductionFinActivity activity = Robolectric.buildActivity(RayReductionFinActivity.class, intent).setup().get();
        // The structure text marks that the fin data has arrived; the map number and area are read
        // after it.
        waitUntil(() -> "固定式".equals(text(activity, R.id.ray_reduction_structure_tv)));
        assertEquals("船名：远望一号", text(activity, R.id.ray_reduction_name_tv));
        assertEquals("2", text(activity, R.id.ray_reduction_mapno_tv));
        assertEquals("6.5", text(activity, R.id.ray_reduction_area_tv));
    }
}
