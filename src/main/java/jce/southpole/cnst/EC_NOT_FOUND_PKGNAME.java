/*
 * Constant holder: error code 100 for a package name not found.
 */
package jce.southpole.cnst;

public interface EC_NOT_FOUND_PKGNAME {

    /// 不存在的包名

    public static final int value = 100;
}
