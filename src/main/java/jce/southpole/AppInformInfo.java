/*
 * Holds an app submission form: package and app names, category and screenshot URL lists,
 * descriptions, contact phone, name and email, and version and channel data. writeTo puts the
 * fields under Jce tags 0 to 12 in ascending order, skipping null strings and lists and always
 * writing versionCode and appchannel. readFrom reads the same tags, all as optional. Two static
 * lists, each holding one empty string, tell the decoder that tags 2 and 3 are lists of strings.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class AppInformInfo extends JceStruct {

	public String pkgName;
	/**
	 * App名
	 */
	public String appName;
	/**
	 * App类别
	 */
	public ArrayList<String> categorys;
	/**
	 * App截图url
	 */
	public ArrayList<String> picUrls;
	/**
	 * App描述
	 */
	public String desc;
	/**
	 * 联系电话
	 */
	public String phone;
	/**
	 * 联系人名称
	 */
	public String name;
	/**
	 * 联系人邮箱
	 */
	public String email;
	/**
	 * The version code goes out as an int under tag 8 and is always written; versionName is a
	 * string under tag 9.
	 */
	public int versionCode;
	public String versionName;
	/**
	 * 渠道号
	 */
	public String channelId;
	/**
	 * Int under tag 11; always written, zero included.
	 */
	public int appchannel;
	/**
	 * App概述
	 */
	public String appDesc;

	/**
	 * Sets strings to empty and both lists to null, so a fresh object sends every string tag but
	 * neither list.
	 */
	public AppInformInfo() {
		this.pkgName = "";
		this.appName = "";
		this.categorys = null;
		this.picUrls = null;
		this.desc = "";
		this.phone = "";
		this.name = "";
		this.email = "";
		this.versionCode = 0;
		this.versionName = "";
		this.channelId = "";
		this.appchannel = 0;
		this.appDesc = "";
	}

	public AppInformInfo(String pkgName, String appName,
			ArrayList<String> categorys, ArrayList<String> picUrls, String desc,
			String phone, String name, String email, int versionCode,
			String versionName, String channelId, int appchannel, String appDesc) {
		this.pkgName = pkgName;
		this.appName = appName;
		this.categorys = categorys;
		this.picUrls = picUrls;
		this.desc = desc;
		this.phone = phone;
		this.name = name;
		this.email = email;
		this.versionCode = versionCode;
		this.versionName = versionName;
		this.channelId = channelId;
		this.appchannel = appchannel;
		this.appDesc = appDesc;

	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != pkgName) {
			_os.write(pkgName, 0);
		}
		if (null != appName) {
			_os.write(appName, 1);
		}
		if (null != categorys) {
			_os.write(categorys, 2);
		}
		if (null != picUrls) {
			_os.write(picUrls, 3);
		}
		if (null != desc) {
			_os.write(desc, 4);
		}
		if (null != phone) {
			_os.write(phone, 5);
		}
		if (null != name) {
			_os.write(name, 6);
		}
		if (null != email) {
			_os.write(email, 7);
		}
		_os.write(versionCode, 8);
		if (null != versionName) {
			_os.write(versionName, 9);
		}
		if (null != channelId) {
			_os.write(channelId, 10);
		}
		_os.write(appchannel, 11);
		if (null != appDesc) {
			_os.write(appDesc, 12);
		}

	}

	/**
	 * Prototype used only for its element type when reading tag 2. Being static, it is shared by
	 * every instance.
	 */
	static ArrayList<String> cache_categorys;

	static {
		cache_categorys = new ArrayList<String>();
		String category = "";
		cache_categorys.add(category);
	}
	/**
	 * Same role as the categories prototype, here for the screenshot URLs under tag 3.
	 */
	static ArrayList<String> cache_picUrls;

	static {
		cache_picUrls = new ArrayList<String>();
		String picUrl = "";
		cache_picUrls.add(picUrl);
	}

	/**
	 * Reads in the same tag order writeTo uses. Both lists come back through unchecked casts from
	 * the decoder's result.
	 */
	@Override
	public void readFrom(JceInputStream _is) {

		pkgName = _is.readString(0, false);
		appName = _is.readString(1, false);
		categorys = (ArrayList<String>) (_is.read(cache_categorys, 2, false));
		picUrls = (ArrayList<String>) (_is.read(cache_picUrls, 3, false));
		desc = _is.readString(4, false);
		phone = _is.readString(5, false);
		name = _is.readString(6, false);
		email = _is.readString(7, false);
		versionCode = _is.read(versionCode, 8, false);
		versionName = _is.readString(9, false);
		channelId = _is.readString(10, false);
		appchannel = _is.read(appchannel, 11, false);
		appDesc = _is.readString(12, false);

	}
}
