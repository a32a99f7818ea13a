/*
 * Carries eight optional fields under tags 0 to 7: six Strings, a list of Strings at tag 3 and two
 * ints, commercial and bizCat. readFrom and writeTo pair each field with the same tag. A static
 * one-element String list serves as the element-type template for decoding tag 3.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class WebPageInfo extends JceStruct
{

    public WebPageInfo()
    {
        title = "";
        desc = "";
        detailUrl = "";
        fileUrls = null;
        label = "";
        commercial = 0;
        bizCat = 0;
        pkgName = "";
    }

    /**
     * A null fileUrls argument is kept as is and later left out by writeTo.
     */
    public WebPageInfo(String title, String desc, String detailUrl, ArrayList<String> fileUrls, String label, int commercial, 
            int bizCat, String pkgName)
    {
        this.title = "";
        this.desc = "";
        this.detailUrl = "";
        this.fileUrls = null;
        this.label = "";
        this.commercial = 0;
        this.bizCat = 0;
        this.pkgName = "";
        this.title = title;
        this.desc = desc;
        this.detailUrl = detailUrl;
        this.fileUrls = fileUrls;
        this.label = label;
        this.commercial = commercial;
        this.bizCat = bizCat;
        this.pkgName = pkgName;
    }

    public void readFrom(JceInputStream inputStream)
    {
        title = inputStream.readString(0, false);
        desc = inputStream.readString(1, false);
        detailUrl = inputStream.readString(2, false);
        // Tag 3 sits between String tags, so this read must stay in this position to keep the
        // forward scan in ascending tag order.
        fileUrls = (ArrayList)inputStream.read(cache_fileUrls, 3, false);
        label = inputStream.readString(4, false);
        commercial = inputStream.read(commercial, 5, false);
        bizCat = inputStream.read(bizCat, 6, false);
        pkgName = inputStream.readString(7, false);
    }

    /**
     * Only commercial and bizCat are written unconditionally. Every other field, the list
     * included, is dropped from the output when null.
     */
    public void writeTo(JceOutputStream outputStream)
    {
        if(title != null)
            outputStream.write(title, 0);
        if(desc != null)
            outputStream.write(desc, 1);
        if(detailUrl != null)
            outputStream.write(detailUrl, 2);
        if(fileUrls != null)
            outputStream.write(fileUrls, 3);
        if(label != null)
            outputStream.write(label, 4);
        outputStream.write(commercial, 5);
        outputStream.write(bizCat, 6);
        if(pkgName != null)
            outputStream.write(pkgName, 7);
    }

    static ArrayList<String> cache_fileUrls;
    public int bizCat;
    public int commercial;
    public String desc;
    public String detailUrl;
    public ArrayList<String> fileUrls;
    public String label;
    public String pkgName;
    public String title;

    /**
     * The template holds one String element so read knows the list carries Strings.
     */
    static 
    {
        cache_fileUrls = new ArrayList<>();
        cache_fileUrls.add("");
    }
}
