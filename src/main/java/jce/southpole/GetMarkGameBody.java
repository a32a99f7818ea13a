/*
 * Struct wrapping one string-to-string map at tag 0, written when it is non-null and read as
 * optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class GetMarkGameBody extends JceStruct
{
	public Map<String, String> pkg2Name = null;

	public GetMarkGameBody()
	{
	}

	public GetMarkGameBody(Map<String, String> pkg2Name)
	{
		this.pkg2Name = pkg2Name;
	}

	@Override
	public void writeTo(JceOutputStream _os)
	{
		if (null != pkg2Name)
		{
			_os.write(pkg2Name, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		pkg2Name = (Map<String, String>) _is.read(cache_pkg2Name, 0, false);
	}

	/**
	 * The single empty key and value give the stream the key and value types for decoding tag 0.
	 */
	static Map<String, String> cache_pkg2Name = new HashMap<String, String>();
	static
	{
		cache_pkg2Name.put("", "");
	}
}
