/*
 * Holds an integer-to-integer configuration map as a single optional JCE field at tag 0. The map
 * is skipped on write when it is null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class PersonalConfigData extends JceStruct {

	/**
	 * The one 0-to-0 entry only tells the reader that keys and values are both Integer. It is not
	 * a configuration value.
	 */
	static Map<Integer, Integer> cache_config;

	static {
		cache_config = new HashMap<Integer, Integer>();
		int _tmp_1 = 0;
		int _tmp_2 = 0;
		cache_config.put(_tmp_1, _tmp_2);
	}

	/**
	 * 存储用户自定义配置数据。key-配置项ID, Value-配置值
	 * 
	 */
	public Map<Integer, Integer> config = null;

	public PersonalConfigData() {
	}

	public PersonalConfigData(Map<Integer, Integer> config) {
		this.config = config;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.config) {
			_os.write((java.util.Map) this.config, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.config = (Map<Integer, Integer>) _is.read((Object) cache_config,
				0, false);
	}
}
