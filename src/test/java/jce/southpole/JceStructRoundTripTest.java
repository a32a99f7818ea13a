package jce.southpole;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * Every server struct, with each field filled, reads back what it wrote: a struct whose readFrom
 * uses another tag or type than its writeTo loses or garbles that field.
 */
public class JceStructRoundTripTest {

    private int seed = 1;

    @Test
    public void everyStructReadsBackWhatItWrote() throws Exception {
        File dir = new File("src/main/java/jce/southpole");
        int checked = 0;
        for (String name : dir.list((folder, file) -> file.endsWith(".java"))) {
            Class<?> type = Class.forName("jce.southpole." + name.replace(".java", ""));
            if (!JceStruct.class.isAssignableFrom(type)) {
                continue;
            }
            JceStruct written = (JceStruct) fill(type, type, 8);
            byte[] bytes = written.toByteArray();
            JceStruct read = (JceStruct) type.getDeclaredConstructor().newInstance();
            read.readFrom(new JceInputStream(bytes));
            assertArrayEquals(type.getName(), bytes, read.toByteArray());
            checked++;
        }
        assertTrue(checked > 400);
    }

    private Object fill(Type generic, Class<?> type, int depth) throws Exception {
        int n = seed++;
        if (type == int.class || type == Integer.class) return n;
        if (type == long.class || type == Long.class) return (long) n << 33;
        if (type == short.class || type == Short.class) return (short) n;
        if (type == byte.class || type == Byte.class) return (byte) n;
        if (type == float.class || type == Float.class) return n + 0.5f;
        if (type == double.class || type == Double.class) return n + 0.25;
        if (type == boolean.class || type == Boolean.class) return true;
        if (type == String.class) return "v" + n;
        if (type == byte[].class) return new byte[] {(byte) n, 2, 3};
        Type[] args = generic instanceof ParameterizedType
                ? ((ParameterizedType) generic).getActualTypeArguments() : new Type[0];
        if (List.class.isAssignableFrom(type)) {
            ArrayList<Object> list = new ArrayList<>();
            list.add(fill(args[0], raw(args[0]), depth));
            return list;
        }
        if (Map.class.isAssignableFrom(type)) {
            Map<Object, Object> map = new HashMap<>();
            map.put(fill(args[0], raw(args[0]), depth), fill(args[1], raw(args[1]), depth));
            return map;
        }
        Object struct = type.getDeclaredConstructor().newInstance();
        for (Field field : type.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (Modifier.isStatic(mod) || !Modifier.isPublic(mod)) {
                continue;
            }
            if (depth > 0) {
                field.set(struct, fill(field.getGenericType(), field.getType(), depth - 1));
            }
        }
        return struct;
    }

    private static Class<?> raw(Type type) {
        return type instanceof ParameterizedType
                ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }
}
