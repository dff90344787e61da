/*
 * Checks that ByteData hands back the very array it was given, reports its length as size and
 * byte[] as its class, and rejects null with NullPointerException.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class ByteDataTest {

    @Test
    public void answersForItsBytes() {
        byte[] bytes = {1, 2, 3};
        ByteData data = new ByteData(bytes);
        assertSame(bytes, data.get());
        assertEquals(3, data.getSize());
        assertEquals(byte[].class, data.getDataClass());
    }

    @Test
    public void refusesNull() {
        assertThrows(NullPointerException.class, () -> new ByteData(null));
    }
}
