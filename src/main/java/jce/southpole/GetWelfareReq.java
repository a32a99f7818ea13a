/*
 * Request to claim gift packs for one game role. It carries the game, account, area, platform,
 * partition and role identifiers, the WelfareInfo entries to claim, and a package name at tags 0
 * to 9. Tags 0 through 8 are written without null checks and are required on read. pkgName at tag
 * 9 is written only when non-null and is optional when decoding.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// 领取礼包
public final class GetWelfareReq extends JceStruct {

    /**
     * Holds one default WelfareInfo, added in the static block, so the decoder can build elements
     * for welfareList at tag 8.
     */
    static ArrayList<WelfareInfo> cache_welfareList = new ArrayList<WelfareInfo>();

    public int gameId = 0;

    public String gameOpenId = "";

    public int areaId = 0;

    public int platId = 0;

    public int partitionId = 0;

    public String partitionName = "";

    public String roleId = "";

    public String roleName = "";

    public ArrayList<WelfareInfo> welfareList = null;

    public String pkgName = "";

    public GetWelfareReq() {
    }

    public GetWelfareReq(int gameId, String gameOpenId, int areaId, int platId,
                         int partitionId, String partitionName, String roleId,
                         String roleName, ArrayList<WelfareInfo> welfareList,
                         String pkgName) {
        this.gameId = gameId;
        this.gameOpenId = gameOpenId;
        this.areaId = areaId;
        this.platId = platId;
        this.partitionId = partitionId;
        this.partitionName = partitionName;
        this.roleId = roleId;
        this.roleName = roleName;
        this.welfareList = welfareList;
        this.pkgName = pkgName;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must match those in readFrom, since the decoder finds each field by tag
        // rather than by position.
        jceOutputStream.write(this.gameId, 0);

        jceOutputStream.write(this.gameOpenId, 1);

        jceOutputStream.write(this.areaId, 2);

        jceOutputStream.write(this.platId, 3);

        jceOutputStream.write(this.partitionId, 4);

        jceOutputStream.write(this.partitionName, 5);

        jceOutputStream.write(this.roleId, 6);

        jceOutputStream.write(this.roleName, 7);

        // Written without a null check, matching the required read of tag 8 below.
        jceOutputStream.write(this.welfareList, 8);

        if (null != this.pkgName) {
            jceOutputStream.write(this.pkgName, 9);

        }

    }

    /**
     * Every field except pkgName is read with isRequire true, so a stream missing any of tags 0 to
     * 8 makes decoding fail instead of falling back to defaults.
     */
    public void readFrom(JceInputStream jceInputStream) {

        this.gameId = jceInputStream.read(this.gameId, 0, true);

        this.gameOpenId = jceInputStream.readString(1, true);

        this.areaId = jceInputStream.read(this.areaId, 2, true);

        this.platId = jceInputStream.read(this.platId, 3, true);

        this.partitionId = jceInputStream.read(this.partitionId, 4, true);

        this.partitionName = jceInputStream.readString(5, true);

        this.roleId = jceInputStream.readString(6, true);

        this.roleName = jceInputStream.readString(7, true);

        // The element type of the decoded list comes from the WelfareInfo template in
        // cache_welfareList.
        this.welfareList
                = (ArrayList<WelfareInfo>) jceInputStream.read(
                cache_welfareList, 8, true);

        // Optional, so a stream that stops after tag 8 still decodes and pkgName receives whatever
        // readString returns for an absent tag.
        this.pkgName = jceInputStream.readString(9, false);


    }

    static {

        WelfareInfo welfareInfo = new WelfareInfo();
        cache_welfareList.add(welfareInfo);

    }
}
