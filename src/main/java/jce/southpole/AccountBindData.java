/*
 * JCE struct holding an account's two binding records, one in qqBindAccountInfo and one in
 * wxBindAccountInfo, plus a bind count. Every tag is optional on read and null records are skipped
 * on write, so either record may be absent.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class AccountBindData extends JceStruct
{
    /**
     * Type templates for decoding tags 0 and 1; readFrom passes them so the stream knows the
     * struct class to build.
     */
    static BindAccountInfo cache_qqBindAccountInfo;
    static BindAccountInfo cache_wxBindAccountInfo;

    public BindAccountInfo qqBindAccountInfo = null;

    public BindAccountInfo wxBindAccountInfo = null;

    public int iBindNum = 0;

    public AccountBindData()
    {
    }

    public AccountBindData(BindAccountInfo qqBindAccountInfo, BindAccountInfo wxBindAccountInfo, int iBindNum)
    {
        this.qqBindAccountInfo = qqBindAccountInfo;
        this.wxBindAccountInfo = wxBindAccountInfo;
        this.iBindNum = iBindNum;
    }

    @Override
    public void writeTo(JceOutputStream _os)
    {
        if(null != qqBindAccountInfo)
        {
            _os.write(qqBindAccountInfo, 0);
        }
        if(null != wxBindAccountInfo)
        {
            _os.write(wxBindAccountInfo, 1);
        }
        // iBindNum is always written, and readFrom keeps its current value, 0 on a fresh object,
        // when tag 2 is missing.
        _os.write(iBindNum, 2);
    }

    @Override
    public void readFrom(JceInputStream _is)
    {
        qqBindAccountInfo = (BindAccountInfo) _is.read(cache_qqBindAccountInfo, 0, false);
        wxBindAccountInfo = (BindAccountInfo) _is.read(cache_wxBindAccountInfo, 1, false);
        iBindNum = _is.read(iBindNum, 2, false);
    }

    static
    {
        cache_qqBindAccountInfo = new BindAccountInfo();
        cache_wxBindAccountInfo = new BindAccountInfo();
    }
}
