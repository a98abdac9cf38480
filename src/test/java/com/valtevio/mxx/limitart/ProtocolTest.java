/*
 * Three JUnit checks. The first sends a user list, serialized to JSON text, as a string field
 * through a message write, map JSON, map parse and message read, then parses the list back. The
 * second shows how typed getters convert values and what they return for missing keys. The third
 * shows query building percent-encoding UTF-8 text.
 */
package com.valtevio.mxx.limitart;

import com.valtevio.mxx.limitart.collection.ConstraintMap;
import com.valtevio.mxx.limitart.user.data.info.UserInfo;
import com.valtevio.mxx.limitart.user.msg.ResRecommendUserMessage;
import com.valtevio.mxx.limitart.util.FastJSONUtil;
import com.valtevio.mxx.limitart.util.HttpUtil;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** The rules every request and reply rests on: ConstraintMap, FastJSONUtil and HttpUtil. */
public class ProtocolTest {

    @Test
    public void jsonInStringListSurvivesTheRoundTrip() throws Exception {
        UserInfo user = new UserInfo();
        user.setAccountId(7L);
        user.setNickName("小喵");
        user.setHeadIcon("a.jpg");
        ResRecommendUserMessage sent = new ResRecommendUserMessage();
        // The list's JSON becomes a string nested inside the outer map's JSON, so its quotes and
        // non-ASCII text must survive escaping and unescaping.
        sent.setUserJson(FastJSONUtil.toJSON(Arrays.asList(user)));
        ConstraintMap out = new ConstraintMap();
        sent.writeMessage(out);

        // A fresh map parsed from the text ensures readMessage sees only what survived
        // serialization.
        ConstraintMap in = new ConstraintMap();
        in.fromJSON(out.toJSON());
        ResRecommendUserMessage received = new ResRecommendUserMessage();
        received.readMessage(in);
        List<UserInfo> users = FastJSONUtil.toArray(received.getUserJson(), UserInfo.class);

        assertEquals(1, users.size());
        assertEquals(7L, users.get(0).getAccountId());
        assertEquals("小喵", users.get(0).getNickName());
        assertEquals("a.jpg", users.get(0).getHeadIcon());
    }

    @Test
    public void typedReadsOfAbsentKeysAndNumbersSentAsText() {
        ConstraintMap map = new ConstraintMap();
        // The id value is beyond int range, so only getLong2 can hold it.
        map.fromJSON("{\"count\":\"42\",\"id\":\"12345678901\",\"name\":3,\"bad\":\"x\"}");
        assertEquals(42, map.getInt2("count"));
        assertEquals(12345678901L, map.getLong2("id"));
        assertEquals("3", map.getString2("name"));
        // Text that is not a number reads as 0 instead of throwing.
        assertEquals(0, map.getInt2("bad"));
        assertEquals("", map.getString2("absent"));
        assertEquals(0, map.getInt2("absent"));
        assertEquals(0L, map.getLong2("absent"));
        // The getters without the 2 suffix return null for absent keys, where the 2-variants
        // return defaults.
        assertNull(map.getString("absent"));
        assertNull(map.getInt("absent"));
        // Putting null removes the key rather than storing a null value.
        map.putString("name", null);
        assertFalse(map.hasKey("name"));
    }

    @Test
    public void queryEncodesNonAsciiValues() throws Exception {
        ConstraintMap map = new ConstraintMap();
        map.putString("nickName", "喵 a&b=c");
        map.putInt("start", 2);
        // The space becomes +, and & and = are escaped so they cannot split or end the pair.
        assertEquals("nickName=%E5%96%B5+a%26b%3Dc&start=2", HttpUtil.map2QueryParam(map));
    }
}
