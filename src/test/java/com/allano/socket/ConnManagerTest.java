package com.allano.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.allano.AppTestBase;
import com.allano.entity.SocketResponse;
import com.allano.util.JsonAnalysis;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConnManagerTest extends AppTestBase {

    @Test
    public void handsOnAReplyOnlyWhenItEndsWithTheMark() throws Exception {
        final List<String> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == ConnManager.STATE_FROM_SERVER_OK) {
                    messages.add((String) msg.obj);
                }
            }
        };
        final ConnManager connManager = ConnManager.getInstance();
        connManager.connect(handler);
        waitUntil(connManager::isNetwork);
        // A sender left over from an earlier connection may take one request and drop it, so ask
        // again until a reply comes.
        final long[] asked = {0};
        waitUntil(() -> {
            if (messages.isEmpty() && System.currentTimeMillis() - asked[0] > 500) {
                connManager.putRequest("{\"Ship_ID\":1,\"Type\":9,\"Count\":1,\"Interval\":10,\"U_ID\":1}");
                connManager.putRequest("{\"Ship_ID\":1,\"Type\":5,\"Count\":40,\"Interval\":10,\"U_ID\":1}");
                asked[0] = System.currentTimeMillis();
            }
            return !messages.isEmpty();
        });
        connManager.disConnect();

        for (String message : messages) {
            assertTrue(message.length() > 1024);
            assertTrue(message.endsWith("#T1#"));
            SocketResponse response = JsonAnalysis.parseDiffJson(message);
            assertEquals(12, response.shipAttitudeInformations.size());
            assertEquals(12, response.shipDataFinStabilizerOperationStatisticses.size());
        }
    }
}
