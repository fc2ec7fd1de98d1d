/*
 * Checks that MessageNotice and Alert parsed by Gson from sample replies can be written with Java
 * serialization, which throws if any nested object is not Serializable.
 */
package com.allano.entity;

import com.google.gson.Gson;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

import static org.junit.Assert.assertTrue;

public class EntitiesTest {

    private static int serializedSize(Serializable parsed) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(parsed);
        }
        // The size is read after the stream is closed, so data the stream still buffered has
        // reached bytes.
        return bytes.size();
    }

    @Test
    public void parsedNoticesAndAlarmsCanBePassedBetweenScreens() throws IOException {
        Gson gson = new Gson();
        assertTrue(serializedSize(gson.fromJson("{\"Message\":{\"Message\":\"获取成功\",\"Success\":true},"
                + "\"L_Announcement\":[{\"ID\":1,\"Title\":\"通知\"}]}", MessageNotice.class)) > 0);
        assertTrue(serializedSize(gson.fromJson("{\"Message\":{\"Message\":\"获取成功\",\"Success\":true},"
                + "\"L_AlarmNotification\":[{\"ID\":1,\"Title\":\"横摇角超限\",\"WarnIndex\":2}]}", Alert.class)) > 0);
    }
}
