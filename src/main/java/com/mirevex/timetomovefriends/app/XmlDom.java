/*
 * Wraps one DOM Element and provides lookup, text extraction and serialization on it. The String
 * and byte[] constructors chain down to the InputStream one, which parses the input and keeps the
 * document element. Every other instance wraps an element found under an existing one. tag/tags
 * search all descendants, while child/children look only at direct children; both filter their
 * candidates through the static convert helpers on name, attribute presence and attribute value.
 * toString walks the element tree recursively and writes it through Android's XmlSerializer, with
 * optional indentation.
 */
package com.mirevex.timetomovefriends.app;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;
import org.xmlpull.v1.XmlSerializer;

public class XmlDom {
    /**
     * The wrapped element, read by every query, text and serialization method; instances made by
     * tag/child/convert share nodes with the document they came from.
     */
    private Element root;

    public Element getElement() {
        return root;
    }

    public XmlDom(Element root) {
        this.root = root;
    }

    public XmlDom(String xml) throws SAXException {
        // getBytes() with no argument encodes with the platform default charset before the bytes
        // are parsed.
        this(xml.getBytes());
    }

    public XmlDom(byte[] xml) throws SAXException {
        this(new ByteArrayInputStream(xml));
    }

    public XmlDom(InputStream in) throws SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

        try {
            DocumentBuilder builder = factory.newDocumentBuilder();
            Document document = builder.parse(in);
            this.root = document.getDocumentElement();
        } catch (ParserConfigurationException e) {
        } catch (IOException e) {
            // Read failures are wrapped, so callers handle a single checked exception type,
            // SAXException.
            throw new SAXException(e);
        }
    }

    public XmlDom tag(String name) {
        // getElementsByTagName matches descendants at any depth in document order, so for
        // <a><b><c/></b><c/></a> asking for "c" returns the inner c under b, not the direct child;
        // null is returned when nothing matches.
        NodeList nodes = this.root.getElementsByTagName(name);

        return nodes == null || nodes.getLength() <= 0 ? null : new XmlDom((Element) nodes.item(0));
    }

    /**
     * 找某个tag的XmlDom，支持属性查找
     *
     * @param tagname  Tag名字
     * @param attrName 属性
     * @param attrVal  属性值
     * @return 第一个匹配的节点，没有则为 null
     */
    public XmlDom tag(String tagname, String attrName, String attrVal) {
        // Gathers every matching descendant and keeps the first, so the result follows document
        // order; null when the list is empty.
        List<XmlDom> ret = this.tags(tagname, attrName, attrVal);
        return ret.size() == 0 ? null : ret.get(0);
    }

    public List<XmlDom> tags(String name) {
        return this.tags(name, null, null);
    }

    public XmlDom child(String name) {
        return this.child(name, null, null);
    }

    /**
     * 获取当前节点下第一个名字是 name，带 attr 属性，且属性值是 attrVal 的子节点
     *
     * @param name    节点名字
     * @param attr    属性
     * @param attrVal Attr 属性值
     * @return 子节点
     */
    public XmlDom child(String name, String attr, String attrVal) {
        // Returns null, not an empty wrapper, when no direct child passes the name and attribute
        // filters.
        List<XmlDom> ret = this.children(name, attr, attrVal);
        return ret.size() == 0 ? null : ret.get(0);
    }

    public List<XmlDom> children(String name) {
        return this.children(name, null, null);
    }

    public List<XmlDom> children(String name, String attr, String attrVal) {
        // getChildNodes also yields text and comment nodes; convert drops them and applies the
        // name filter, which the DOM call does not do here.
        NodeList nodes = this.root.getChildNodes();
        return convert(nodes, name, attr, attrVal);
    }

    /**
     * 找某个XmlDom下的tags，支持属性查找
     *
     * @param tagname  Tag名字
     * @param attr     属性
     * @param attrVal  属性值
     * @return 匹配的节点列表
     */
    public List<XmlDom> tags(String tagname, String attr, String attrVal) {
        // The name is passed to convert as null because getElementsByTagName has already filtered
        // by tag name; only the attribute checks remain.
        NodeList nodes = this.root.getElementsByTagName(tagname);
        return convert(nodes, null, attr, attrVal);
    }

    /**
     * Always returns a new list, empty rather than null when nothing matches, in the same order as
     * the NodeList.
     */
    private static List<XmlDom> convert(NodeList nodes, String name, String attr, String attrVal) {
        List<XmlDom> ret = new ArrayList<>();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            XmlDom nodedom = convert(node, name, attr, attrVal);
            if (nodedom != null)
                ret.add(nodedom);
        }
        return ret;
    }

    /**
     * 将Xml解析的Node转换成XmlDom，不匹配时返回 null
     */
    private static XmlDom convert(Node node, String name, String attr, String attrVal) {
        // Text, CDATA and comment nodes are never wrapped; only elements can match.
        if (node.getNodeType() != Node.ELEMENT_NODE) {
            return null;
        }

        Element e = (Element) node;
        // Each null criterion acts as a wildcard. With attr "id" and attrVal "3": <a id="3">
        // matches, <a id="4"> fails the value check, and <a> without id fails hasAttribute first.
        if ((name == null || name.equals(e.getTagName()))
                && (attr == null || e.hasAttribute(attr))
                && (attrVal == null || attrVal.equals(e.getAttribute(attr)))) {
            return new XmlDom(e);
        }
        return null;
    }

    /**
     * 根据 name 得到 name对应的XmlDom对象, 并获取该节点下所有子节点生成的全部字符串
     * @return name对应节点下的字符串
     */
    public String text(String name) {
        // Looks only at a direct child named name and returns null when there is none, so null
        // means a missing element and "" means an element with no text.
        XmlDom obj = this.child(name);
        return obj == null ? null : obj.text();
    }

    /**
     * 获取某属性对应的值
     * @return 属性值
     */
    public String attr(String attr) {
        // By the DOM standard getAttribute returns an empty string when the attribute is absent,
        // so a missing attribute and an empty one look the same.
        return this.root.getAttribute(attr);
    }

    @Override
    public String toString() {
        // Zero indentation writes the whole tree on one line with no line breaks.
        return this.toString(0);
    }

    public String toString(int space) {
        return serialize(this.root, space);
    }

    private String serialize(Element root, int space) {
        try {
            // A fresh serializer and writer are made per call. Any exception is printed and turns
            // the result into null, so callers must expect null.
            XmlSerializer s = Xml.newSerializer();
            StringWriter w = new StringWriter();
            s.setOutput(w);
            s.startDocument("utf-8", null);

            String spaceStr = null;
            // The unit is repeated once per depth level: space 2 gives "  ", so depth 3 is
            // indented by six spaces.
            if (space > 0) {
                char[] chars = new char[space];
                Arrays.fill(chars, ' ');
                spaceStr = new String(chars);
            }

            // Recursion starts at depth 0, so the root's start tag gets a newline but no indent.
            serialize(this.root, s, 0, spaceStr);
            s.endDocument();

            return w.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * With a null unit nothing is written and the output stays on one line. Otherwise it writes a
     * newline followed by level copies of the unit; level 2 with "  " writes "\n    ".
     */
    private void writeSpace(XmlSerializer s, int level, String space) throws Exception {
        if (space != null) {
            s.text("\n");

            for (int i = 0; i < level; i++) {
                s.text(space);
            }
        }
    }

    /**
     * 只有一个子节点时返回它的 NodeValue，否则将 nodeType 是「Node.TEXT_NODE」或「Node.CDATA_SECTION_NODE」的子节点的 NodeValue 拼接起来
     * @return 拼接好的字符串
     */
    public String text() {
        // A lone child's value is returned untrimmed, so <p> a </p> yields " a ". With several
        // children, trimmed text and CDATA are joined and elements add "", so <p>a<b>x</b>c</p>
        // yields "ac" and drops the x inside b.
        NodeList nodes = this.root.getChildNodes();
        if (nodes.getLength() == 1) {
            return nodes.item(0).getNodeValue();
        }

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < nodes.getLength(); i++) {
            sb.append(text(nodes.item(i)));
        }

        return sb.toString();
    }

    /** 得到 nodeType 是「Node.TEXT_NODE」或「Node.CDATA_SECTION_NODE」的节点的 NodeValue，其他节点为空串 */
    private String text(Node node) {
        // Text is trimmed, CDATA is kept verbatim, and every other node type maps to "" so the
        // caller can always append.
        String ret = null;
        switch (node.getNodeType()) {
            case Node.TEXT_NODE:
                ret = node.getNodeValue();
                if (ret != null) {
                    ret = ret.trim();
                }
                break;

            case Node.CDATA_SECTION_NODE:
                ret = node.getNodeValue();
                break;
        }

        return ret == null ? "" : ret;
    }

    /**
     * Writes the indent, start tag and attributes (empty namespace), then recurses into element
     * children at deep + 1. Text is written trimmed and CDATA as a CDATA section; comments and
     * processing instructions are dropped. The order matters: the indent has to come before
     * startTag, and all attributes have to be written before any child content.
     */
    private void serialize(Element e, XmlSerializer s, int deep, String space) throws Exception {
        String name = e.getTagName();

        this.writeSpace(s, deep, space);

        s.startTag("", name);

        if (e.hasAttributes()) {
            NamedNodeMap map = e.getAttributes();
            for (int i = 0; i < map.getLength(); i++) {
                Attr a = (Attr) map.item(i);
                s.attribute("", a.getName(), a.getValue());
            }
        }

        if (e.hasChildNodes()) {
            NodeList nodes = e.getChildNodes();

            // Counts element children only, to decide whether the closing tag gets its own
            // indented line.
            int elemCount = 0;
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                switch (node.getNodeType()) {
                    case Node.ELEMENT_NODE:
                        this.serialize((Element) node, s, deep + 1, space);
                        elemCount++;
                        break;

                    case Node.TEXT_NODE:
                        // Trimming removes the source's whitespace-only formatting text, so
                        // writeSpace's indentation is the only layout in the output.
                        s.text(this.text(node));
                        break;

                    case Node.CDATA_SECTION_NODE:
                        s.cdsect(this.text(node));
                        break;
                }
            }

            // <a>x</a> stays on one line, while <a><b/></a> closes on a new line at a's own depth.
            if (elemCount > 0) {
                this.writeSpace(s, deep, space);
            }
        }

        s.endTag("", name);
    }
}
