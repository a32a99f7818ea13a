/*
 * A holder with one list and no encoding of its own.
 */
package jce.southpole;

import java.util.ArrayList;

/**
 * The other privileges of UpVipText when they are not compared: a plain bean that Gson fills from
 * the Base64-decoded JSON of UpVipTextOthPrivilege.privilege. It is not a JCE struct.
 */
public final class UpVipTextUnComp {
    /**
     * Starts empty, not null, so it can be iterated at once.
     */
    public ArrayList<UpVipTextPrivilege> list = new ArrayList<UpVipTextPrivilege>();
}
