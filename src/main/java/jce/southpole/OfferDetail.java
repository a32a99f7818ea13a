/*
 * Describes one top-up option as a JCE struct: a name string on tag 0 followed by price, original
 * price, rebate and id on tags 1 to 4.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class OfferDetail extends JceStruct {

	/**
	 * 充值额度名称
	 */

	public String discName = "";

	/**
	 * 充值价格
	 */

	public long amount = 0;

	/**
	 * 原价
	 */

	public long originAmt = 0;

	/**
	 * 返点
	 */

	public long pointNum = 0;

	/**
	 * 充值额度id
	 */

	public int id = 0;

	public OfferDetail() {
	}

	public OfferDetail(String discName, long amount, long originAmt, long pointNum, int id) {
		this.discName = discName;
		this.amount = amount;
		this.originAmt = originAmt;
		this.pointNum = pointNum;
		this.id = id;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != discName) {
			_os.write(discName, 0);
		}
		// The three long amounts and the int id are primitives, so tags 1 to 4 are emitted on
		// every call even at 0; only discName can be left out.
		_os.write(amount, 1);
		_os.write(originAmt, 2);
		_os.write(pointNum, 3);
		_os.write(id, 4);
	}

	public void readFrom(JceInputStream _is) {
		this.discName = _is.readString(0, false);

		this.amount = _is.read(amount, 1, false);

		this.originAmt = _is.read(originAmt, 2, false);

		this.pointNum = _is.read(pointNum, 3, false);

		this.id = _is.read(id, 4, false);

	}

}
