// Stand-in for the JCE (TAF) runtime's JceInputStream: decodes what JceOutputStream writes (the
// format is described there). A read looks for its tag among the fields of the struct being read,
// from the current position on and then from the struct's start, so fields may come in any order.
// An absent optional tag gives the passed default for numbers and strings and null for byte
// arrays, lists, maps and structs; an absent required tag throws JceDecodeException.
package com.qq.taf.jce;

import java.lang.reflect.Constructor;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class JceInputStream {
    private final byte[] buf;
    private int pos;
    /** Offset of the first field of the struct being read (0 for the outermost one). */
    private int scopeStart;
    private int headType;
    private int headTag;
    private final Charset charset = Charset.forName("UTF-8");

    public JceInputStream(byte[] bytes) {
        buf = bytes;
    }

    private void need(int n) {
        if (n < 0 || pos + n > buf.length) {
            throw new JceDecodeException("input ends early at offset " + pos);
        }
    }

    private void readHead() {
        need(1);
        int b = buf[pos++] & 0xFF;
        headType = b & 0x0F;
        headTag = b >>> 4;
        if (headTag == 15) {
            need(1);
            headTag = buf[pos++] & 0xFF;
        }
    }

    private long readBigEndian(int bytes) {
        need(bytes);
        long value = buf[pos++];
        for (int i = 1; i < bytes; i++) {
            value = (value << 8) | (buf[pos++] & 0xFF);
        }
        return value;
    }

    /**
     * This reads the varint that JceOutputStream.writeLength writes, which the JCE runtime does
     * not use; a value that would come out negative, or that runs past five bytes, throws.
     */
    private int readLength() {
        int n = 0;
        for (int shift = 0; shift < 32; shift += 7) {
            need(1);
            int b = buf[pos++] & 0xFF;
            n |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                if (n < 0) {
                    break;
                }
                return n;
            }
        }
        throw new JceDecodeException("bad length at offset " + pos);
    }

    private void skipValue(int type) {
        switch (type) {
            case JceOutputStream.ZERO:
                return;
            case JceOutputStream.INT1:
                need(1);
                pos += 1;
                return;
            case JceOutputStream.INT2:
                need(2);
                pos += 2;
                return;
            case JceOutputStream.INT4:
            case JceOutputStream.FLOAT:
                need(4);
                pos += 4;
                return;
            case JceOutputStream.INT8:
            case JceOutputStream.DOUBLE:
                need(8);
                pos += 8;
                return;
            case JceOutputStream.STRING:
            case JceOutputStream.BYTES: {
                int n = readLength();
                need(n);
                pos += n;
                return;
            }
            case JceOutputStream.LIST:
            case JceOutputStream.MAP: {
                int n = readLength();
                if (type == JceOutputStream.MAP) {
                    n *= 2;
                }
                for (int i = 0; i < n; i++) {
                    readHead();
                    skipValue(headType);
                }
                return;
            }
            case JceOutputStream.STRUCT_BEGIN:
                skipToStructEnd();
                return;
            default:
                throw new JceDecodeException("unknown type " + type + " at offset " + pos);
        }
    }

    /** Skips fields up to and past the STRUCT_END that closes the current struct. */
    private void skipToStructEnd() {
        while (true) {
            readHead();
            if (headType == JceOutputStream.STRUCT_END) {
                return;
            }
            skipValue(headType);
        }
    }

    /** Scans fields from pos until limit, the struct's end or the input's end. */
    private boolean scan(int tag, int limit) {
        while (pos < limit) {
            int fieldStart = pos;
            readHead();
            if (headType == JceOutputStream.STRUCT_END) {
                pos = fieldStart;
                return false;
            }
            if (headTag == tag) {
                return true;
            }
            skipValue(headType);
        }
        return false;
    }

    /** Leaves pos at the value of the field with this tag, or unchanged if there is none. */
    private boolean findTag(int tag, boolean required) {
        // The second pass from the struct's start is what lets fields come in any order here; the
        // JCE runtime only searches forward and treats a tag as absent once it has passed a higher
        // one, so it needs fields in ascending tag order.
        int start = pos;
        if (scan(tag, buf.length)) {
            return true;
        }
        pos = scopeStart;
        if (scan(tag, start)) {
            return true;
        }
        pos = start;
        if (required) {
            throw new JceDecodeException("required tag " + tag + " is missing");
        }
        return false;
    }

    private JceDecodeException mismatch(String expected) {
        return new JceDecodeException("tag " + headTag + " holds type " + headType + ", not " + expected);
    }

    /** An integer of at most maxType's width. */
    private long readInteger(int maxType) {
        if (headType > maxType) {
            throw mismatch("an integer of type <= " + maxType);
        }
        switch (headType) {
            case JceOutputStream.ZERO:
                return 0;
            case JceOutputStream.INT1:
                return readBigEndian(1);
            case JceOutputStream.INT2:
                return readBigEndian(2);
            case JceOutputStream.INT4:
                return readBigEndian(4);
            default:
                return readBigEndian(8);
        }
    }

    private float readFloatValue() {
        if (headType != JceOutputStream.FLOAT) {
            throw mismatch("float");
        }
        return Float.intBitsToFloat((int) readBigEndian(4));
    }

    private double readDoubleValue() {
        if (headType == JceOutputStream.FLOAT) {
            return readFloatValue();
        }
        if (headType != JceOutputStream.DOUBLE) {
            throw mismatch("double");
        }
        return Double.longBitsToDouble(readBigEndian(8));
    }

    private byte[] readBytesValue(int type, String name) {
        if (headType != type) {
            throw mismatch(name);
        }
        int n = readLength();
        need(n);
        byte[] bytes = new byte[n];
        System.arraycopy(buf, pos, bytes, 0, n);
        pos += n;
        return bytes;
    }

    private String readStringValue() {
        return new String(readBytesValue(JceOutputStream.STRING, "string"), charset);
    }

    /** Reads the fields of a struct whose STRUCT_BEGIN head was just read, and its STRUCT_END. */
    private JceStruct readStructValue(JceStruct prototype) {
        if (headType != JceOutputStream.STRUCT_BEGIN) {
            throw mismatch("struct");
        }
        JceStruct struct;
        try {
            Constructor<? extends JceStruct> ctor = prototype.getClass().getDeclaredConstructor();
            ctor.setAccessible(true);
            struct = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new JceDecodeException("cannot create " + prototype.getClass().getName(), e);
        }
        int outerScope = scopeStart;
        scopeStart = pos;
        struct.readFrom(this);
        pos = scopeStart;
        skipToStructEnd();
        scopeStart = outerScope;
        return struct;
    }

    private void readElementHead(int tag) {
        readHead();
        if (headTag != tag) {
            throw new JceDecodeException("element has tag " + headTag + ", expected " + tag);
        }
    }

    private static Object first(Iterator<?> it) {
        Object element = it.hasNext() ? it.next() : null;
        if (element == null) {
            throw new JceDecodeException("prototype has no element to give the element type");
        }
        return element;
    }

    /** Decodes the value whose head was just read into the type of prototype. */
    private Object readValue(Object prototype) {
        if (prototype instanceof Byte) {
            return (byte) readInteger(JceOutputStream.INT1);
        } else if (prototype instanceof Short) {
            return (short) readInteger(JceOutputStream.INT2);
        } else if (prototype instanceof Integer) {
            return (int) readInteger(JceOutputStream.INT4);
        } else if (prototype instanceof Long) {
            return readInteger(JceOutputStream.INT8);
        } else if (prototype instanceof Boolean) {
            return readInteger(JceOutputStream.INT1) != 0;
        } else if (prototype instanceof Float) {
            return readFloatValue();
        } else if (prototype instanceof Double) {
            return readDoubleValue();
        } else if (prototype instanceof String) {
            return readStringValue();
        } else if (prototype instanceof byte[]) {
            return readBytesValue(JceOutputStream.BYTES, "byte[]");
        } else if (prototype instanceof JceStruct) {
            return readStructValue((JceStruct) prototype);
        } else if (prototype instanceof Collection) {
            if (headType != JceOutputStream.LIST) {
                throw mismatch("list");
            }
            int n = readLength();
            ArrayList<Object> list = new ArrayList<Object>(Math.min(n, 1024));
            if (n > 0) {
                Object elementPrototype = first(((Collection<?>) prototype).iterator());
                for (int i = 0; i < n; i++) {
                    readElementHead(0);
                    list.add(readValue(elementPrototype));
                }
            }
            return list;
        } else if (prototype instanceof Map) {
            if (headType != JceOutputStream.MAP) {
                throw mismatch("map");
            }
            int n = readLength();
            HashMap<Object, Object> map = new HashMap<Object, Object>();
            if (n > 0) {
                Map.Entry<?, ?> entryPrototype = (Map.Entry<?, ?>) first(((Map<?, ?>) prototype).entrySet().iterator());
                Object keyPrototype = entryPrototype.getKey();
                Object valuePrototype = entryPrototype.getValue();
                if (keyPrototype == null || valuePrototype == null) {
                    throw new JceDecodeException("map prototype has a null key or value");
                }
                for (int i = 0; i < n; i++) {
                    readElementHead(0);
                    Object key = readValue(keyPrototype);
                    readElementHead(1);
                    map.put(key, readValue(valuePrototype));
                }
            }
            return map;
        }
        throw new JceDecodeException("cannot decode into " + (prototype == null ? "null" : prototype.getClass().getName()));
    }

    public boolean read(boolean defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? readInteger(JceOutputStream.INT1) != 0 : defaultValue;
    }

    public byte read(byte defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? (byte) readInteger(JceOutputStream.INT1) : defaultValue;
    }

    public short read(short defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? (short) readInteger(JceOutputStream.INT2) : defaultValue;
    }

    public int read(int defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? (int) readInteger(JceOutputStream.INT4) : defaultValue;
    }

    public long read(long defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? readInteger(JceOutputStream.INT8) : defaultValue;
    }

    public float read(float defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? readFloatValue() : defaultValue;
    }

    public double read(double defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? readDoubleValue() : defaultValue;
    }

    public String read(String defaultValue, int tag, boolean required) {
        return findTag(tag, required) ? readStringValue() : defaultValue;
    }

    /** The string at tag, or null when the optional tag is absent. */
    public String readString(int tag, boolean required) {
        return read((String) null, tag, required);
    }

    /** A new array, or null when the optional tag is absent. The prototype only gives the type. */
    public byte[] read(byte[] prototype, int tag, boolean required) {
        return findTag(tag, required) ? readBytesValue(JceOutputStream.BYTES, "byte[]") : null;
    }

    /** A new struct of the prototype's class, or null when the optional tag is absent. */
    public JceStruct read(JceStruct prototype, int tag, boolean required) {
        return findTag(tag, required) ? readStructValue(prototype) : null;
    }

    /**
     * Reads a value shaped like the prototype: a boxed number, String, byte[], struct, or a list
     * (as an ArrayList) or map (as a HashMap) whose first element or entry gives the element
     * types. An absent optional tag gives the prototype back for numbers and strings and null
     * for the rest.
     */
    public <T> Object read(T prototype, int tag, boolean required) {
        if (prototype == null) {
            throw new JceDecodeException("no prototype for tag " + tag);
        }
        if (findTag(tag, required)) {
            return readValue(prototype);
        }
        boolean scalar = prototype instanceof Number || prototype instanceof Boolean || prototype instanceof String;
        return scalar ? prototype : null;
    }
}
