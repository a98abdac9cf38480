/*
 * Base class for objects that save themselves as a binary record. Subclasses implement write and
 * read by calling the protected put and get helpers here, and read must call the matching getters
 * in exactly the order and types that write used, because the stream carries no field names or
 * tags. Scalars are written at fixed widths. Byte arrays, strings, bitmaps and lists are written
 * as an int count or length followed by their content. Nested objects are written as a presence
 * byte followed by the object's own write output, so records can nest to any depth. Subclasses
 * also supply a file path through getFilePath.
 */
package com.valtevio.mxx.limitart.define;

import android.graphics.Bitmap;

import com.valtevio.mxx.limitart.util.StringUtil;
import com.valtevio.mxx.view.util.ImageUtil;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 缓存对象
 **/
public abstract class CacheObj {
    /**
     * 获取文件路径
     *
     * @return 文件路径
     */
    public abstract String getFilePath();

    /**
     * 写入对象
     *
     * @param buffer 输出流
     * @throws Exception 异常
     */
    public abstract void write(DataOutputStream buffer) throws Exception;

    /**
     * 读取对象
     *
     * @param buffer 输入流
     * @throws Exception 异常
     */
    public abstract void read(DataInputStream buffer) throws Exception;

    /**
     * Writes a flag byte, 0 for null and 1 otherwise, then the nested object's own write output;
     * getMessageMeta reads this layout back.
     */
    protected final void putMessageMeta(DataOutputStream buffer, CacheObj meta) throws Exception {
        if (meta == null) {
            putByte(buffer, (byte) 0);
        } else {
            putByte(buffer, (byte) 1);
            meta.write(buffer);
        }
    }

    /**
     * Any nonzero flag creates a fresh instance through clazz.newInstance, so the class needs an
     * accessible no-argument constructor; that instance then reads its own fields from the same
     * stream.
     */
    protected final <T extends CacheObj> T getMessageMeta(DataInputStream buffer, Class<T> clazz)
            throws Exception {
        byte len = getByte(buffer);
        T meta = null;
        if (len == 0) {
            meta = null;
        } else {
            meta = clazz.newInstance();
            meta.read(buffer);
        }
        return meta;
    }

    /**
     * Null and empty strings both go out as a zero length, so getString returns an empty string
     * for either. Other text is encoded in the platform default charset, so the reading side must
     * use the same charset. For example, "ab" in an ASCII-compatible charset becomes int 2 plus
     * two bytes, six bytes in all.
     */
    protected final void putString(DataOutputStream buffer, String value) throws IOException {
        if (StringUtil.isEmptyOrNull(value)) {
            putBytes(buffer, null);
            return;
        }
        byte[] bytes = value.getBytes();
        putBytes(buffer, bytes);
    }

    protected final String getString(DataInputStream buffer) throws IOException {
        byte[] bytes = getBytes(buffer);
        // getBytes returns null for a zero length, and this maps it to an empty string, so callers
        // never receive null.
        return bytes == null ? new String("") : new String(bytes);
    }

    /**
     * The scalar put/get pairs below call DataOutputStream/DataInputStream directly, which use
     * big-endian fixed widths: long and double 8 bytes, int and float 4, short and char 2, byte
     * and boolean 1.
     */
    protected final void putLong(DataOutputStream buffer, long value) throws IOException {
        buffer.writeLong(value);
    }

    protected final long getLong(DataInputStream buffer) throws IOException {
        return buffer.readLong();
    }

    protected final void putInt(DataOutputStream buffer, int value) throws IOException {
        buffer.writeInt(value);
    }

    protected final int getInt(DataInputStream buffer) throws IOException {
        return buffer.readInt();
    }

    protected final void putByte(DataOutputStream buffer, byte value) throws IOException {
        buffer.writeByte(value);
    }

    protected final byte getByte(DataInputStream buffer) throws IOException {
        return buffer.readByte();
    }

    protected final void putBoolean(DataOutputStream buffer, boolean value) throws IOException {
        buffer.writeBoolean(value);
    }

    protected final boolean getBoolean(DataInputStream buffer) throws IOException {
        return buffer.readBoolean();
    }

    protected final void putFloat(DataOutputStream buffer, float value) throws IOException {
        buffer.writeFloat(value);
    }

    protected final float getFloat(DataInputStream buffer) throws IOException {
        return buffer.readFloat();
    }

    protected final void putDouble(DataOutputStream buffer, double value) throws IOException {
        buffer.writeDouble(value);
    }

    protected final double getDouble(DataInputStream buffer) throws IOException {
        return buffer.readDouble();
    }

    protected final void putShort(DataOutputStream buffer, short value) throws IOException {
        buffer.writeShort(value);
    }

    protected final short getShort(DataInputStream buffer) throws IOException {
        return buffer.readShort();
    }

    protected final void putChar(DataOutputStream buffer, char value) throws IOException {
        buffer.writeChar(value);
    }

    protected final char getChar(DataInputStream buffer) throws IOException {
        return buffer.readChar();
    }

    /**
     * Writes an int count, then each array through putBytes; a null list and an empty list both
     * write count 0. A null or empty element is written as length 0 and comes back from getBytess
     * as a null entry.
     */
    protected final void putBytess(DataOutputStream buffer, List<byte[]> list) throws IOException {
        if (list == null || list.isEmpty()) {
            putInt(buffer, 0);
        } else {
            putInt(buffer, list.size());
            for (byte[] bt : list) {
                putBytes(buffer, bt);
            }
        }
    }

    /**
     * Returns a list in every case, never null; a count of 0 gives an empty list.
     */
    protected final List<byte[]> getBytess(DataInputStream buffer) throws IOException {
        List<byte[]> list = new ArrayList<byte[]>();
        int len = getInt(buffer);
        if (len != 0) {
            for (int i = 0; i < len; i++) {
                list.add(getBytes(buffer));
            }
        }
        return list;
    }

    /**
     * Writes an int length, then the raw bytes. A null array and a zero-length array produce the
     * same output.
     */
    protected final void putBytes(DataOutputStream buffer, byte[] bytes) throws IOException {
        if (bytes == null || bytes.length == 0) {
            putInt(buffer, 0);
        } else {
            putInt(buffer, bytes.length);
            buffer.write(bytes);
        }
    }

    protected final byte[] getBytes(DataInputStream buffer) throws IOException {
        int len = getInt(buffer);
        byte[] bytes = null;
        // A zero length reads back as null, not as an empty array.
        if (len == 0) {
            bytes = null;
        } else {
            bytes = new byte[len];
            // readFully waits until all len bytes have been read and throws EOFException if the
            // stream ends first.
            buffer.readFully(bytes, 0, len);
        }
        return bytes;
    }

    /**
     * putInts through putChars share one layout: an int count, then each element at its fixed
     * width. For example, [5, 7] writes 4+4+4 = 12 bytes. Elements are unboxed as they are
     * written.
     */
    protected final void putInts(DataOutputStream buffer, List<Integer> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (Integer temp : value) {
                buffer.writeInt(temp);
            }
        }
    }

    protected final List<Integer> getInts(DataInputStream buffer) throws IOException {
        List<Integer> list = new ArrayList<Integer>();
        int len = buffer.readInt();
        // A count of zero or less gives an empty list; the list getters below follow the same
        // rule.
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readInt());
        }
        return list;
    }

    protected final void putLongs(DataOutputStream buffer, List<Long> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (Long temp : value) {
                buffer.writeLong(temp);
            }
        }
    }

    protected final List<Long> getLongs(DataInputStream buffer) throws IOException {
        List<Long> list = new ArrayList<Long>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readLong());
        }
        return list;
    }

    protected final void putFloats(DataOutputStream buffer, List<Float> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (Float temp : value) {
                buffer.writeFloat(temp);
            }
        }
    }

    protected final List<Float> getFloats(DataInputStream buffer) throws IOException {
        List<Float> list = new ArrayList<Float>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readFloat());
        }
        return list;
    }

    protected final void putDoubles(DataOutputStream buffer, List<Double> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (Double temp : value) {
                buffer.writeDouble(temp);
            }
        }
    }

    protected final List<Double> getDoubles(DataInputStream buffer) throws IOException {
        List<Double> list = new ArrayList<Double>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readDouble());
        }
        return list;
    }

    protected final void putBooleans(DataOutputStream buffer, List<Boolean> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (boolean temp : value) {
                buffer.writeBoolean(temp);
            }
        }
    }

    protected final List<Boolean> getBooleans(DataInputStream buffer) throws IOException {
        List<Boolean> list = new ArrayList<Boolean>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readBoolean());
        }
        return list;
    }

    protected final void putShorts(DataOutputStream buffer, List<Short> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (Short temp : value) {
                buffer.writeShort(temp);
            }
        }
    }

    protected final List<Short> getShorts(DataInputStream buffer) throws IOException {
        List<Short> list = new ArrayList<Short>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readShort());
        }
        return list;
    }

    protected final void putChars(DataOutputStream buffer, List<Character> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (Character temp : value) {
                buffer.writeChar(temp);
            }
        }
    }

    protected final List<Character> getChars(DataInputStream buffer) throws IOException {
        List<Character> list = new ArrayList<Character>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(buffer.readChar());
        }
        return list;
    }

    /**
     * Each entry goes through putString, so it is length-prefixed, and a null or empty entry reads
     * back as an empty string.
     */
    protected final void putStrings(DataOutputStream buffer, List<String> value) throws IOException {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (String temp : value) {
                putString(buffer, temp);
            }
        }
    }

    protected final List<String> getStrings(DataInputStream buffer) throws IOException {
        List<String> list = new ArrayList<String>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            list.add(getString(buffer));
        }
        return list;
    }

    /**
     * Reads an int length and, only when it is positive, that many bytes, which
     * ImageUtil.bytes2Bimap turns into the result. A length of 0 returns null without calling
     * ImageUtil.
     */
    protected final Bitmap getBitmap(DataInputStream buffer) throws IOException {
        int readInt = buffer.readInt();
        Bitmap bitmap = null;
        if (readInt > 0) {
            byte[] buffers = new byte[readInt];
            buffer.readFully(buffers, 0, readInt);
            bitmap = ImageUtil.bytes2Bimap(buffers);
        }
        return bitmap;
    }

    /**
     * Null writes length 0, which getBitmap reads as null. Otherwise the bytes from
     * ImageUtil.b2byte are written after their length.
     */
    protected final void putBitmap(DataOutputStream buffer, Bitmap value) throws IOException {
        if (value == null) {
            buffer.writeInt(0);
        } else {
            byte[] b2byte = ImageUtil.b2byte(value, false);
            buffer.writeInt(b2byte.length);
            buffer.write(b2byte);
        }
    }

    /**
     * Each element is written with putMessageMeta, so every entry has its own presence flag and a
     * null element reads back as null.
     */
    protected final <T extends CacheObj> void putMessageMetas(DataOutputStream buffer, List<T> value)
            throws Exception {
        if (value == null || value.isEmpty()) {
            buffer.writeInt(0);
        } else {
            buffer.writeInt(value.size());
            for (T temp : value) {
                putMessageMeta(buffer, temp);
            }
        }
    }

    /**
     * Each entry is read with getMessageMeta using the same clazz, so the list can contain nulls,
     * and every non-null entry is a new clazz instance whatever subclass was written.
     */
    protected final <T extends CacheObj> List<T> getMessageMetas(DataInputStream buffer, Class<T> clazz)
            throws Exception {
        List<T> list = new ArrayList<T>();
        int len = buffer.readInt();
        if (len <= 0) {
            return list;
        }
        for (int i = 0; i < len; i++) {
            T cc = getMessageMeta(buffer, clazz);
            list.add(cc);
        }
        return list;
    }
}
