/*
 * Response listing GameFriendInfo entries with a total and a currentRoleId, plus a status code and
 * error text, over JCE tags 0 to 4. Tags 0 and 1 are always written and required on read. The list
 * and the role id are written only when non-null and are read as optional.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class GetFriendsOnlineResp extends JceStruct {
    /**
     * Template list for the reader: its single GameFriendInfo entry, added in the static block, is
     * the pattern the decoder uses for every element it reads at tag 2.
     */
    static ArrayList<GameFriendInfo> cache_friends;
    public int ret;
    public String errMsg;
    public ArrayList<GameFriendInfo> friends;
    public int total;
    public String currentRoleId;
    public GetFriendsOnlineResp() {
        this.ret = 0;
        this.errMsg = "";
        this.friends = null;
        this.total = 0;
        this.currentRoleId = "";
    }

    public GetFriendsOnlineResp(int ret, String errMsg, ArrayList<GameFriendInfo> friends, int total, String currentRoleId) {
        this.ret = ret;
        this.errMsg = errMsg;
        this.friends = friends;
        this.total = total;
        this.currentRoleId = currentRoleId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.ret, 0);
        // errMsg has no null guard, unlike currentRoleId below, so writing relies on it being set.
        _os.write(this.errMsg, 1);
        if (this.friends != null) {
            _os.write(this.friends, 2);
        }
        _os.write(this.total, 3);
        if (this.currentRoleId != null) {
            _os.write(this.currentRoleId, 4);
        }
    }

    static {
        cache_friends = new ArrayList<GameFriendInfo>();
        GameFriendInfo _object = new GameFriendInfo();
        cache_friends.add(_object);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.ret = _is.read(this.ret, 0, true);
        this.errMsg = _is.readString(1, true);
        this.friends = (ArrayList) _is.read(cache_friends, 2, false);
        // When tag 3 is absent, total keeps its current value, passed here as the fallback.
        this.total = _is.read(this.total, 3, false);
        this.currentRoleId = _is.readString(4, false);
    }
}
