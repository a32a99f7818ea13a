/*
 * Describes a second-level category by its name, its own id, the parent category id, an icon URL
 * and a request type, under JCE tags 0 to 4.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 二级分类信息
 */
public final class ChildCategoryInfo extends JceStruct {

    /**
     * 二级分类名
     */
    public String categoryName = "";

    /**
     * 二级分类Id
     */
    public int categoryId = 0;

    /**
     * 父分类Id
     */
    public int parentCategoryId = 0;

    /**
     * 分类图标URL
     */
    public String iconUrl = "";

    /**
     * 点击请求类型
     */
    public int reqType = 0;

    public ChildCategoryInfo() {
    }

    public ChildCategoryInfo(String categoryName, int categoryId, int parentCategoryId, String iconUrl, int reqType) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.parentCategoryId = parentCategoryId;
        this.iconUrl = iconUrl;
        this.reqType = reqType;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Unlike in CategoryDetail, the name here is optional: it is written only when non-null,
        // and readFrom does not require tag 0.
        if (null != categoryName) {
            _os.write(categoryName, 0);
        }
        _os.write(categoryId, 1);
        _os.write(parentCategoryId, 2);
        if (null != iconUrl) {
            _os.write(iconUrl, 3);
        }
        _os.write(reqType, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        categoryName = _is.readString(0, false);

        // Each int read passes the current field as its fallback, so missing tags 1, 2 or 4 keep
        // their prior values, 0 on a new object.
        categoryId = _is.read(categoryId, 1, false);

        parentCategoryId = _is.read(parentCategoryId, 2, false);

        iconUrl = _is.readString(3, false);

        reqType = _is.read(reqType, 4, false);
    }

}
