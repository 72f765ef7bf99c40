// Stand-in for the maker's ultranms library (served nowhere). Decrypts DES/ECB/PKCS5Padding
// ciphertext written as hexadecimal text, under the 8-byte ASCII key "pasm-des".
package com.dalritra.ultranms.common.security;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class InvertibleDES {

	private static final byte[] KEY = "pasm-des".getBytes();

	public String decrypt(String ciphertext) throws Exception {
		byte[] bytes = new byte[ciphertext.length() / 2];
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) Integer.parseInt(ciphertext.substring(2 * i, 2 * i + 2), 16);
		}
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "DES"));
		return new String(cipher.doFinal(bytes), "UTF-8");
	}
}
