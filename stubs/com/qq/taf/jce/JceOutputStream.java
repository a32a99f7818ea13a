// Stand-in for the JCE (TAF) runtime's JceOutputStream: a tag-length-value encoder, in the format
// JceInputStream reads.
//
// Every value starts with a head: one byte holding the tag in the high nibble and the type in the
// low nibble; tags 15 to 255 put 15 in the nibble and the tag in a second byte. Integers take the
// smallest width that holds them (0 takes no body), big-endian. Strings and byte arrays are a
// varint length and the bytes; a list is a varint count and its elements at tag 0; a map is a
// varint count and its entries, key at tag 0 and value at tag 1; a struct is its fields between
// STRUCT_BEGIN and a STRUCT_END head. A null value writes nothing, so its tag reads as absent.
package com.qq.taf.jce;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public class JceOutputStream {
    /**
     * These type codes differ from the JCE runtime's, where 0 to 5 are byte, short, int, long,
     * float and double, 6 and 7 are strings with one- and four-byte lengths, 8 a map, 9 a list, 10
     * and 11 begin and end a struct, 12 the zero value and 13 a byte array, so bytes written by
     * one do not decode in the other.
     */
    static final int ZERO = 0;
    static final int INT1 = 1;
    static final int INT2 = 2;
    static final int INT4 = 3;
    static final int INT8 = 4;
    static final int FLOAT = 5;
    static final int DOUBLE = 6;
    static final int STRING = 7;
    static final int BYTES = 8;
    static final int LIST = 9;
    static final int MAP = 10;
    static final int STRUCT_BEGIN = 11;
    static final int STRUCT_END = 12;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final Charset charset = Charset.forName("UTF-8");

    private void writeHead(int type, int tag) {
        if (tag < 0 || tag > 255) {
            throw new JceEncodeException("tag out of range: " + tag);
        }
        if (tag < 15) {
            out.write((tag << 4) | type);
        } else {
            out.write(0xF0 | type);
            out.write(tag);
        }
    }

    private void writeBigEndian(long value, int bytes) {
        for (int shift = (bytes - 1) * 8; shift >= 0; shift -= 8) {
            out.write((int) (value >>> shift) & 0xFF);
        }
    }

    /**
     * Lengths and counts here are varints, seven bits a byte with the low bits first; the JCE
     * runtime instead writes them as raw or tagged integers.
     */
    private void writeLength(int n) {
        while ((n & ~0x7F) != 0) {
            out.write((n & 0x7F) | 0x80);
            n >>>= 7;
        }
        out.write(n);
    }

    public void write(boolean value, int tag) {
        write((byte) (value ? 1 : 0), tag);
    }

    public void write(byte value, int tag) {
        if (value == 0) {
            writeHead(ZERO, tag);
        } else {
            writeHead(INT1, tag);
            out.write(value);
        }
    }

    public void write(short value, int tag) {
        if (value >= Byte.MIN_VALUE && value <= Byte.MAX_VALUE) {
            write((byte) value, tag);
        } else {
            writeHead(INT2, tag);
            writeBigEndian(value, 2);
        }
    }

    public void write(int value, int tag) {
        if (value >= Short.MIN_VALUE && value <= Short.MAX_VALUE) {
            write((short) value, tag);
        } else {
            writeHead(INT4, tag);
            writeBigEndian(value, 4);
        }
    }

    public void write(long value, int tag) {
        if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
            write((int) value, tag);
        } else {
            writeHead(INT8, tag);
            writeBigEndian(value, 8);
        }
    }

    public void write(float value, int tag) {
        writeHead(FLOAT, tag);
        writeBigEndian(Float.floatToIntBits(value), 4);
    }

    public void write(double value, int tag) {
        writeHead(DOUBLE, tag);
        writeBigEndian(Double.doubleToLongBits(value), 8);
    }

    public void write(String value, int tag) {
        if (value == null) {
            return;
        }
        byte[] bytes = value.getBytes(charset);
        writeHead(STRING, tag);
        writeLength(bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    public void write(byte[] value, int tag) {
        if (value == null) {
            return;
        }
        writeHead(BYTES, tag);
        writeLength(value.length);
        out.write(value, 0, value.length);
    }

    public void write(Collection<?> value, int tag) {
        if (value == null) {
            return;
        }
        writeHead(LIST, tag);
        writeLength(value.size());
        for (Object element : value) {
            writeElement(element, 0);
        }
    }

    public void write(Map<?, ?> value, int tag) {
        if (value == null) {
            return;
        }
        writeHead(MAP, tag);
        writeLength(value.size());
        for (Map.Entry<?, ?> entry : value.entrySet()) {
            writeElement(entry.getKey(), 0);
            writeElement(entry.getValue(), 1);
        }
    }

    public void write(JceStruct value, int tag) {
        if (value == null) {
            return;
        }
        writeHead(STRUCT_BEGIN, tag);
        value.writeTo(this);
        writeHead(STRUCT_END, 0);
    }

    /** Writes a list element or map entry part by its run-time type. */
    private void writeElement(Object value, int tag) {
        if (value == null) {
            // A skipped element would shift every later one in the list or map.
            throw new JceEncodeException("null element at tag " + tag);
        } else if (value instanceof Byte) {
            write(((Byte) value).byteValue(), tag);
        } else if (value instanceof Short) {
            write(((Short) value).shortValue(), tag);
        } else if (value instanceof Integer) {
            write(((Integer) value).intValue(), tag);
        } else if (value instanceof Long) {
            write(((Long) value).longValue(), tag);
        } else if (value instanceof Boolean) {
            write(((Boolean) value).booleanValue(), tag);
        } else if (value instanceof Float) {
            write(((Float) value).floatValue(), tag);
        } else if (value instanceof Double) {
            write(((Double) value).doubleValue(), tag);
        } else if (value instanceof String) {
            write((String) value, tag);
        } else if (value instanceof byte[]) {
            write((byte[]) value, tag);
        } else if (value instanceof Collection) {
            write((Collection<?>) value, tag);
        } else if (value instanceof Map) {
            write((Map<?, ?>) value, tag);
        } else if (value instanceof JceStruct) {
            write((JceStruct) value, tag);
        } else {
            throw new JceEncodeException("cannot encode " + value.getClass().getName() + " at tag " + tag);
        }
    }
}
