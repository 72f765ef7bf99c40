/*
 * Turns a stored database password ciphertext into plain text; implementations may throw any
 * failure.
 */
package com.dalritra.pasm.core.dbpwddecrypt;

/**
 * 数据库密码解密
 */
public interface DecryptionFactory {

	public String decryption(String ciphertext) throws Exception;
}
