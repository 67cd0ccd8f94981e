/*
 * Adds hybrid encryption to a TLV message. The message is encoded, prefixed with 8 random bytes
 * and encrypted under a new 24-byte session key by the CipherEngine behind the given provider.
 * That key is then RSA-encrypted with the PKI public key. Both ciphertexts go into a TaggedRecord
 * along with the client info string, and the raw session key is stored in the caller's
 * KeyMaterial.
 */
package app.protocol;

import support.RuntimeHelpers;

import pki.PkiKeys;

import app.records.TaggedRecord;

import mobileid.signing.CipherEngine;
import mobileid.signing.CryptoProvider;

import app.session.KeyMaterial;

import logging.DebugLog;

import codec.SetEncoder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class CryptoMessage extends TlvMessage {
   public CryptoMessage(byte type, byte subtype) {
      super(type, subtype);
   }

   // Encrypts the encoded message with a fresh session key and wraps that key with the RSA public key
   public final TaggedRecord createSessionMessage(PkiKeys pkiCrypto, CryptoProvider crypto, KeyMaterial sessionCache, String clientInfo) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
      RuntimeHelpers.checkNotNullParameter("pkiCrypto", pkiCrypto);
      RuntimeHelpers.checkNotNullParameter("crypto", crypto);
      RuntimeHelpers.checkNotNullParameter("sessionCache", sessionCache);
      RuntimeHelpers.checkNotNullParameter("clientInfo", clientInfo);
      // encode runs the subclass field layout; a failure aborts before any key is made.
      if (!this.encode()) {
         throw new IllegalArgumentException("Unable to generate message".toString());
      }
      byte[] sessionKey = SetEncoder.randomBytes(24);
      // The key is stored in the cache before any encryption, so it stays set even if a later step
      // throws.
      sessionCache.sessionKey = sessionKey;
      // Byte 6 is the type byte written by the TlvMessage constructor and kept by encodeFields, so
      // the record is tagged with the message type.
      TaggedRecord record = new TaggedRecord(this.buffer[6]);
      record.code = pkiCrypto.identifier;
      byte[] plain = this.toByteArray();
      // The provider must be a CipherEngine; any other implementation throws ClassCastException
      // here.
      CipherEngine engine = (CipherEngine)crypto;
      byte[] encrypted;
      try {
         ByteArrayOutputStream stream = new ByteArrayOutputStream();
         // The cipher input is 8 random bytes followed by the encoded message; for a 30-byte
         // message that is 38 bytes.
         stream.write(SetEncoder.randomBytes(8));
         stream.write(plain);
         encrypted = engine.encrypt(stream.toByteArray(), sessionKey);
      } catch (IOException e) {
         DebugLog.logError("DesCrypto", "padAndEncrypt", e);
         encrypted = null;
      }
      record.data = encrypted;
      // PKCS#1 v1.5 RSA wraps only the 24-byte session key; the cast requires the PKI key object
      // to be a PublicKey.
      Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
      cipher.init(Cipher.ENCRYPT_MODE, (PublicKey)pkiCrypto.publicKey);
      byte[] encryptedKey = cipher.doFinal(sessionKey);
      RuntimeHelpers.checkNotNullExpressionValue("run(...)", encryptedKey);
      record.extraData = encryptedKey;
      record.name = clientInfo;
      // Encodes the record after its data, key and name are set, so the encoding reflects all of
      // them.
      record.encode();
      return record;
   }
}
