/*
 * Describes one game friend's role: app and game role ids, role name, icon, user id, server id,
 * role description and an online marker, as JCE tags 0 to 7. Every string is null-checked before
 * writing, so any of them may be absent from the stream, and readFrom treats all eight tags as
 * optional. serverId is the one field always written; when tag 5 is missing on reading it keeps
 * its prior value, 0 on a fresh object.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class GameFriendInfo extends JceStruct {
    public String appRoleId = "";
    public String gameRoleId = "";
    public String roleName = "";
    public String roleIcon = "";
    public String userId = "";
    public int serverId = 0;
    public String roleDesc = "";
    public String online = "";

    public GameFriendInfo() {
    }

    public GameFriendInfo(String appRoleId, String gameRoleId, String roleName, String roleIcon, String userId, int serverId, String roleDesc, String online) {
        this.appRoleId = appRoleId;
        this.gameRoleId = gameRoleId;
        this.roleName = roleName;
        this.roleIcon = roleIcon;
        this.userId = userId;
        this.serverId = serverId;
        this.roleDesc = roleDesc;
        this.online = online;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String appRoleId = this.appRoleId;
        if (appRoleId != null) {
            jceOutputStream.write(appRoleId, 0);
        }
        String gameRoleId = this.gameRoleId;
        if (gameRoleId != null) {
            jceOutputStream.write(gameRoleId, 1);
        }
        String roleName = this.roleName;
        if (roleName != null) {
            jceOutputStream.write(roleName, 2);
        }
        String roleIcon = this.roleIcon;
        if (roleIcon != null) {
            jceOutputStream.write(roleIcon, 3);
        }
        String userId = this.userId;
        if (userId != null) {
            jceOutputStream.write(userId, 4);
        }
        // serverId is an int and cannot be null, so tag 5 goes out even when it is 0.
        jceOutputStream.write(this.serverId, 5);
        String roleDesc = this.roleDesc;
        if (roleDesc != null) {
            jceOutputStream.write(roleDesc, 6);
        }
        String online = this.online;
        if (online != null) {
            jceOutputStream.write(online, 7);
        }
    }

    /**
     * Tags are read in ascending order matching writeTo; renumbering a tag on one side alone would
     * make the other side read a different field under that tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.appRoleId = jceInputStream.readString(0, false);
        this.gameRoleId = jceInputStream.readString(1, false);
        this.roleName = jceInputStream.readString(2, false);
        this.roleIcon = jceInputStream.readString(3, false);
        this.userId = jceInputStream.readString(4, false);
        this.serverId = jceInputStream.read(this.serverId, 5, false);
        this.roleDesc = jceInputStream.readString(6, false);
        this.online = jceInputStream.readString(7, false);
    }
}
