/*
 * Pairs a module id with its name on JCE tags 0 and 1. Unlike most structs here, both fields are
 * written without a null check and read as required.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 模块信息
 */
public final class Partition extends JceStruct {

	/**
	 * 模块ID
	 */
	public int id = 0;

	/**
	 * 模块名称
	 */
	public String name = "";

	public Partition() {
	}

	public Partition(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		_os.write(this.id, 0);
		_os.write(this.name, 1);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.id = _is.read(this.id, 0, true);
		this.name = _is.readString(1, true);
	}
}
