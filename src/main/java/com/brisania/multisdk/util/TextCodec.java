package com.brisania.multisdk.util;

/** The platform server writes non-ASCII text as backslash-u escapes; decode turns them back into characters. */
public class TextCodec {

    public static String decode(String text) {
        StringBuilder decoded = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            if (text.startsWith("\\u", i) && text.substring(i + 2, Math.min(i + 6, text.length())).matches("[0-9a-fA-F]{4}")) {
                decoded.append((char) Integer.parseInt(text.substring(i + 2, i + 6), 16));
                i += 6;
                continue;
            }
            decoded.append(text.charAt(i++));
        }
        return decoded.toString();
    }
}
