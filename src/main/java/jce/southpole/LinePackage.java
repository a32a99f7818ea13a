/*
 * Describes one gift bar: its type, title, list of EntranceItem entries and an FfCard for the more
 * entry, on tags 0 to 3. packageType is written on every call and is required on read; the other
 * fields are optional and omitted when null. Static caches give the stream the list element type
 * and the struct type when reading.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class LinePackage extends JceStruct {

	/**
	 * 1,纯文字礼包 2,非纯文字礼包
	 */

	public int packageType = 0;

	/**
	 * 礼包栏标题
	 */

	public String title = "";

	static ArrayList<EntranceItem> cache_packageItems;

	/**
	 * 礼包项
	 */

	public ArrayList<EntranceItem> packageItems = null;

	static FfCard cache_ffcard;

	/**
	 * #更多#项
	 */

	public FfCard ffcard = null;

	public LinePackage() {
	}

	public LinePackage(int packageType, String title, ArrayList<EntranceItem> packageItems, FfCard ffcard) {
		this.packageType = packageType;
		this.title = title;
		this.packageItems = packageItems;
		this.ffcard = ffcard;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(packageType, 0);
		if (null != title) {
			_os.write(title, 1);
		}
		if (null != packageItems) {
			_os.write(packageItems, 2);
		}
		if (null != ffcard) {
			_os.write(ffcard, 3);
		}
	}

	public void readFrom(JceInputStream _is) {
		this.packageType = _is.read(packageType, 0, true);

		this.title = _is.readString(1, false);

		this.packageItems = (ArrayList<EntranceItem>) _is.read(cache_packageItems, 2, false);

		// cache_ffcard is one shared default FfCard used only as the type for decoding the nested
		// struct at tag 3.
		this.ffcard = (FfCard) _is.read(cache_ffcard, 3, false);

	}

	static {
		cache_packageItems = new ArrayList<EntranceItem>();
		EntranceItem item = new EntranceItem();
		cache_packageItems.add(item);
	}

	static {
		cache_ffcard = new FfCard();
	}

}
