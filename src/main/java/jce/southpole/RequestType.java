package jce.southpole;

import java.io.Serializable;

/**
 * Int codes for requestType. GET is 0, which is also the default in RequestInfo.
 */
final public class RequestType implements Serializable
{

	public static final int _REQUEST_POST = 1;
	public static final int _REQUEST_GET = 0;
}
