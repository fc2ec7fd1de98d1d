/*
 * Tests how ConnManager reads its socket. A reply is handed on only when it ends with the "#T1#"
 * mark, however its bytes are split across reads. After the server closes, a new connect sends
 * queued requests on the new socket. The main-looper handler collects each reply's text, and
 * waitUntil runs that looper.
 */
package com.allano.socket;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.allano.AppTestBase;
import com.allano.entity.SocketResponse;
import com.allano.util.JsonAnalysis;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConnManagerTest extends AppTestBase {

    private final List<String> messages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only reply text is kept, and other message codes are ignored.
            if (msg.what == ConnManager.STATE_FROM_SERVER_OK) {
                messages.add((String) msg.obj);
            }
        }
    };

    @Test
    public void handsOnAReplyOnlyWhenItEndsWithTheMark() throws Exception {
        final ConnManager connManager = ConnManager.getInstance();
        connManager.connect(handler);
        waitUntil(connManager::isNetwork);
        // Ask again until a reply comes.
        final long[] asked = {0};
        waitUntil(() -> {
            // Requests are sent again every 500 ms while no reply has come, so a request lost
            // before the back end was ready does not stall the test. asked starts at 0, so the
            // first pass sends at once.
            if (messages.isEmpty() && System.currentTimeMillis() - asked[0] > 500) {
                connManager.putRequest("{\"Ship_ID\":1,\"Type\":9,\"Count\":1,\"Interval\":10,\"U_ID\":1}");
                connManager.putRequest("{\"Ship_ID\":1,\"Type\":5,\"Count\":40,\"Interval\":10,\"U_ID\":1}");
                asked[0] = System.currentTimeMillis();
            }
            return !messages.isEmpty();
        });
        connManager.disConnect();

        for (String message : messages) {
            // The text handed on keeps the mark at its end, and each reply parses into 12 entries
            // in both lists.
            assertTrue(message.length() > 1024);
            assertTrue(message.endsWith("#T1#"));
            SocketResponse response = JsonAnalysis.parseDiffJson(message);
            assertEquals(12, response.shipAttitudeInformations.size());
            assertEquals(12, response.shipDataFinStabilizerOperationStatisticses.size());
        }
    }

    @Test
    public void readsRepliesSplitAnyhowAndReconnectsAfterTheServerCloses() throws Exception {
        ConnManager connManager = ConnManager.getInstance();
        // With a 5 s accept timeout, accept throws instead of hanging if ConnManager never
        // connects.
        try (ServerSocket server = new ServerSocket(0, 2, InetAddress.getByName("127.0.0.1"))) {
            server.setSoTimeout(5000);
            socketPort(server.getLocalPort());
            connManager.connect(handler);
            Socket first = server.accept();
            // A space and a character cut between reads, the mark cut too, then a short read after a
            // whole reply.
            byte[] reply = "{\"a\": \"船\"}#T1#ab".getBytes(StandardCharsets.UTF_8);
            OutputStream out = first.getOutputStream();
            // The 18 bytes go out in five pieces. The first runs up to the space after the colon,
            // and the second is the quote plus the first of the three bytes of 船. The third is its
            // other two bytes through "#T", the fourth is "1#", which completes the mark, and the
            // last is "ab", the start of the next reply.
            int[] cuts = {0, 6, 8, 14, 16};
            for (int i = 0; i < cuts.length; i++) {
                out.write(reply, cuts[i], (i + 1 < cuts.length ? cuts[i + 1] : reply.length) - cuts[i]);
                out.flush();
                // The pauses make it likely that each piece arrives in a separate read.
                Thread.sleep(200);
            }
            // "c#T1#" completes the second reply as "abc#T1#".
            out.write("c#T1#".getBytes(StandardCharsets.UTF_8));
            waitUntil(() -> messages.size() >= 2);
            assertEquals(Arrays.asList("{\"a\": \"船\"}#T1#", "abc#T1#"), messages);

            first.close();
            waitUntil(() -> !connManager.isNetwork());
            connManager.connect(handler);
            Socket second = server.accept();
            waitUntil(connManager::isNetwork);
            connManager.putRequest("{\"Type\":9}");
            second.setSoTimeout(5000);
            InputStream in = second.getInputStream();
            // No sender of the closed connection takes the request: the new one sends it.
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            int b;
            // Reading stops once the request has arrived or at end of stream, and the 5 s read
            // timeout throws if nothing comes.
            while (!sent.toString("UTF-8").endsWith("{\"Type\":9}") && (b = in.read()) >= 0) {
                sent.write(b);
            }
            assertTrue(sent.toString("UTF-8").endsWith("{\"Type\":9}"));
        } finally {
            connManager.disConnect();
        }
    }
}
