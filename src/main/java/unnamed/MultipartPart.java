/*
 * Immutable value object for one part of a multipart body: content type, optional name, raw bytes
 * and optional charset. Equality and hashing compare the byte array by content, so two parts built
 * from equal but separate arrays are equal and hash alike.
 */
package unnamed;

import java.util.Arrays;

public final class MultipartPart {
    public final String charset;
    public final String contentType;
    public final byte[] data;
    public final String name;

    public MultipartPart(String str, String str2, byte[] bArr, String str3) {
        this.contentType = str;
        this.name = str2;
        this.data = bArr;
        this.charset = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MultipartPart)) {
            return false;
        }
        MultipartPart multipartPart = (MultipartPart) obj;
        // The content type uses plain equals and is expected to be non-null. Name and charset go
        // through a null-tolerant compare, and the data is compared element by element.
        if (!this.contentType.equals(multipartPart.contentType) || !ComposeDefaults.nullableEquals(this.name, multipartPart.name) || !Arrays.equals(this.data, multipartPart.data) || !ComposeDefaults.nullableEquals(this.charset, multipartPart.charset)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash folds the four fields with multiplier 31, counting a null name or charset as 0.
        // This keeps it consistent with equals.
        int hashCode = (this.contentType.hashCode() + 0) * 31;
        String str = this.name;
        int hashCode2 = str == null ? 0 : str.hashCode();
        int hashCode3 = Arrays.hashCode(this.data);
        int hashCode4 = (((hashCode + hashCode2) * 31) + hashCode3) * 31;
        String str2 = this.charset;
        return hashCode4 + (str2 != null ? str2.hashCode() : 0);
    }

    public String toString() {
        String str = this.contentType;
        String str2 = this.name;
        // Arrays.toString prints the bytes as a bracketed list of numbers, not as text.
        String arrays = Arrays.toString(this.data);
        return ComposeText.concatStart("Part(contentType=", str, ", name=", str2, ", data=") + arrays + ", charset=" + this.charset + ")";
    }
}
