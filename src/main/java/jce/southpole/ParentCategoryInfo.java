/*
 * Describes a top-level category as a JCE struct on tags 0 to 5: its name, id, parent id, icon
 * URL, child category list and a fetch status code. The two strings and the child list are written
 * only when non-null, and the three ints are always written. readFrom reads the same tags in the
 * same order, all optional, and uses the static template to decode the child list.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class ParentCategoryInfo extends JceStruct {

	/**
	 * A one-element list whose element tells the reader that tag 4 holds ChildCategoryInfo
	 * entries.
	 */
	static ArrayList<ChildCategoryInfo> cache_childCategoryList;

	static {
		cache_childCategoryList = new ArrayList<ChildCategoryInfo>();
		ChildCategoryInfo _tmp_0 = new ChildCategoryInfo();
		cache_childCategoryList.add(_tmp_0);
	}

	/**
	 * 一级分类名称
	 */
	public String categoryName = "";

	/**
	 * 一级分类ID
	 */
	public int categoryId = 0;

	/**
	 * 上级（父类）分类ID，一级分类上级分类ID为-1
	 */
	public int parentCategoryId = 0;

	/**
	 * 一级分类icon图标Url
	 */
	public String iconUrl = "";

	/**
	 * 下级（子类分类）
	 */
	public ArrayList<ChildCategoryInfo> childCategoryList = null;

	/**
	 * 拉取分类子类状态 0 成功，1超时，2异常
	 */
	public int reqType = 0;

	public ParentCategoryInfo() {
	}

	public ParentCategoryInfo(String categoryName, int categoryId,
			int parentCategoryId, String iconUrl,
			ArrayList<ChildCategoryInfo> childCategoryList, int reqType) {
		this.categoryName = categoryName;
		this.categoryId = categoryId;
		this.parentCategoryId = parentCategoryId;
		this.iconUrl = iconUrl;
		this.childCategoryList = childCategoryList;
		this.reqType = reqType;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.categoryName) {
			_os.write(this.categoryName, 0);
		}
		_os.write(this.categoryId, 1);
		_os.write(this.parentCategoryId, 2);
		if (null != this.iconUrl) {
			_os.write(this.iconUrl, 3);
		}
		if (null != this.childCategoryList) {
			_os.write((java.util.Collection) this.childCategoryList, 4);
		}
		_os.write(this.reqType, 5);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.categoryName = _is.readString(0, false);
		this.categoryId = _is.read(this.categoryId, 1, false);
		this.parentCategoryId = _is.read(this.parentCategoryId, 2, false);
		this.iconUrl = _is.readString(3, false);
		this.childCategoryList = (ArrayList<ChildCategoryInfo>) _is.read(
				(Object) cache_childCategoryList, 4, false);
		// reqType holds the highest tag, 5. A new field needs a tag above 5, used the same way
		// here and in writeTo.
		this.reqType = _is.read(this.reqType, 5, false);
	}
}
