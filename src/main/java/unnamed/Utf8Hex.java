/*
 * Maps a code-point position in UTF-8 bytes to the matching UTF-16 char offset, and converts hex
 * digit characters to their values. The scan decodes one- to four-byte sequences and counts code
 * points, adding one char per code point below 0x10000 and two above. It returns the char offset
 * as soon as the count reaches the requested index. It returns -1 when any of these comes before
 * that index: a truncated, malformed, overlong, surrogate or out-of-range sequence, a control
 * character other than LF and CR, or U+FFFD. If the bytes run out first, the total char length is
 * returned.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class Utf8Hex {
   private static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

   // Returns the UTF-16 char index of the code point at the given index, or -1 when
   // invalid UTF-8 or a control character comes before it.
   public static final int codePointIndexOf(byte[] bytes, int index) {
      return computeCodePointIndex(bytes, index);
   }

   private static final int computeCodePointIndex(byte[] data, int index) {
      int limit = data.length;
      int i = 0;
      int charIndex = 0;
      int codePointIndex = 0;

      while (i < limit) {
         int b1 = data[i];
         int b2;
         int b3;
         if (b1 >= 0) {
            // Post-increment compares the count before this code point, so index 0 matches the
            // first code point and returns 0.
            b2 = codePointIndex++;
            if (b2 == index) {
               return charIndex;
            }

            // Rejects code points below 32 except LF (10) and CR (13), the range 127 to 159, and
            // U+FFFD.
            if ((b1 != 10 && b1 != 13 && (0 <= b1 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == '\ufffd')) {
               return -1;
            }

            charIndex += b1 < 65536 ? 1 : 2;

            // Consume the following run of single-byte code points.
            for (++i; i < limit && data[i] >= 0; ++i) {
               // The for header advances i, so on exit it points at the first negative byte or at
               // limit for the outer loop.
               b1 = (byte)data[i];
               b3 = codePointIndex++;
               if (b3 == index) {
                  return charIndex;
               }

               if ((b1 != 10 && b1 != 13 && (0 <= b1 && b1 < 32 || 127 <= b1 && b1 < 160) || b1 == '\ufffd')) {
                  return -1;
               }

               charIndex += b1 < 65536 ? 1 : 2;
            }
         } else if (b1 >> 5 == -2) {
            // A two-byte lead (0xC0 to 0xDF) gives b1 >> 5 == -2. A sequence cut off by the end is
            // invalid, unless the requested index is exactly this code point.
            if (limit <= i + 1) {
               b2 = codePointIndex;
               if (b2 == index) {
                  return charIndex;
               }

               return -1;
            }

            b2 = data[i + 1];
            // Continuation bytes must have the form 10xxxxxx, i.e. (b & 0xC0) == 0x80.
            if ((b2 & 192) != 128) {
               b1 = codePointIndex;
               if (b1 == index) {
                  return charIndex;
               }

               return -1;
            }

            // The XOR constant cancels the sign-extended lead bits and the continuation prefix;
            // e.g. C3 A9 (b1 -61, b2 -87) gives 0xE9.
            int c = b2 ^ 3968 ^ b1 << 6;
            // Values below 128 are overlong, e.g. C0 80 decodes to 0.
            if (c < 128) {
               b1 = codePointIndex;
               if (b1 == index) {
                  return charIndex;
               }

               return -1;
            }

            b2 = codePointIndex++;
            if (b2 == index) {
               return charIndex;
            }

            if ((c != 10 && c != 13 && (0 <= c && c < 32 || 127 <= c && c < 160) || c == '\ufffd')) {
               return -1;
            }

            charIndex += c < 65536 ? 1 : 2;
            VoidValue unit = VoidValue.INSTANCE;
            i += 2;
         } else {
            int b4;
            // A three-byte lead (0xE0 to 0xEF) gives b1 >> 4 == -2 and needs two continuation
            // bytes, so fewer than i + 3 bytes is truncated.
            if (b1 >> 4 == -2) {
               if (limit <= i + 2) {
                  b2 = codePointIndex;
                  if (b2 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b2 = data[i + 1];
               if ((b2 & 192) != 128) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b3 = data[i + 2];
               if ((b3 & 192) != 128) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               // The constant -123008 cancels the sign bits and continuation prefixes; e.g. E2 82
               // AC gives 0x20AC.
               int c = b1 << 12 ^ (b3 ^ -123008 ^ b2 << 6);
               // Anything below 0x800 (2048) fits in two bytes, so this is an overlong form.
               if (c < 2048) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               // 55296 to 57343 is the surrogate range D800 to DFFF, which UTF-8 may not encode.
               if (55296 <= c && c < 57344) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b2 = codePointIndex++;
               if (b2 == index) {
                  return charIndex;
               }

               if ((c != 10 && c != 13 && (0 <= c && c < 32 || 127 <= c && c < 160) || c == '\ufffd')) {
                  return -1;
               }

               charIndex += c < 65536 ? 1 : 2;
               VoidValue unit = VoidValue.INSTANCE;
               i += 3;
            } else {
               // Only 0xF0 to 0xF7 give b1 >> 3 == -2; any other negative byte, such as a stray
               // continuation byte, is invalid.
               if (b1 >> 3 != -2) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               if (limit <= i + 3) {
                  b2 = codePointIndex;
                  if (b2 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b2 = data[i + 1];
               if ((b2 & 192) != 128) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b3 = data[i + 2];
               if ((b3 & 192) != 128) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b4 = data[i + 3];
               if ((b4 & 192) != 128) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               // The constant 3678080 cancels the sign bits and continuation prefixes; e.g. F0 9F
               // 98 80 gives 0x1F600.
               int c = b1 << 18 ^ (b4 ^ 3678080 ^ b3 << 6 ^ b2 << 12);
               if (c > 1114111) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               if (55296 <= c && c < 57344) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               // Below 0x10000 the value fits in three bytes, so it is overlong.
               if (c < 65536) {
                  b1 = codePointIndex;
                  if (b1 == index) {
                     return charIndex;
                  }

                  return -1;
               }

               b2 = codePointIndex++;
               if (b2 == index) {
                  return charIndex;
               }

               if ((c != 10 && c != 13 && (0 <= c && c < 32 || 127 <= c && c < 160) || c == '\ufffd')) {
                  return -1;
               }

               // Four-byte code points are at least 0x10000 and take a surrogate pair, two chars.
               charIndex += c < 65536 ? 1 : 2;
               VoidValue unit = VoidValue.INSTANCE;
               i += 4;
            }
         }
      }

      // Reached when the bytes end before index; e.g. index 5 on "abc" returns the total length 3,
      // as does a negative index.
      return charIndex;
   }

   public static final int hexDigitValue(char digit) {
      return decodeHexDigit(digit);
   }

   public static final void writeSegmentTo(SourceBuffer source, SegmentBuffer buffer, int offset, int byteCount) {
      Intrinsics.checkNotNullParameter(source, "<this>");
      Intrinsics.checkNotNullParameter(buffer, "buffer");
      buffer.write(source.getData$okio(), offset, byteCount);
   }

   private static final int decodeHexDigit(char digit) {
      char c = digit;
      if ('0' <= digit && '9' + 1 > digit) {
         c -= '0';
      } else if ('a' <= digit && 'f' + 1 > digit) {
         // 'W' is 87, so 'a' (97) maps to 10 and 'f' to 15.
         c -= 'W';
      } else {
         if ('A' > digit || 'F' + 1 <= digit) {
            throw new IllegalArgumentException("Unexpected hex digit: " + digit);
         }

         // '7' is 55, so 'A' (65) maps to 10.
         c -= '7';
      }

      return c;
   }

   public static final char[] getHexDigits() {
      return HEX_DIGITS;
   }
}
