package plist;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Parses the XML property list that the game server answers with. A dict becomes a Map, an array a
 * List, integer a Long, real a Double, true/false a Boolean, data a byte[], string and date a
 * String. The top element must be a dict.
 */
public final class PlistParser {
    public static Map<String, Object> parse(String xml) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        // Skip to the first element inside <plist>, or the first element when there is no <plist>.
        int event = parser.next();
        // Any text, declaration or comment before the first element is skipped.
        while (event != XmlPullParser.END_DOCUMENT) {
            if (event == XmlPullParser.START_TAG && !"plist".equals(parser.getName())) {
                Object value = readValue(parser);
                if (!(value instanceof Map)) {
                    throw new IllegalArgumentException("plist root is not a dict");
                }
                return (Map<String, Object>) value;
            }
            event = parser.next();
        }
        // Reached when the document holds no element apart from <plist>.
        throw new IllegalArgumentException("empty plist");
    }

    /** Reads the element the parser stands on (a START_TAG) and leaves it on its END_TAG. */
    private static Object readValue(XmlPullParser parser) throws Exception {
        String tag = parser.getName();
        switch (tag) {
            case "dict": {
                Map<String, Object> map = new HashMap<>();
                // A value that comes before any key is stored under a null key, and a repeated key
                // keeps its last value.
                String key = null;
                // Stops at the dict's END_TAG, or at END_DOCUMENT if the input is cut short.
                while (nextTag(parser) == XmlPullParser.START_TAG) {
                    if ("key".equals(parser.getName())) {
                        key = parser.nextText();
                    } else {
                        map.put(key, readValue(parser));
                    }
                }
                return map;
            }
            case "array": {
                List<Object> list = new ArrayList<>();
                while (nextTag(parser) == XmlPullParser.START_TAG) {
                    list.add(readValue(parser));
                }
                return list;
            }
            case "true":
            case "false":
                // Moves from <true/> onto its END_TAG, as readValue promises.
                nextTag(parser);
                return Boolean.valueOf(tag);
            case "integer":
                // Long.valueOf throws on a fraction or a value outside the long range.
                return Long.valueOf(parser.nextText().trim());
            case "real":
                return Double.valueOf(parser.nextText().trim());
            case "data":
                // The MIME decoder skips line breaks and other characters outside the base64
                // alphabet.
                return Base64.getMimeDecoder().decode(parser.nextText().trim());
            case "string":
            case "date":
                // A date is kept as its text and is not parsed.
                return parser.nextText();
            default:
                throw new IllegalArgumentException("unknown plist element <" + tag + ">");
        }
    }

    /** Moves to the next START_TAG or END_TAG, skipping text and comments. */
    private static int nextTag(XmlPullParser parser) throws Exception {
        int event;
        do {
            event = parser.next();
        } while (event != XmlPullParser.START_TAG && event != XmlPullParser.END_TAG
                && event != XmlPullParser.END_DOCUMENT);
        // END_DOCUMENT is returned too, so the callers' loops end on truncated input instead of
        // spinning.
        return event;
    }
}
