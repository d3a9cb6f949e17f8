/*
 * Checks how PayPasswordReq builds its URL parameters: hasToken is 1 or 0 by whether a token is
 * given, an empty token is left out, and sign is the uppercase MD5 of the other parameters sorted
 * by name and joined as name=value pairs with ampersands.
 */
package com.talreto.netBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.talreto.netBean.loginNetBean.PayPasswordReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class RqUrlTest {

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
        // BigInteger drops leading zero bytes, so %032X pads the hex back to 32 digits.
        return String.format("%032X", new BigInteger(1, digest));
    }

    @Test
    public void emptyTokenIsLeftOutOfParamsAndSign() throws Exception {
        Map<String, String> params = new PayPasswordReq("", "123456", "setPayPassword").getParams().urlParamsMap;
        assertEquals("setPayPassword", params.get("method"));
        assertEquals("0", params.get("hasToken"));
        assertFalse(params.containsKey("token"));
        assertEquals("123456", params.get("newPassword"));
        // The signed text omits both token and sign itself.
        assertEquals(md5("hasToken=0&method=setPayPassword&newPassword=123456"), params.get("sign"));
    }

    @Test
    public void tokenIsSentAndSigned() throws Exception {
        Map<String, String> params = new PayPasswordReq("tk", "123456", "setPayPassword").getParams().urlParamsMap;
        assertEquals("1", params.get("hasToken"));
        assertEquals("tk", params.get("token"));
        // token sorts last, so it ends the signed text.
        assertEquals(md5("hasToken=1&method=setPayPassword&newPassword=123456&token=tk"), params.get("sign"));
    }
}
