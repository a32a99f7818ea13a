// Stand-in for AgentWeb's DefaultWebClient: holds the choice of how a page may open other apps.
package com.just.agentweb;

public class DefaultWebClient {

    /** For links the web view cannot load (other apps' schemes): open them, ask first, or refuse. */
    public enum OpenOtherPageWays {
        DERECT,
        ASK,
        DISALLOW
    }

    private DefaultWebClient() {
    }
}
