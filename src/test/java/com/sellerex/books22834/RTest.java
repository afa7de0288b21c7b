/*
 * Verifies every int field in R's nested classes: each id's top byte must be 0x7f, all fields of
 * one nested class share a second byte no other class uses, and no id value repeats. The two maps
 * keep the first name seen per byte and per id, so a clash names the earlier owner.
 */
package com.sellerex.books22834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class RTest {

    @Test
    public void idsLieInTheAppPackageWithOneTypeByteEachAndNoRepeats() throws Exception {
        assertEquals(0x7f0b001c, R.layout.activity_main);
        Map<Integer, String> typeOwners = new HashMap<>();
        Map<Integer, String> idOwners = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field of a class fixes its type byte; for 0x7f0b001c, (id >> 16) &
                    // 0xff gives 0x0b.
                    typeByte = (id >> 16) & 0xff;
                    assertNull(name, typeOwners.put(typeByte, name));
                }
                assertEquals(name, (int) typeByte, (id >> 16) & 0xff);
                assertNull(name, idOwners.put(id, name));
            }
        }
        // A nested class without fields adds no entry, so this counts only classes that have
        // fields.
        assertEquals(8, typeOwners.size());
    }
}
