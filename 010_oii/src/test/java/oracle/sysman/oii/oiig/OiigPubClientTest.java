/*
 * Tests OiigPubClient against an HTTP server bound to a free loopback port, which is created fresh
 * before each test and stopped after it. The server's handler records every request as its query
 * string, a space, then its body. It picks a reply by the exact query: "ReqID=1" is treated as a
 * logon and answered with RC 0 and a RESULT only when the body quotes both expected credentials,
 * and any other query gets a fixed AvailSoft listing. The tests cover a logon that succeeds and
 * one that is refused, reading sets and components out of a reply, empty child lists, and a server
 * that cannot be reached.
 */
package oracle.sysman.oii.oiig;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.sun.net.httpserver.HttpServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.Timeout;

/**
 * The publisher exchange: requests are posted as OSPUBREQ documents with the request id in the
 * query string, replies are OSPUBRLT documents carrying a return code and a RESULT. The
 * publisher is a host; a loopback server stands in for it here.
 */
@Timeout(30)
class OiigPubClientTest {

    private HttpServer m_server;
    /**
     * Filled on the server's handler thread. Each entry is "query body", and the startsWith check
     * in availableSoftwareIsReadFromTheReply depends on that layout.
     */
    private final List<String> m_requests = new ArrayList<>();
    private String m_url;

    @BeforeEach
    void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so parallel runs do not collide. The real
        // port is read back when m_url is built.
        m_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        m_server.createContext("/pub", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            m_requests.add(ex.getRequestURI().getQuery() + " " + body);
            String reply;
            // Replies depend only on the request id in the query, not on the path. The test with
            // the extra "/two" context therefore has its own handler.
            if (ex.getRequestURI().getQuery().equals("ReqID=1"))
                reply = body.contains("\"scott\"") && body.contains("\"tiger\"")
                    ? "<OSPUBRLT RC=\"0\"><RESULT VAL=\"http://stage.example/subset\"/></OSPUBRLT>"
                    : "<OSPUBRLT RC=\"1\"></OSPUBRLT>";
            else
                reply = "<OSPUBRLT RC=\"0\"><AvailSoft><Sets>"
                    + "<Set Name=\"Databases\" Index=\"7\" TopLevel=\"T\"><CSets></CSets><CComps>3</CComps></Set>"
                    + "</Sets><Comps><Comp DisplayName=\"DB\" InternalName=\"oracle.db\" VerStr=\"9.2.0.1.0\""
                    + " InstVerStr=\"2.2\" CompType=\"1\" Index=\"3\" UploadTime=\"5\"></Comp></Comps>"
                    + "</AvailSoft></OSPUBRLT>";
            // The byte length, not the character length, is passed to sendResponseHeaders, so the
            // Content-Length header matches the body that is written.
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        m_server.start();
        // The URL uses the port the server actually bound, taken from getAddress, because the
        // requested port was 0.
        m_url = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":"
            + m_server.getAddress().getPort() + "/pub";
    }

    @AfterEach
    void stopServer() {
        m_server.stop(0);
    }

    @Test
    void logonGivesTheSubsetStageOrIsRefused() throws Exception {
        OiigPubClient client = new OiigPubClient(m_url);
        // Both "scott" and "tiger" appear quoted in the posted body, so the handler answers RC 0
        // with the RESULT VAL that getSubsetStgURL must return.
        client.logon("internal", "scott", "tiger");
        assertEquals("http://stage.example/subset", client.getSubsetStgURL());
        assertTrue(m_requests.get(0).contains("<OSPUBREQ>"));
        // With "wrong" in place of "tiger" the handler answers RC 1 with no RESULT, and the client
        // must turn that into OiigLoginFailedException.
        assertThrows(OiigLoginFailedException.class,
            () -> new OiigPubClient(m_url).logon("internal", "scott", "wrong"));
    }

    @Test
    void availableSoftwareIsReadFromTheReply() throws Exception {
        // The assertion at the end of this test shows that getAvailSoftware posts with ReqID=2, so
        // it receives the software listing.
        OiigAvailSoftware soft = new OiigPubClient(m_url).getAvailSoftware();
        assertEquals("oracle.db", soft.getComp(3).getInternalName());
        OiigSetInfo set = soft.getSet(7);
        assertTrue(set.isTopLevel());
        // The text "3" inside CComps becomes the first element of the long array of child
        // component ids.
        assertEquals(3L, set.getChildCompIDs()[0]);
        assertTrue(m_requests.get(0).startsWith("ReqID=2 <OSPUBREQ>"));
    }

    @Test
    void anEmptyChildListOfASetStaysEmpty() throws Exception {
        // Adds a second context on the running server. Set 8 in this reply has both child lists
        // empty, while set 7 keeps one child component.
        m_server.createContext("/two", ex -> {
            byte[] out = ("<OSPUBRLT RC=\"0\"><AvailSoft><Sets>"
                + "<Set Name=\"A\" Index=\"7\" TopLevel=\"T\"><CSets></CSets><CComps>3</CComps></Set>"
                + "<Set Name=\"B\" Index=\"8\" TopLevel=\"T\"><CSets></CSets><CComps></CComps></Set>"
                + "</Sets><Comps></Comps></AvailSoft></OSPUBRLT>").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, out.length);
            try (OutputStream os = ex.getResponseBody()) { os.write(out); }
        });
        OiigAvailSoftware soft = new OiigPubClient(m_url.replace("/pub", "/two")).getAvailSoftware();
        // Empty CSets and CComps elements must give zero-length arrays, not null.
        assertEquals(0, soft.getSet(8).getChildSetIDs().length);
        assertEquals(0, soft.getSet(8).getChildCompIDs().length);
    }

    @Test
    void unreachableServerIsARemoteError() {
        // The server is stopped before the call, so the connection fails. The client is expected
        // to report that as OiigRemoteException rather than a login failure.
        m_server.stop(0);
        assertThrows(OiigRemoteException.class, () -> new OiigPubClient(m_url).logon("a", "b", "c"));
    }
}
