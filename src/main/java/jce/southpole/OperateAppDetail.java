/*
 * Bundles an app's base detail with its operation page data as a JCE struct on tags 0 to 16. That
 * data covers media URLs, template images, cards, booking flags, colors, a link and a community
 * switch. writeTo and readFrom walk the same tags in ascending order. Reference fields are written
 * only when non-null, while numeric and boolean fields are always written. Every read is optional,
 * and the two static prototypes tell the reader how to build the nested struct at tag 0 and the
 * card list at tag 8.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 应用运营数据 
 */
public final class OperateAppDetail extends JceStruct {

	/**
	 * An empty SouthAppDetail used only as the type template for decoding tag 0.
	 */
	static SouthAppDetail cache_appDetail;
	/**
	 * A one-element card list whose element gives the reader the element type for tag 8.
	 */
	static ArrayList<ViewCardData> cache_detailCardData;

	static {
		cache_appDetail = new SouthAppDetail();
		cache_detailCardData = new ArrayList<ViewCardData>();
		ViewCardData _tmp_0 = new ViewCardData();
		cache_detailCardData.add(_tmp_0);
	}

	/**
	 * 应用基础信息
	 */
	public SouthAppDetail appDetail = null;

	/**
	 * 应用详情页背景图
	 */
	public String operateBgImgUrl = "";

	/**
	 * 应用运营视频地址
	 */
	public String operateVideoUrl = "";

	/**
	 * 视频封面地址
	 */
	public String operateVideoCoverUrl = "";

	/**
	 * 视频长宽比
	 */
	public double operateVideoAspect = 0.0d;

	/**
	 * 功能模板ID
	 */
	public int templateId = 0;

	/**
	 * 模板头作图地址
	 */
	public String templateHeadImgUrl = "";

	/**
	 * 模板尾作图地址
	 */
	public String templateFootImgUrl = "";

	/**
	 * 详情使用的卡片数据
	 */
	public ArrayList<ViewCardData> detailCardData = null;

	/**
	 * 是否是预约游戏 0不是 1是 2邀测
	 */
	public int isBookingApp = 0;

	/**
	 * 预约状态 0未预约 1已预约
	 */
	public int bookingStatus = 0;

	/**
	 * 应用运营页面底色
	 * 
	 */
	public String operateBgColor = "";

	/**
	 * 跳转链接
	 */
	public String jumpUrl = "";

	/**
	 * 运营视频大小
	 */
	public long operateVideoSize = 0L;

	/**
	 * 话题社区开关
	 */
	public boolean communitySwitch = true;

	/**
	 * 调色板
	 */
	public String palette = "";

	/**
	 * 测试类型信息
	 */
	public String betaAppTypeStr = "";

	/**
	 * Keeps the declared defaults: empty strings, zero numbers, null struct and list fields, and
	 * communitySwitch set to true.
	 */
	public OperateAppDetail() {
	}

	/**
	 * Stores each argument as given, including nulls. The card list is kept by reference, not
	 * copied.
	 */
	public OperateAppDetail(SouthAppDetail appDetail, String operateBgImgUrl,
			String operateVideoUrl, String operateVideoCoverUrl,
			double operateVideoAspect, int templateId,
			String templateHeadImgUrl, String templateFootImgUrl,
			ArrayList<ViewCardData> detailCardData, int isBookingApp,
			int bookingStatus, String operateBgColor, String jumpUrl,
			long operateVideoSize, boolean communitySwitch, String palette,
			String betaAppTypeStr) {
		this.appDetail = appDetail;
		this.operateBgImgUrl = operateBgImgUrl;
		this.operateVideoUrl = operateVideoUrl;
		this.operateVideoCoverUrl = operateVideoCoverUrl;
		this.operateVideoAspect = operateVideoAspect;
		this.templateId = templateId;
		this.templateHeadImgUrl = templateHeadImgUrl;
		this.templateFootImgUrl = templateFootImgUrl;
		this.detailCardData = detailCardData;
		this.isBookingApp = isBookingApp;
		this.bookingStatus = bookingStatus;
		this.operateBgColor = operateBgColor;
		this.jumpUrl = jumpUrl;
		this.operateVideoSize = operateVideoSize;
		this.communitySwitch = communitySwitch;
		this.palette = palette;
		this.betaAppTypeStr = betaAppTypeStr;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.appDetail) {
			// The cast to JceStruct selects the struct overload of write for tag 0.
			_os.write((JceStruct) this.appDetail, 0);
		}
		if (null != this.operateBgImgUrl) {
			_os.write(this.operateBgImgUrl, 1);
		}
		if (null != this.operateVideoUrl) {
			_os.write(this.operateVideoUrl, 2);
		}
		if (null != this.operateVideoCoverUrl) {
			_os.write(this.operateVideoCoverUrl, 3);
		}
		// operateVideoAspect and templateId need no null check because primitives always hold a
		// value, so tags 4 and 5 are present in every encoding.
		_os.write(this.operateVideoAspect, 4);
		_os.write(this.templateId, 5);
		if (null != this.templateHeadImgUrl) {
			_os.write(this.templateHeadImgUrl, 6);
		}
		if (null != this.templateFootImgUrl) {
			_os.write(this.templateFootImgUrl, 7);
		}
		if (null != this.detailCardData) {
			// The raw Collection cast selects the collection overload of write for tag 8.
			_os.write((java.util.Collection) this.detailCardData, 8);
		}
		_os.write(this.isBookingApp, 9);
		_os.write(this.bookingStatus, 10);
		if (null != this.operateBgColor) {
			_os.write(this.operateBgColor, 11);
		}
		if (null != this.jumpUrl) {
			_os.write(this.jumpUrl, 12);
		}
		_os.write(this.operateVideoSize, 13);
		_os.write(this.communitySwitch, 14);
		if (null != this.palette) {
			_os.write(this.palette, 15);
		}
		if (null != this.betaAppTypeStr) {
			_os.write(this.betaAppTypeStr, 16);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// cache_appDetail is passed as the template, and the result is cast back to
		// SouthAppDetail.
		this.appDetail = (SouthAppDetail) _is.read(
				(JceStruct) cache_appDetail, 0, false);
		this.operateBgImgUrl = _is.readString(1, false);
		this.operateVideoUrl = _is.readString(2, false);
		this.operateVideoCoverUrl = _is.readString(3, false);
		// Primitive reads pass the current field value as the fallback that applies when the tag
		// is absent.
		this.operateVideoAspect = _is.read(this.operateVideoAspect, 4, false);
		this.templateId = _is.read(this.templateId, 5, false);
		this.templateHeadImgUrl = _is.readString(6, false);
		this.templateFootImgUrl = _is.readString(7, false);
		this.detailCardData = (ArrayList<ViewCardData>) _is.read(
				(Object) cache_detailCardData, 8, false);
		this.isBookingApp = _is.read(this.isBookingApp, 9, false);
		this.bookingStatus = _is.read(this.bookingStatus, 10, false);
		this.operateBgColor = _is.readString(11, false);
		this.jumpUrl = _is.readString(12, false);
		this.operateVideoSize = _is.read(this.operateVideoSize, 13, false);
		// On a newly built object, an absent tag 14 therefore leaves communitySwitch at its
		// default of true.
		this.communitySwitch = _is.read(this.communitySwitch, 14, false);
		this.palette = _is.readString(15, false);
		this.betaAppTypeStr = _is.readString(16, false);
	}
}
