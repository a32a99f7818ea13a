/*
 * Constant holder: error code 400 when no category id is chosen.
 */
package jce.southpole.cnst;

public interface EC_LACK_CATEGORY {

    /// 未选择问题类型categoryId

    public static final int value = 400;
}
