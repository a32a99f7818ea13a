/*
 * Integer constants for JVM bytecode instructions: typed array loads, the int array store, int
 * local load and store, and the typed and void returns.
 */
package com.selrevo.method.call.lib.config;

/**
 * The values are the JVM specification's opcode numbers, so they can be compared directly with
 * opcodes read from class files.
 */
public interface Opcodes {
        int FALOAD = 48;
        int LALOAD = 47;
        int IALOAD = 46;
        int DALOAD = 49;
        int SALOAD = 53;
        int BALOAD = 51;
        int ILOAD = 21;
        int ISTORE = 54;
        int AALOAD = 50;
        int CALOAD = 52;
        int RETURN = 177;
        int IASTORE = 79;
        int IRETURN = 172;
        int ARETURN = 176;
        int FRETURN = 174;
        int DRETURN = 175;
        int LRETURN = 173;
}
