/*
 * Records one transport's connection timing, byte count and request count. It also keeps up to 20
 * per-request ReqStat records, whose fields are filled in as each HTTP request proceeds. toString
 * gives a short summary of the transport, while getReqDetailReport joins each kept request's
 * comma-separated line with semicolons. In both toString methods, the order of the appends fixes
 * each value's position in the output.
 */
package com.tencent.halley.downloader.task.stat;

import com.tencent.halley.common.utils.Utils;
import com.tencent.halley.downloader.task.url.DownloadUrl;

import java.util.ArrayList;
import java.util.List;

/**
 * 下行数据的统计信息，包括http请求状况
 * 
 *
 */
public class TransportStat {
    //下载方式
    public boolean mIsDirect; // true直连，false代理

    // 连接时间
    public long mStartTime;
    public long mEndTime;

    // 下载请求数
    public int mReqCount = 0;

    // 下载长度
    public long mLenght = 0;


    List<ReqStat> mReqStatList = new ArrayList<ReqStat>();

    public void addReqStat(ReqStat reqStat){
        // Requests past the twentieth are not recorded. mReqCount is a separate public field and
        // is not tied to this list's size.
        if(mReqStatList.size() < 20){
            mReqStatList.add(reqStat);
        }
    }

    public static class ReqStat{
        public int reqIndex;

        public long rStartTime;
        public long rRspTime;
        public long rEndTime;

        /**
         * canReadData, readDataCode, totalLength and dnsTime start at -1 and print as -1 if never
         * set. The string fields start empty rather than null.
         */
        public int canReadData = -1;

        public int requestCode;
        public int readDataCode = -1; //接收或者读取数据时的超时或错误
        public String sectionStart = "";
        public String sectionEnd = "";

        public String reqRangeHeader = "";
        public long totalLength = -1;
        public String contentRange= "";
        public String contentLength = "";
        public String contentType = "";
        public String firstIp="";
        public String etag = "";
        public String lastModified = "";
        public String jumpUrls = "";


        private int urlIndex;
        private int urlType;
        public boolean isWapLimited;
        public String cdnUuid = "";
        public String finalUrl = "";
        public long dnsTime = -1;

        public ReqStat(int reqIndex,DownloadUrl url){
            this.reqIndex = reqIndex;
            this.urlIndex = url.index;
            // Stores the enum ordinal, so reordering the url type enum changes the number reported
            // for existing types.
            this.urlType = url.type.ordinal();
        }

        @Override
        public String toString() {
            // Inserting a field anywhere in this line shifts every later comma-separated position.
            StringBuilder buffer = new StringBuilder();
            buffer.append(reqIndex);
            buffer.append(",").append(urlIndex);
            buffer.append(",").append(urlType);
            // isWapLimited prints as 1 or 0.
            buffer.append(",").append(isWapLimited?1:0);

            buffer.append(",").append(Utils.changeStrToReport(sectionStart));
            buffer.append(",").append(rStartTime);
            buffer.append(",").append(rRspTime);

            buffer.append(",").append(requestCode);
            buffer.append(",").append(Utils.changeStrToReport(reqRangeHeader));
            buffer.append(",").append(firstIp);

            buffer.append(",").append(totalLength);
            buffer.append(",").append(Utils.changeStrToReport(contentRange));
            buffer.append(",").append(contentLength);
            // contentType and lastModified are wrapped in brackets before being passed through
            // changeStrToReport. firstIp, contentLength, jumpUrls, finalUrl and cdnUuid are
            // appended without it.
            buffer.append(",").append(Utils.changeStrToReport("["+contentType+"]"));
            buffer.append(",").append(Utils.changeStrToReport(etag));
            buffer.append(",").append(Utils.changeStrToReport("["+lastModified+"]"));
            buffer.append(",").append(canReadData);
            buffer.append(",").append(readDataCode);

            buffer.append(",").append(Utils.changeStrToReport(sectionEnd));
            buffer.append(",").append(rEndTime);
            buffer.append(",").append(jumpUrls);



            buffer.append(",").append(finalUrl);
            buffer.append(",").append(dnsTime);
            buffer.append(",").append(cdnUuid);

            return buffer.toString();
        }
    }


    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        // A direct connection prints '0' and a proxy prints '1'. For example, a direct connection
        // with start 100, end 250, 4096 bytes and 3 requests gives "0,100,250,4096,3; ", ending in
        // a semicolon and a space.
        buffer.append(""+(mIsDirect ? '0' : '1')).append(",");
        buffer.append(mStartTime).append(",");
        buffer.append(mEndTime).append(",");
        buffer.append(mLenght).append(",");
        buffer.append(mReqCount).append("; ");
        return buffer.toString();
    }

    public String getReqDetailReport(){
        StringBuilder buffer = new StringBuilder();
        for (ReqStat reqStat : mReqStatList) {
            // Each request line ends with ";"; with no requests the result is empty.
            buffer.append(reqStat).append(";");
        }

        return buffer.toString();
    }
}
