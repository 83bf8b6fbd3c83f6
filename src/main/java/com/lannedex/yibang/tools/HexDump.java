package com.lannedex.yibang.tools;

import java.io.IOException;
import java.io.StringReader;

public class HexDump {
    private static final char[] HEX_DIGITS = {};
    private static final int[] SHIFTS = {};

    class HexTablifier {
        private int bytesPerRow = 8;
        private String prefix = "";
        private String suffix = "\n";

        public HexTablifier() {
        }

        public HexTablifier(int bytesPerRow) {
            this(bytesPerRow, "", "\n");
        }

        public HexTablifier(int bytesPerRow, String prefix) {
            this(bytesPerRow, prefix, "\n");
        }

        public HexTablifier(int bytesPerRow, String prefix, String suffix) {
            this.bytesPerRow = bytesPerRow;
            this.prefix = prefix;
            this.suffix = suffix;
        }

        public String tablify(String hexString) {
            StringReader sr = new StringReader(hexString);
            StringBuilder tablifiedHex = new StringBuilder(hexString.length() * 2); // allow for newlines
            try {
                boolean more;
                do {
                    more = this.appendRow(tablifiedHex, sr);
                } while (more);
            } catch (IOException e) {
                // a StringReader only fails once it is closed
            }
            return tablifiedHex.toString();
        }

        private boolean appendRow(StringBuilder builder, StringReader sr) throws IOException {
            StringBuilder row = new StringBuilder();
            boolean more = true;
            for (int i = 0; i < bytesPerRow; i++) {
                more = this.readChunk(row, sr);
                if (!more) {
                    break;
                }
            }
            if (row.length() > 0) {
                builder.append(prefix);
                builder.append(row);
                builder.append(suffix);
            }
            return more;
        }

        private boolean readChunk(StringBuilder builder, StringReader baseString) throws IOException {
            boolean chunkFound = false;
            char[] buffer = new char[4];
            int n = baseString.read(buffer);
            if (n != -1) {
                builder.append(buffer, 0, n);
                builder.append(' ');
                if (n == 4) {
                    chunkFound = true;
                }
            }
            return chunkFound;
        }

    }

    private static String toHex(long value, int width) {
        final StringBuilder sb = new StringBuilder(width);
        for (int i = 0; i < width; i++) {
            int nibble = (int) ((value >> SHIFTS[16 - width + i]) & 0x0F);
            sb.append(HEX_DIGITS[nibble]);
        }
        return sb.toString();
    }

    /**
     * Converts the given byte value to a fixed 2 hex digit string.
     */
    public static String toHex(byte value) {
        return toHex(value, 2);
    }

    /**
     * Converts the given short value to a fixed 4 hex digit string.
     */
    public static String toHex(short value) {
        return toHex(value, 4);
    }

    /**
     * Converts the given integer value to a fixed 8 hex digit string.
     */
    public static String toHex(int value) {
        return toHex(value, 8);
    }

    /**
     * Converts the given long value to a fixed 16 hex digit string.
     */
    public static String toHex(long value) {
        return toHex(value, 16);
    }

    /**
     * Converts an array of bytes into a string of hex digits.
     */
    public static String toHexString(final byte[] bytes) {
        return toHexString(bytes, 0, bytes.length);
    }

    /**
     * Converts a range of bytes from an array into a string of hex digits.
     */
    public static String toHexString(final byte[] bytes, int offset, final int length) {
        StringBuilder sb = new StringBuilder();
        final int end = offset + length;
        while (offset < end) {
            sb.append(toHex(bytes[offset++]));
        }
        return sb.toString();
    }

    /**
     * Converts the given hex string containing pairs of hex digits to an array of bytes.
     *
     * @return the byte array represented by the provided hex string, or null if the string was not
     *         composed only with pairs of hex digits
     */
    public static byte[] fromHexString(final String hex) {
        byte[] out = new byte[hex.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int nibble1 = hexValue(hex.charAt(i * 2));
            int nibble2 = hexValue(hex.charAt(i * 2 + 1));
            if (nibble1 == -1 || nibble2 == -1) {
                return null;
            }
            out[i] = (byte) ((nibble1 << 4) + nibble2);
        }
        return out;
    }

    /**
     * Converts a given hex pair character to its integer value.
     *
     * @return the integer value of the hex character, or -1 if the character is not recognized.
     */
    private static int hexValue(final char hex) {
        return hex >= '0' && hex <= '9' ? hex - '0' : hex >= 'a' && hex <= 'f' ? hex - 'a' + 10 : hex >= 'A' && hex <= 'F' ? hex - 'A' + 10 : -1;
    }

    public static String toHexString(final byte[] buffer, final int hex_per_line, final String line_start) {
        return (new HexDump()).new HexTablifier(hex_per_line, line_start).tablify(toHexString(buffer));
    }

    public static String toHexString(final byte[] buffer, final int hex_per_line) {
        return (new HexDump()).new HexTablifier(hex_per_line).tablify(toHexString(buffer));
    }

    public static String tablify(final byte[] buffer) {
        return (new HexDump()).new HexTablifier().tablify(toHexString(buffer));
    }

    public static String tablify(final String input, final int hex_per_line, final String line_start, final String line_end) {
        return (new HexDump()).new HexTablifier(hex_per_line, line_start, line_end).tablify(input);
    }
}
