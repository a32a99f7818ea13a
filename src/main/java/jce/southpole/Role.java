/*
 * Describes one game role as a JCE struct under tags 0 to 8. It holds role and open ids, area,
 * platform and partition numbers, app and title ids, and partition and role names. Only roleId at
 * tag 0, gameAppId at tag 5 and gameTitleId at tag 6 are optional when read; every other tag is
 * required. RoleInfos decodes lists of these.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class Role extends JceStruct
{

	public Role()
	{
		roleId = "";
		areaId = 0;
		platId = 0;
		gameOpenId = "";
		partitionId = 0;
		gameAppId = "";
		gameTitleId = 0;
		partitionName = "";
		roleName = "";
	}

	public Role(String roleId1, int areaId1, int platId1, String gameOpenId1, int partitionId1, String gameAppId1, int gameTitleId1, String partitionName1, String roleName1)
	{
		roleId = "";
		areaId = 0;
		platId = 0;
		gameOpenId = "";
		partitionId = 0;
		gameAppId = "";
		gameTitleId = 0;
		partitionName = "";
		roleName = "";
		roleId = roleId1;
		areaId = areaId1;
		platId = platId1;
		gameOpenId = gameOpenId1;
		partitionId = partitionId1;
		gameAppId = gameAppId1;
		gameTitleId = gameTitleId1;
		partitionName = partitionName1;
		roleName = roleName1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// roleId and gameAppId are the only strings with a null check. gameOpenId, partitionName
		// and roleName must be set before writeTo, which matches their being required on read.
		if(roleId != null)
			jceoutputstream.write(roleId, 0);
		jceoutputstream.write(areaId, 1);
		jceoutputstream.write(platId, 2);
		jceoutputstream.write(gameOpenId, 3);
		jceoutputstream.write(partitionId, 4);
		if(gameAppId != null)
			jceoutputstream.write(gameAppId, 5);
		jceoutputstream.write(gameTitleId, 6);
		jceoutputstream.write(partitionName, 7);
		jceoutputstream.write(roleName, 8);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		roleId = jceinputstream.readString(0, false);
		// Tags 1 to 4, 7 and 8 are read with required set to true, so input lacking any of them
		// fails to decode rather than taking defaults.
		areaId = jceinputstream.read(areaId, 1, true);
		platId = jceinputstream.read(platId, 2, true);
		gameOpenId = jceinputstream.readString(3, true);
		partitionId = jceinputstream.read(partitionId, 4, true);
		gameAppId = jceinputstream.readString(5, false);
		gameTitleId = jceinputstream.read(gameTitleId, 6, false);
		partitionName = jceinputstream.readString(7, true);
		roleName = jceinputstream.readString(8, true);
	}

	public String roleId;
	public int areaId;
	public int platId;
	public String gameOpenId;
	public int partitionId;
	public String gameAppId;
	public int gameTitleId;
	public String partitionName;
	public String roleName;
}
