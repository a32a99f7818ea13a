/*
 * Carries seventeen fields under tags 0 to 16: six ints, ten Strings and a list of GiftItem at tag
 * 5. Tags 0, 2 and 3 are required when read, so readFrom throws on input missing ret, packageId or
 * giftStatus; all other tags are optional. writeTo mirrors the reads tag for tag. WelfareRspData
 * decodes a list of this type.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

// Referenced classes of package jce.southpole:
//            GiftItem

public final class WelfareRsp extends JceStruct
{

    public WelfareRsp()
    {
        ret = 0;
        msg = "";
        packageId = "";
        giftStatus = 0;
        position = "";
        giftItems = null;
        btnUnavailableStr = "";
        unUsedNum = 0;
        mrms = "";
        real = 0;
        cdkey = "";
        helpText = "";
        helpUrl = "";
        helpTitle = "";
        source = 0;
        remainTime = 0;
        giftId = "";
    }

    /**
     * Every parameter overwrites the default assigned just before it, so the defaults survive only
     * through the no-argument constructor.
     */
    public WelfareRsp(int ret, String msg, String packageId, int giftStatus, String position, ArrayList<GiftItem> giftItems, String btnUnavailableStr, 
            int unUsedNum, String mrms, int real, String cdkey, String helpText, String helpUrl, String helpTitle, 
            int source, int remainTime, String giftId)
    {
        this.ret = 0;
        this.msg = "";
        this.packageId = "";
        this.giftStatus = 0;
        this.position = "";
        this.giftItems = null;
        this.btnUnavailableStr = "";
        this.unUsedNum = 0;
        this.mrms = "";
        this.real = 0;
        this.cdkey = "";
        this.helpText = "";
        this.helpUrl = "";
        this.helpTitle = "";
        this.source = 0;
        this.remainTime = 0;
        this.giftId = "";
        this.ret = ret;
        this.msg = msg;
        this.packageId = packageId;
        this.giftStatus = giftStatus;
        this.position = position;
        this.giftItems = giftItems;
        this.btnUnavailableStr = btnUnavailableStr;
        this.unUsedNum = unUsedNum;
        this.mrms = mrms;
        this.real = real;
        this.cdkey = cdkey;
        this.helpText = helpText;
        this.helpUrl = helpUrl;
        this.helpTitle = helpTitle;
        this.source = source;
        this.remainTime = remainTime;
        this.giftId = giftId;
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Required reads interleave with optional ones, and all must stay in ascending tag order
        // because the reader scans the stream forward.
        ret = inputStream.read(ret, 0, true);
        msg = inputStream.readString(1, false);
        // Unlike the other Strings, packageId is required, so a successful decode always sets it
        // from the stream rather than to null.
        packageId = inputStream.readString(2, true);
        giftStatus = inputStream.read(giftStatus, 3, true);
        position = inputStream.readString(4, false);
        // cache_giftItems is handed over as the element-type template for the tag 5 list.
        giftItems = (ArrayList)inputStream.read(cache_giftItems, 5, false);
        btnUnavailableStr = inputStream.readString(6, false);
        unUsedNum = inputStream.read(unUsedNum, 7, false);
        mrms = inputStream.readString(8, false);
        real = inputStream.read(real, 9, false);
        cdkey = inputStream.readString(10, false);
        helpText = inputStream.readString(11, false);
        helpUrl = inputStream.readString(12, false);
        helpTitle = inputStream.readString(13, false);
        source = inputStream.read(source, 14, false);
        // remainTime, like the other optional ints, keeps its prior value when tag 15 is absent.
        remainTime = inputStream.read(remainTime, 15, false);
        giftId = inputStream.readString(16, false);
    }

    public void writeTo(JceOutputStream outputStream)
    {
        // ret, packageId and giftStatus, the three required tags, are written without a null
        // check. So are the remaining ints at tags 7, 9, 14 and 15.
        outputStream.write(ret, 0);
        if(msg != null)
            outputStream.write(msg, 1);
        outputStream.write(packageId, 2);
        outputStream.write(giftStatus, 3);
        if(position != null)
            outputStream.write(position, 4);
        // A null giftItems list leaves tag 5 absent, which the optional read at tag 5 accepts.
        if(giftItems != null)
            outputStream.write(giftItems, 5);
        if(btnUnavailableStr != null)
            outputStream.write(btnUnavailableStr, 6);
        outputStream.write(unUsedNum, 7);
        if(mrms != null)
            outputStream.write(mrms, 8);
        outputStream.write(real, 9);
        if(cdkey != null)
            outputStream.write(cdkey, 10);
        if(helpText != null)
            outputStream.write(helpText, 11);
        if(helpUrl != null)
            outputStream.write(helpUrl, 12);
        if(helpTitle != null)
            outputStream.write(helpTitle, 13);
        outputStream.write(source, 14);
        outputStream.write(remainTime, 15);
        // giftId at tag 16 has the highest tag and so is the last write.
        if(giftId != null)
            outputStream.write(giftId, 16);
    }

    static ArrayList<GiftItem> cache_giftItems = new ArrayList<>();
    public String btnUnavailableStr;
    public String cdkey;
    public String giftId;
    public ArrayList<GiftItem> giftItems;
    public int giftStatus;
    public String helpText;
    public String helpTitle;
    public String helpUrl;
    public String mrms;
    public String msg;
    public String packageId;
    public String position;
    public int real;
    public int remainTime;
    public int ret;
    public int source;
    public int unUsedNum;

    /**
     * The sample list gets one default GiftItem so that decoding knows the type of each tag 5
     * element.
     */
    static 
    {
        GiftItem sampleItem = new GiftItem();
        cache_giftItems.add(sampleItem);
    }
}
