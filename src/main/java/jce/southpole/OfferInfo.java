/*
 * Carries a list of offer details and a total discount as a JCE struct, with the list at tag 0 and
 * the total at tag 1. writeTo leaves the list out when it is null, and readFrom treats both tags
 * as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 优惠信息
 */
public final class OfferInfo extends JceStruct {

	/**
	 * This one-element list only gives the reader the element type for tag 0. It is not decoded
	 * data.
	 */
	static ArrayList<OfferDetail> cache_list;

	static {
		cache_list = new ArrayList<OfferDetail>();
		OfferDetail _tmp_0 = new OfferDetail();
		cache_list.add(_tmp_0);
	}

	/**
	 * 优惠信息列表
	 */
	public ArrayList<OfferDetail> list = null;

	/**
	 * 优惠总额
	 */
	public long totalDisc = 0L;

	public OfferInfo() {
	}

	public OfferInfo(ArrayList<OfferDetail> list, long totalDisc) {
		this.list = list;
		this.totalDisc = totalDisc;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.list) {
			_os.write((java.util.Collection) this.list, 0);
		}
		_os.write(this.totalDisc, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.list = (ArrayList<OfferDetail>) _is.read((Object) cache_list, 0,
				false);
		this.totalDisc = _is.read(this.totalDisc, 1, false);
	}
}
