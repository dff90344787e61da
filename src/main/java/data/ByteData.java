/*
 * Wraps a fixed byte array as a DataResource whose size is the array length and whose release does
 * nothing.
 */
package data;

import util.Checks;

import resource.DataResource;

public class ByteData implements DataResource {
    private final byte[] bytes;

    public ByteData(byte[] bytes) {
        this.bytes = (byte[]) Checks.notNull(bytes);
    }

    @Override
    public void release() {
    }

    @Override
    public int getSize() {
        return bytes.length;
    }

    @Override
    public Class getDataClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        // Returns the array held in the field itself, so changes made by a caller show in later
        // calls.
        return bytes;
    }
}
