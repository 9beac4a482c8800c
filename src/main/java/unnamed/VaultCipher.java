/*
 * Encrypts and decrypts byte payloads with AES-GCM behind a short magic header. encrypt always
 * writes SVENC2, while decrypt also reads SVENC1, whose key comes straight from PBKDF2. In SVENC2
 * the key is an HMAC-SHA256 over a version byte and a base key. The base key is the PBKDF2 output
 * when a password is given and the random salt otherwise, and the 11-byte header is authenticated
 * as associated data.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Objects;

import javax.crypto.AEADBadTagException;
import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public final class VaultCipher {
   public static final byte[] HEADER_V1;
   public static final byte[] HEADER_V2;
   public static final LazyValue hmacKey;

   /**
    * Every failure, including truncated input, tag mismatches and checked crypto exceptions,
    * leaves through the catch below, unchanged and unchecked.
    */
   public static byte[] decrypt(byte[] data, char[] password) {
      try {
         if (startsWithHeader(data, HEADER_V1)) {
            if (password != null && password.length != 0) {
               // Layout: magic, 16-byte salt, 12-byte IV, ciphertext
               int saltStart = HEADER_V1.length;
               int ivStart = saltStart + 16;
               // The magic is 6 bytes in UTF-8, so salt is bytes 6 to 22, IV is 22 to 34 and
               // ciphertext starts at 34; startsWithHeader already guaranteed more than 34 bytes.
               int dataStart = saltStart + 28;
               byte[] salt = PduUtils.copyRange(data, saltStart, ivStart);
               byte[] iv = PduUtils.copyRange(data, ivStart, dataStart);
               Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
               cipher.init(2, new SecretKeySpec(deriveKeyPbkdf2(password, salt, 200000), "AES"), new GCMParameterSpec(128, iv));

               try {
                  return cipher.doFinal(data, dataStart, data.length - dataStart);
               } catch (AEADBadTagException e) {
                  throw new InvalidDataException();
               }
            } else {
               throw new MissingPasswordException();
            }
         } else if (startsWithHeader(data, HEADER_V2)) {
            // 55 bytes covers the 11-byte header, the salt, the IV and the 16-byte GCM tag, which
            // is the least a valid record can hold.
            if (data.length < 11 + 16 + 12 + 16) {
               throw new InvalidDataException();
            } else {
               // Layout: magic, key version byte, 4-byte iteration count, 16-byte salt, 12-byte IV, ciphertext
               byte keyVersion = data[HEADER_V2.length];
               if (keyVersion != 0 && keyVersion != 1) {
                  throw new InvalidDataException();
               } else {
                  // The count is big-endian: bytes 00 03 0D 40 give 200000.
                  int iterations = (data[HEADER_V2.length + 1] & 255) << 24 | (data[HEADER_V2.length + 2] & 255) << 16 | (data[HEADER_V2.length + 3] & 255) << 8 | data[HEADER_V2.length + 4] & 255;
                  // Version 1 accepts counts from 100000 to 2000000 inclusive; version 0 needs a
                  // count of 0 and ignores any password.
                  if (keyVersion == 1 && (100000 > iterations || iterations >= 2000001)) {
                     throw new InvalidDataException();
                  } else if (keyVersion == 0 && iterations != 0) {
                     throw new InvalidDataException();
                  } else if (keyVersion == 1 && (password == null || password.length == 0)) {
                     throw new MissingPasswordException();
                  } else {
                     // The literal 11 equals HEADER_V2.length plus the version and count bytes, so
                     // these offsets must move if the magic changes length.
                     byte[] salt = PduUtils.copyRange(data, 11, 11 + 16);
                     byte[] iv = PduUtils.copyRange(data, 11 + 16, 11 + 16 + 12);
                     Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                     cipher.init(2, deriveKey(keyVersion, password, salt, iterations), new GCMParameterSpec(128, iv));
                     // The header goes in as associated data before doFinal, matching encrypt, so
                     // altering the version or count makes the tag check fail.
                     cipher.updateAAD(data, 0, 11);
                     int dataStart = 11 + 16 + 12;

                     try {
                        return cipher.doFinal(data, dataStart, data.length - dataStart);
                     } catch (AEADBadTagException e) {
                        throw new InvalidDataException();
                     }
                  }
               }
            }
         } else {
            throw new InvalidDataException();
         }
      } catch (Throwable thrown) {
         throw rethrowUnchecked(thrown);
      }
   }

   public static void encrypt(OutputStream out, char[] password, PayloadWriter writer) throws IOException, InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException {
      int keyVersion;
      // A null or empty password selects version 0, whose key depends only on the salt and the
      // HMAC key.
      if (password != null && password.length != 0) {
         keyVersion = 1;
      } else {
         keyVersion = 0;
      }

      int iterations;
      if (keyVersion == 1) {
         iterations = 200000;
      } else {
         iterations = 0;
      }

      SecureRandom rng = new SecureRandom();
      byte[] salt = new byte[16];
      rng.nextBytes(salt);
      byte[] iv = new byte[12];
      rng.nextBytes(iv);
      byte[] version = new byte[]{(byte)keyVersion};
      // The top byte of the count is written as 0, which holds because 200000 fits in three bytes.
      byte[] header = PduUtils.concat(PduUtils.concat(HEADER_V2, version), new byte[]{0, (byte)(iterations >>> 16), (byte)(iterations >>> 8), (byte)iterations});
      Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
      cipher.init(1, deriveKey((byte)keyVersion, password, salt, iterations), new GCMParameterSpec(128, iv));
      cipher.updateAAD(header);
      out.write(header);
      out.write(salt);
      out.write(iv);
      CipherOutputStream ct = new CipherOutputStream(out, cipher);
      writer.writeTo(ct);
      // Closing the cipher stream finishes GCM, which appends the 16-byte tag, and also closes
      // out.
      ct.close();
   }

   public static boolean isEncrypted(byte[] header) {
      return startsWithHeader(header, HEADER_V1) || startsWithHeader(header, HEADER_V2);
   }

   public static boolean startsWithHeader(byte[] data, byte[] header) {
      // Input of at most header length plus 28 bytes is rejected before any byte comparison, so
      // short arrays never match either magic.
      if (data.length <= header.length + 12 + 16) {
         return false;
      } else {
         for (int i = 0; i < header.length; i++) {
            if (data[i] != header[i]) {
               return false;
            }
         }

         return true;
      }
   }

   public static SecretKeySpec deriveKey(byte keyVersion, char[] password, byte[] salt, int iterations) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
      byte[] baseKey;
      if (keyVersion == 1) {
         Objects.requireNonNull(password);
         baseKey = deriveKeyPbkdf2(password, salt, iterations);
      } else {
         baseKey = salt;
      }

      Mac mac = Mac.getInstance("HmacSHA256");
      // The HMAC output is 32 bytes, giving an AES-256 key, and the version byte is hashed ahead
      // of the base key so it is mixed into the result.
      mac.init(new SecretKeySpec((byte[])hmacKey.getValue(), "HmacSHA256"));
      mac.update(keyVersion);
      byte[] raw = mac.doFinal(baseKey);
      return new SecretKeySpec(raw, "AES");
   }

   public static byte[] deriveKeyPbkdf2(char[] password, byte[] salt, int iterations) throws NoSuchAlgorithmException, InvalidKeySpecException {
      PBEKeySpec spec = new PBEKeySpec(password, salt, iterations, 256);
      byte[] encoded;

      try {
         encoded = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256").generateSecret(spec).getEncoded();
      } finally {
         // The spec's own copy of the password is cleared even if key generation throws; the
         // caller's array is left as is.
         spec.clearPassword();
      }

      return encoded;
   }

   /**
    * Throws any Throwable without wrapping by casting it to an inferred unchecked type; the return
    * type exists only so callers can write throw.
    */
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      throw (T)thrown;
   }

   static {
      Charset charset = Charsets.UTF_8;
      byte[] headerV1 = "SVENC1".getBytes(charset);
      HEADER_V1 = headerV1;
      byte[] headerV2 = "SVENC2".getBytes(charset);
      HEADER_V2 = headerV2;
      LazyInitializer initializer = new LazyInitializer((byte)25);
      hmacKey = new LazyValue(initializer);
   }
}
