/*
 * Starts a JDK HttpServer on a loopback port and checks that HttpUtils.request, over plain HTTP
 * with a null body, returns the status code and fills the given StringBuilder with the response
 * text. The handler drains the request body and always answers 200 with a fixed JSON body. The
 * server is stopped in finally, so a failed assertion does not leave it running.
 */
package com.tencent.southpole.appstore.sdk.http;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Test;

public class HttpUtilsTest {

    /** A plain HTTP request with no body, as the HTTPS path allows, gets the server's answer. */
    @Test
    public void plainHttpRequestWithoutBodyGetsTheAnswer() throws Exception {
        // Port 0 lets the system pick a free port, read back below through getAddress; a backlog
        // of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getRequestBody().readAllBytes();
            byte[] body = "{\"ret\":0}".getBytes(StandardCharsets.UTF_8);
            // Passing the exact byte count sends the body with a fixed Content-Length instead of
            // chunked encoding.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            StringBuilder response = new StringBuilder();
            int code = HttpUtils.request("http://127.0.0.1:" + server.getAddress().getPort() + "/api",
                    "POST", "application/json; charset=UTF-8", null, response);
            assertEquals(200, code);
            assertEquals("{\"ret\":0}", response.toString());
        } finally {
            server.stop(0);
        }
    }
}
