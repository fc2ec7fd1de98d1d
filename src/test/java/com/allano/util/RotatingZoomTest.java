/*
 * Checks that RotatingZoom.bitmapRotatingZoom scales the whole bitmap and that a quarter turn
 * swaps width and height.
 */
package com.allano.util;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class RotatingZoomTest {

    @Test
    public void zoomScalesTheWholeBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(100, 80, Bitmap.Config.ARGB_8888);
        Bitmap bigger = RotatingZoom.bitmapRotatingZoom(bitmap, 0, 2);
        assertEquals(200, bigger.getWidth());
        assertEquals(160, bigger.getHeight());
        // 100 by 80 halved is 50 by 40, and the 90-degree turn then makes it 40 wide and 50 high.
        Bitmap turned = RotatingZoom.bitmapRotatingZoom(bitmap, 90, 0.5f);
        assertEquals(40, turned.getWidth());
        assertEquals(50, turned.getHeight());
    }
}
