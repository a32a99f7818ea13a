/*
 * Holds a list of Role entries at JCE tag 0; the list is skipped on write when null and optional
 * on read.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

final public class RoleInfos extends JceStruct
{

	static ArrayList<Role> cache_roles;

	public RoleInfos()
	{
		roles = null;
	}

	public RoleInfos(ArrayList<Role> roles1)
	{
		roles = null;
		roles = roles1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if(roles != null)
			jceoutputstream.write(roles, 0);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		roles = (ArrayList<Role>)jceinputstream.read(cache_roles, 0, false);
	}

	public ArrayList<Role> roles;

	static 
	{
		// The single default Role is the element template for decoding, so each decoded entry must
		// carry Role's required tags or decoding fails.
		cache_roles = new ArrayList<Role>();
		cache_roles.add(new Role());
	}
}
