/*
 * Checks that the event survives Java serialization. The test writes it into an in-memory byte
 * array and reads it back, then compares the message and all three payload fields with the
 * originals. It also checks that a payload that is not serializable makes writing fail.
 */
package com.android.students.aid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.NotSerializableException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

public class StartPageEventBusTest {
    private static byte[] serialize(StartPageEventBus event) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        new ObjectOutputStream(bytes).writeObject(event);
        return bytes.toByteArray();
    }

    @Test
    public void messageAndPayloadsSurviveSerialization() throws Exception {
        StartPageEventBus event = new StartPageEventBus("start");
        // The 7 autoboxes to an Integer, which is serializable, so after the copy it compares
        // equal to the boxed 7 in assertEquals.
        event.setObject(7);
        event.setObjecta("page");
        event.setObjectb(new int[]{1, 2});
        StartPageEventBus copy = (StartPageEventBus) new ObjectInputStream(
                new ByteArrayInputStream(serialize(event))).readObject();
        assertEquals("start", copy.getMsg());
        assertEquals(7, copy.getObject());
        assertEquals("page", copy.getObjecta());
        // Arrays compare by identity, so the copied int[] is checked by its contents through
        // Arrays.toString.
        assertEquals("[1, 2]", Arrays.toString((int[]) copy.getObjectb()));
    }

    @Test
    public void nonSerializablePayloadFails() {
        StartPageEventBus event = new StartPageEventBus("start");
        // A plain Object does not implement Serializable, so writing this event is expected to
        // throw NotSerializableException.
        event.setObjectb(new Object());
        assertThrows(NotSerializableException.class, () -> serialize(event));
    }
}
