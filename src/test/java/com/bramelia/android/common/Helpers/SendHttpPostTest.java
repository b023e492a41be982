/*
 * Checks SendHttpPost in two cases. Against a port with no listener, both the instance getHttpPost
 * and the static sendHttpPost return null. Against StubServer, the form body is posted, the reply
 * body comes back in msg, and the value of the named response header comes back in header.
 */
package com.bramelia.android.common.Helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.bramelia.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SendHttpPostTest {

    @Test
    public void aFailedRequestGivesNull() {
        // nothing listens on that port
        assertNull(new SendHttpPost("a=1", null).getHttpPost("https://api.example:9/legacy/login"));
        assertNull(SendHttpPost.sendHttpPost("https://api.example:9/legacy/login", "a=1", "Book-Key"));
    }

    @Test
    public void theFormBodyIsPostedAndTheReplyAndHeaderComeBack() throws Exception {
        StubServer server = StubServer.start();
        server.reset();

        // The third argument names the response header whose value is returned in reply.header.
        SendHttpPost.Reply reply = SendHttpPost.sendHttpPost("https://apisettings.ebooks.example/api/settings/bramelia_android", "a=1&b=x+y", "Content-Type");

        assertEquals("[\"bramelia_android\",\"1.0\",1]", reply.msg);
        assertEquals("application/json; charset=utf-8", reply.header);
        // The request is found by its a parameter; the form-encoded "x+y" must arrive as "x y".
        StubServer.Request posted = server.requests.stream().filter(r -> "1".equals(r.param("a"))).findFirst().get();
        assertEquals("POST", posted.method);
        assertEquals("x y", posted.param("b"));
    }
}
