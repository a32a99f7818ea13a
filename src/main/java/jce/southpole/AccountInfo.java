/*
 * JCE record of one account tied to a device: IMEI, user ID and its type, bind status, user name,
 * avatar URL, and whether this account is the one currently in use. writeTo emits tags 0-6 in
 * field order and skips null strings. readFrom treats every tag as optional, so any subset decodes
 * and each missing int keeps its current value, 0 on a fresh object.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountInfo extends JceStruct
{

    /**
     * 用户IMEI
     */
    public String sImei = "";

    /**
     * 调用方传一个对用户来说唯一的id（例如qq可以传openid,wx可以传unionid）
     */
    public String sUnionId = "";

    /**
     * QQ=1;微信=2;
     */
    public int iUnionIdType = 0;

    /**
     * 与QQ或微信的绑定状态。 0-未绑定, 1-已绑定
     */
    public int iBindStatus = 0;

    /**
     * 用户名
     */
    public String sUserName = "";

    /**
     * 头像url
     */
    public String sHeadPhotoUrl = "";

    /**
     * 是否是正在使用的第三方帐号, 0-否, 1-是
     */
    public int isCurrentUser = 0;

    public AccountInfo()
    {
    }

    public AccountInfo(String sImei, String sUnionId, int iUnionIdType, int iBindStatus, String sUserName, String sHeadPhotoUrl, int isCurrentUser)
    {
        this.sImei = sImei;
        this.sUnionId = sUnionId;
        this.iUnionIdType = iUnionIdType;
        this.iBindStatus = iBindStatus;
        this.sUserName = sUserName;
        this.sHeadPhotoUrl = sHeadPhotoUrl;
        this.isCurrentUser = isCurrentUser;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if(null != sImei)
        {
            _os.write(sImei, 0);
        }
        if(null != sUnionId)
        {
            _os.write(sUnionId, 1);
        }
        // The three int flags are always written, so 0 is sent explicitly for an account that is
        // unbound or not current.
        _os.write(iUnionIdType, 2);
        _os.write(iBindStatus, 3);
        if(null != sUserName)
        {
            _os.write(sUserName, 4);
        }
        if(null != sHeadPhotoUrl)
        {
            _os.write(sHeadPhotoUrl, 5);
        }
        _os.write(isCurrentUser, 6);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        // No tag is required, so even a zero-length payload yields an object whose int fields stay
        // 0.
        sImei = _is.readString(0, false);
        sUnionId = _is.readString(1, false);
        iUnionIdType = _is.read(iUnionIdType, 2, false);
        iBindStatus = _is.read(iBindStatus, 3, false);
        sUserName = _is.readString(4, false);
        sHeadPhotoUrl = _is.readString(5, false);
        isCurrentUser = _is.read(isCurrentUser, 6, false);
    }
}
