/*
 * Encodes a byte array by packing each 3 input bytes into 24 bits and mapping each 6-bit group
 * through a 64-entry lookup table. A trailing 1 or 2 bytes yield 2 or 3 output bytes, and no
 * padding bytes are written.
 */
package unnamed;

public final class Base64Encoder {

    public static byte[] encode(byte[] input) {
        int inputLen = (input.length / 3) * 4;
        int remainder = input.length % 3;
        // Output is 4 bytes per full group, plus 2 for one leftover byte or 3 for two; for
        // example, 5 input bytes give 4 + 3 = 7.
        if (remainder != 1) {
            if (remainder == 2) {
                inputLen += 3;
            }
        } else {
            inputLen += 2;
        }
        byte[] res = new byte[inputLen];
        // Starts below zero, so no line breaks are inserted
        int lineLeft = -1;
        int i = 0 + 0;
        int inputLen2 = input.length + 0;
        int resPos = 0;
        while (i + 3 <= inputLen2) {

            // Byte i fills bits 23-16, byte i+1 bits 15-8 and byte i+2 bits 7-0; the four shifts
            // below then pick bits 23-18, 17-12, 11-6 and 5-0.
            int int2 = ((input[i] & 255) << 16) + ((input[i + 1] & 255) << 8) + (input[i + 2] & 255);

            res[resPos] = Alphabet.ENCODE_TABLE[(int2 >> 18) & 63];
            res[resPos + 1] = Alphabet.ENCODE_TABLE[(int2 >> 12) & 63];
            res[resPos + 2] = Alphabet.ENCODE_TABLE[(int2 >> 6) & 63];
            res[resPos + 3] = Alphabet.ENCODE_TABLE[int2 & 63];

            resPos += 4;
            lineLeft--;
            if (lineLeft == 0) {
                lineLeft = 19;
                res[resPos] = 10;
                resPos++;
            }

            i += 3;
        }
        int remainder2 = 0 + i;
        if (remainder2 == inputLen2 - 1) {
            // Shifting one byte left by 4 makes 12 bits, enough for two indices; byte 0x4D gives
            // 0x4D0, so indices 19 and 16.
            int int3 = (input[i] & 255) << 4;

            res[resPos] = Alphabet.ENCODE_TABLE[(int3 >> 6) & 63];
            res[resPos + 1] = Alphabet.ENCODE_TABLE[int3 & 63];

        } else if (remainder2 == inputLen2 - 2) {
            // Two bytes make 18 bits, enough for three indices; bytes 0x01, 0x02 give 0x408, so
            // indices 0, 16 and 8.
            int int4 = ((input[i + 1] & 255) << 2) + (((input[i] & 255) << 10));

            res[resPos] = Alphabet.ENCODE_TABLE[(int4 >> 12) & 63];
            resPos++;
            res[resPos] = Alphabet.ENCODE_TABLE[(int4 >> 6) & 63];
            resPos++;
            res[resPos] = Alphabet.ENCODE_TABLE[int4 & 63];

        }
        return res;
    }

    public static abstract class BaseCodec {
    }

    public static final class Alphabet extends BaseCodec {

        public static final byte[] ENCODE_TABLE = {65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88, 89, 90, 97, 98, 99, 100, 101, 102, 103, 104, 105, 106, 107, 108, 109, 110, 111, 112, 113, 114, 115, 116, 117, 118, 119, 120, 121, 122, 48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 43, 47};
    }
}
