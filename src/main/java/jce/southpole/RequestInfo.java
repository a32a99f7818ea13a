/*
 * Describes one outbound API request as a JCE struct under tags 0 to 12. It holds user info, API
 * and target app names, a request type, an optional AmsReqBody post body, and several routing
 * strings and ints. Tags 0 to 3 are written unconditionally and read as required, so decoding
 * fails if any is absent. The remaining tags are skipped when null and optional on read. The
 * static cache_ structs are the templates the stream uses to build the nested UserReqInfo and
 * AmsReqBody.
 */
package jce.southpole;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

final public class RequestInfo extends JceStruct
{

	static UserReqInfo cache_usrInfo;
	static int cache_requestType;
	static AmsReqBody cache_postBody;

	public RequestInfo()
	{
		usrInfo = null;
		apiName = "";
		targetAppName = "";
		requestType = 0;
		postBody = null;
		type = "";
		business = "";
		cmd = "";
		isUin = false;
		moduleId = "";
		partitionId = 0;
		serviceType = "";
		targetAppId = "";
	}

	public RequestInfo(UserReqInfo usrInfo1, String apiName1, String targetAppName1, int requestType1, AmsReqBody postBody1, String type1, String business1, String cmd1, boolean isUin1, String moduleId1, 
			int partitionId1, String serviceType1, String targetAppId1)
	{
		usrInfo = null;
		apiName = "";
		targetAppName = "";
		requestType = 0;
		postBody = null;
		type = "";
		business = "";
		cmd = "";
		isUin = false;
		moduleId = "";
		partitionId = 0;
		serviceType = "";
		targetAppId = "";
		usrInfo = usrInfo1;
		apiName = apiName1;
		targetAppName = targetAppName1;
		requestType = requestType1;
		postBody = postBody1;
		type = type1;
		business = business1;
		cmd = cmd1;
		isUin = isUin1;
		moduleId = moduleId1;
		partitionId = partitionId1;
		serviceType = serviceType1;
		targetAppId = targetAppId1;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// usrInfo, apiName and targetAppName have no null check, so callers must set all three
		// before writeTo; the default constructor leaves usrInfo null.
		jceoutputstream.write(usrInfo, 0);
		jceoutputstream.write(apiName, 1);
		jceoutputstream.write(targetAppName, 2);
		jceoutputstream.write(requestType, 3);
		if(postBody != null)
			jceoutputstream.write(postBody, 4);
		if(type != null)
			jceoutputstream.write(type, 5);
		if(business != null)
			jceoutputstream.write(business, 6);
		if(cmd != null)
			jceoutputstream.write(cmd, 7);
		// isUin and partitionId are always written, so false and 0 are sent as values.
		jceoutputstream.write(isUin, 8);
		if(moduleId != null)
			jceoutputstream.write(moduleId, 9);
		jceoutputstream.write(partitionId, 10);
		if(serviceType != null)
			jceoutputstream.write(serviceType, 11);
		if(targetAppId != null)
			jceoutputstream.write(targetAppId, 12);
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// The first four reads pass true, so a message missing any of tags 0 to 3 throws instead
		// of keeping a default.
		usrInfo = (UserReqInfo)jceinputstream.read(cache_usrInfo, 0, true);
		apiName = jceinputstream.readString(1, true);
		targetAppName = jceinputstream.readString(2, true);
		requestType = jceinputstream.read(requestType, 3, true);
		// From tag 4 on, every read is optional, and missing primitive tags keep the current isUin
		// and partitionId.
		postBody = (AmsReqBody)jceinputstream.read(cache_postBody, 4, false);
		type = jceinputstream.readString(5, false);
		business = jceinputstream.readString(6, false);
		cmd = jceinputstream.readString(7, false);
		isUin = jceinputstream.read(isUin, 8, false);
		moduleId = jceinputstream.readString(9, false);
		partitionId = jceinputstream.read(partitionId, 10, false);
		serviceType = jceinputstream.readString(11, false);
		targetAppId = jceinputstream.readString(12, false);
	}

	public UserReqInfo usrInfo;
	public String apiName;
	public String targetAppName;
	/**
	 * Holds an int code; RequestType defines 0 and 1, but nothing here checks the value.
	 */
	public int requestType;
	public AmsReqBody postBody;
	public String type;
	public String business;
	public String cmd;
	public boolean isUin;
	public String moduleId;
	public int partitionId;
	public String serviceType;
	public String targetAppId;

	static 
	{
		cache_usrInfo = new UserReqInfo();
		cache_requestType = 0;
		cache_postBody = new AmsReqBody();
	}
}
