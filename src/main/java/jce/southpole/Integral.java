/*
 * Returns a user's points balance and the outcome of a redemption as a JCE struct; the three ints
 * on tags 0 to 2 are written on every call, and msg on tag 3 only when non-null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 用于返回用户积分信息
 */

public final class Integral extends JceStruct {

	/**
	 * 用户积分余额
	 */

	public int balance = 0;

	/**
	 * 0:成功 -1:不存在兑换项 -2:已经兑换成功 -3:余额不足(兑换失败)
	 */

	public int result = 0;

	/**
	 * 服务端返回状态
	 */

	public int status = 0;

	/**
	 * 错误信息
	 */

	public String msg = "";

	public Integral() {
	}

	public Integral(int balance, int result, int status, String msg) {
		this.balance = balance;
		this.result = result;
		this.status = status;
		this.msg = msg;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(balance, 0);
		_os.write(result, 1);
		_os.write(status, 2);
		if (null != msg) {
			_os.write(msg, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		// balance is the only required tag, so a message without tag 0 fails to decode.
		this.balance = _is.read(balance, 0, true);

		this.result = _is.read(result, 1, false);

		this.status = _is.read(status, 2, false);

		this.msg = _is.readString(3, false);

	}

}
