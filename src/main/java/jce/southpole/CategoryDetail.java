/*
 * Describes a category by id, name, parent id, icon, description, a list of second-level tags and
 * an item count, under JCE tags 0 to 6. writeTo always emits tags 0, 1, 2 and 6, and emits 3, 4
 * and 5 only when non-null. readFrom requires the first three and treats the rest as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 分类详细信息
 */
public final class CategoryDetail extends JceStruct {

    /**
     * Static templates, a bare PicInfo and a one-element TagItem list, tell the reader which
     * struct types to build for tags 3 and 5; both are shared across instances.
     */
    static PicInfo iconUrlDefault;
    static ArrayList<TagItem> tagListDefault;

    static {
        iconUrlDefault = new PicInfo();
        tagListDefault = new ArrayList<TagItem>();
        tagListDefault.add(new TagItem());
    }

    /**
     * 分类Id
     */
    public int categoryId = 0;

    /**
     * 分类名
     */
    public String categoryName = "";

    /**
     * 父分类Id
     */
    public int parentId = 0;

    /**
     * 分类图标信息
     */
    public PicInfo iconUrl = null;

    /**
     * 分类描述
     */
    public String description = "";

    /**
     * 二级分类列表
     */
    public ArrayList<TagItem> tagList = null;

    /**
     * 分类的软件数目
     */
    public int totalNum = 0;

    public CategoryDetail() {
    }

    public CategoryDetail(int categoryId, String categoryName, int parentId, PicInfo iconUrl, String description, ArrayList<TagItem> tagList, int totalNum) {
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.parentId = parentId;
        this.iconUrl = iconUrl;
        this.description = description;
        this.tagList = tagList;
        this.totalNum = totalNum;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(categoryId, 0);
        _os.write(categoryName, 1);
        _os.write(parentId, 2);
        if (null != iconUrl) {
            _os.write(iconUrl, 3);
        }
        if (null != description) {
            _os.write(description, 4);
        }
        if (null != tagList) {
            _os.write(tagList, 5);
        }
        _os.write(totalNum, 6);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 2 are required, so a stream lacking the id, name or parent id fails to decode
        // rather than keeping the defaults.
        categoryId = _is.read(categoryId, 0, true);

        categoryName = _is.readString(1, true);

        parentId = _is.read(parentId, 2, true);

        iconUrl = (PicInfo) _is.read(iconUrlDefault, 3, false);

        description = _is.readString(4, false);

        tagList = (ArrayList<TagItem>) _is.read(tagListDefault, 5, false);

        totalNum = _is.read(totalNum, 6, false);
    }

}
