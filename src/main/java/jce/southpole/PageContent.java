/*
 * Carries one page of view cards, a context byte array and a next-page flag as a JCE struct on
 * tags 0 to 2. The card list and the byte array are written only when non-null. hasNext is always
 * written.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class PageContent extends JceStruct {

	static ArrayList<ViewCardData> cache_cardsData;
	/**
	 * A one-byte array used only as the type template that makes tag 1 decode as bytes.
	 */
	static byte cache_contextData[];

	static {
		cache_cardsData = new ArrayList<ViewCardData>();
		ViewCardData _tmp_0 = new ViewCardData();
		cache_cardsData.add(_tmp_0);

		cache_contextData = new byte[1];
		cache_contextData[0] = 0;
	}

	/**
	 * 视图卡片数据
	 */
	public ArrayList<ViewCardData> cardsData = null;

	/**
	 * 上下文对象
	 */
	public byte contextData[] = null;

	/**
	 * 是否有下一页,0是没有,1是有
	 */
	public int hasNext = 0;

	public PageContent() {
	}

	public PageContent(ArrayList<ViewCardData> cardsData, byte[] contextData,
			int hasNext) {
		this.cardsData = cardsData;
		this.contextData = contextData;
		this.hasNext = hasNext;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.cardsData) {
			_os.write((java.util.Collection) this.cardsData, 0);
		}
		if (null != this.contextData) {
			_os.write(this.contextData, 1);
		}
		_os.write(this.hasNext, 2);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.cardsData = (ArrayList<ViewCardData>) _is.read(
				(Object) cache_cardsData, 0, false);
		// Unlike the list reads, this read needs no cast, because the byte-array overload of read
		// already returns byte[].
		this.contextData = _is.read(cache_contextData, 1, false);
		this.hasNext = _is.read(this.hasNext, 2, false);
	}
}
