/*
 * Wraps a list of Partition entries as one optional JCE field at tag 0. The list is left out on
 * write when it is null.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 模块列表
 */
public final class PartitionInfos extends JceStruct {

	/**
	 * The single default Partition in this template tells the reader the element type. Because
	 * Partition reads its tags as required, each decoded element must carry both tags.
	 */
	static ArrayList<Partition> cache_partitions;

	static {
		cache_partitions = new ArrayList<Partition>();
		Partition _tmp_0 = new Partition();
		cache_partitions.add(_tmp_0);
	}

	/**
	 * 模块列表
	 */
	public ArrayList<Partition> partitions = null;

	public PartitionInfos() {
	}

	public PartitionInfos(ArrayList<Partition> partitions) {
		this.partitions = partitions;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		if (null != this.partitions) {
			_os.write((java.util.Collection) this.partitions, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is) {
		this.partitions = (ArrayList<Partition>) _is.read(
				(Object) cache_partitions, 0, false);
	}
}
