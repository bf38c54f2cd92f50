/*
 * Encodes bytes to Base64 text, adding a newline after every 72 input bytes, and decodes such text
 * back using the standard alphabet with '=' padding. Both directions walk the input once, using a
 * position counter to decide which bits of the current and previous symbol go into the output.
 */
package com.welvelia.utilities;

public class Base64Coder {
	
	private Base64Coder() {
	}

	static String charSet = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ" + "abcdefghijklmnopqrstuvwxyz" + "0123456789+/");
	static byte[] encodeData;
	static {
		encodeData = new byte[64];
		for (int i = 0; i < 64; i++)
			encodeData[i] = (byte) charSet.charAt(i);
	}

	public static String encode(String text) {
		// getBytes() uses the platform default charset.
		return Base64Coder.encode(text.getBytes());
	}

	public static String encode(byte[] input_bytes) {

		return Base64Coder.encode(input_bytes, 0, input_bytes.length);
	}

	public static String encode(byte input_bytes[], int offset, int len) {
		// Four characters per started group of three bytes plus one newline per full 72 bytes: len
		// 5 gives 8 + 0 = 8, and len 72 gives 96 + 1 = 97.
		byte outBytes[] = new byte[(((len + 2) / 3) * 4) + (len / 72)];
		int curr_byte = 0;
		int state = 0;
		int prev_byte = 0;
		int nb_bytes_line = 0;
		for (int i = offset, max = offset + len; i < max; i++) {
			int ch = input_bytes[i];
			// state counts bytes within the current group of three; the third byte emits two
			// characters and resets it to zero.
			switch (++state) {
			case 1:
				outBytes[curr_byte++] = encodeData[(ch >> 2) & 0x3f];
				break;

			case 2:
				outBytes[curr_byte++] = encodeData[((prev_byte << 4) & 0x30) | ((ch >> 4) & 0xf)];
				break;

			case 3:
				outBytes[curr_byte++] = encodeData[((prev_byte << 2) & 0x3c) | ((ch >> 6) & 0x3)];
				outBytes[curr_byte++] = encodeData[ch & 0x3f];
				state = 0;
				break;
			}
			prev_byte = ch;
			if (++nb_bytes_line >= 72) { /* put new line in the output */
				outBytes[curr_byte++] = '\n';
				nb_bytes_line = 0;
			}
		}
		// One leftover byte becomes one more character plus "==", and two leftover bytes become
		// one more character plus "=".
		switch (state) {
		case 1:
			outBytes[curr_byte++] = encodeData[(prev_byte << 4) & 0x30];
			outBytes[curr_byte++] = '=';
			outBytes[curr_byte++] = '=';
			break;

		case 2:
			outBytes[curr_byte++] = encodeData[(prev_byte << 2) & 0x3c];
			outBytes[curr_byte++] = '=';
			break;
		}

		return new String(outBytes);
	}

	public static byte[] decode(String data) {

		data = data.replace("\n", "");
		int nb_bytes_padding = 0;
		if (data.endsWith("="))
			nb_bytes_padding++; // 1 = at the end of input means only 2 bytes
								// to output
		if (data.endsWith("=="))
			nb_bytes_padding++; // 2 == means only one byte to output
		// Padding is subtracted from the full-group size; for example "abc=" has length 4, giving
		// 3 - 1 = 2 bytes.
		int len = (((data.length() + 3) / 4) * 3) - nb_bytes_padding;
		byte[] result = new byte[len];
		try {
			int k = 0;
			for (int i = 0; i < data.length(); i++) {
				int ch = charSet.indexOf(data.charAt(i));
				// '=' and any other character outside the alphabet end decoding, and bytes not yet
				// written stay zero.
				if (ch == -1) {
					// non-base64 character to decode : stop decoding and return
					// result
					break;
				}
				switch (i % 4) {
				case 0:
					result[k] = (byte) (ch << 2);
					break;
				case 1:
					result[k++] |= (byte) ((ch >> 4) & 0x3);
					result[k] = (byte) (ch << 4);
					break;
				case 2:
					result[k++] |= (byte) ((ch >> 2) & 0xf);
					result[k] = (byte) (ch << 6);
					break;
				case 3:
					result[k++] |= (byte) (ch & 0x3f);
					break;
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
		}
		return result;
	}
}
