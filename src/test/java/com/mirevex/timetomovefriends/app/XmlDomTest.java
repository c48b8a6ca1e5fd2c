/*
 * Checks XmlDom on one small document. tags and tag find elements at any depth, while children and
 * child look one level down only. Parsing a string, UTF-8 bytes or a stream must give the same
 * content, and so must parsing the output of toString again, plain or indented.
 */
package com.mirevex.timetomovefriends.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class XmlDomTest {
    private static final String XML = "<ban><ren id=\"1\" xb=\"nan\">张三</ren><zu><ren id=\"2\">李四</ren></zu>"
            + "<beizhu>a<![CDATA[<b>]]></beizhu></ban>";

    @Test
    public void tagsSearchDescendantsChildrenOnlyDirectOnes() throws Exception {
        XmlDom dom = new XmlDom(XML);
        // There are two ren elements, one directly under ban and one inside zu, so the search at
        // any depth counts 2 and the direct search counts 1.
        assertEquals(2, dom.tags("ren").size());
        assertEquals(1, dom.children("ren").size());
        assertEquals("李四", dom.tag("ren", "id", "2").text());
        assertEquals("张三", dom.child("ren", "xb", "nan").text());
        assertNull(dom.tag("ren", "id", "3"));
        // beizhu is a sibling of zu, not inside it, so a direct search from zu gives null.
        assertNull(dom.child("zu").child("beizhu"));
        assertEquals("1", dom.tag("ren").attr("id"));
        // The expected text joins the plain a with the CDATA content <b>, which comes back as
        // written.
        assertEquals("a<b>", dom.text("beizhu"));
    }

    @Test
    public void parsesBytesAndStreamsAndSerializesAgain() throws Exception {
        byte[] bytes = XML.getBytes(StandardCharsets.UTF_8);
        assertEquals("张三", new XmlDom(bytes).text("ren"));
        // Stream, then toString, then a new parse from that string: the round trip must keep the
        // nested ren inside zu.
        XmlDom again = new XmlDom(new XmlDom(new ByteArrayInputStream(bytes)).toString());
        assertEquals("李四", again.tag("zu").text("ren"));
        String indented = again.toString(2);
        // toString(2) must put each child on a new line with two spaces of indent, and that output
        // must still parse to both ren elements.
        assertTrue(indented.contains("\n  <ren"));
        assertEquals(2, new XmlDom(indented).tags("ren").size());
    }
}
