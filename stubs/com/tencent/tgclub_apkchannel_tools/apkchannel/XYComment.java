// Stand-in for the apk channel tool's XYComment: the properties (such as channelId) kept in an
// APK's ZIP archive comment.
package com.tencent.tgclub_apkchannel_tools.apkchannel;

import java.util.Properties;

public class XYComment {
    public Properties p = new Properties();
}
