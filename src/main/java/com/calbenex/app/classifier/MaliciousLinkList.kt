/*
 * Matches URLs against an installed, signed list of hashed domains and URL paths, and reads and
 * writes that list's binary form. parse checks a header, verifies a signature over the gzip
 * payload, then decodes sections of hash arrays, and write emits the same layout signed with a
 * private key. install puts a Parsed into a volatile field that match reads, so match returns null
 * until one is installed. match hashes host suffixes and path prefixes of the normalized URL and
 * binary-searches each section, so every section's hashes must be sorted ascending.
 */
package com.calbenex.app.classifier

import androidx.annotation.StringRes
import com.calbenex.app.R
import com.calbenex.app.i18n.str
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/** "Kötü Linkler" — URL/domain listesi; burada cihaz içi model var. */
object MaliciousLinkList {
    enum class Source(val code: Int, @StringRes val labelRes: Int) {
        USOM(1, R.string.list_source_usom), PHISHING_DB(2, R.string.list_source_phishing);
        /**
         * Returns null for an unknown code, and parse then drops that section.
         */
        companion object { fun of(code: Int): Source? = entries.find { it.code == code } }
    }
    /**
     * isUrl decides whether match compares URL-prefix hashes or domain-suffix hashes against this
     * section.
     */
    class Section(val source: Source, val isUrl: Boolean, val newest: String, val hashes: LongArray)
    data class Parsed(val createdAt: String, val sections: List<Section>) {
        /**
         * Sums over every section of the source, so a source with both a URL and a domain section
         * counts both.
         */
        fun count(source: Source) = sections.filter { it.source == source }.sumOf { it.hashes.size }
        val total get() = sections.sumOf { it.hashes.size }
    }
    class InvalidListException(@StringRes val messageRes: Int, vararg val args: Any) :
        Exception("invalid list ($messageRes)") {
        val userMessage: String get() = str(messageRes, *args)
    }

    /**
     * The whole Parsed is swapped at once, and match reads it once into a local, so it never mixes
     * two lists.
     */
    @Volatile var current: Parsed? = null; private set
    val isLoaded get() = current != null
    fun install(parsed: Parsed) { current = parsed }
    fun clear() { current = null }

    private const val FORMAT_VERSION = 1
    private const val MAGIC = ""
    const val PUBLIC_KEY_B64 = ""

    /**
     * Each UTF-8 byte is masked to 0..255 so negative bytes don't sign-extend, xored into the
     * running value, then multiplied, with Long overflow wrapping around.
     */
    fun fnv1a64(text: String): Long = text.toByteArray(Charsets.UTF_8).fold(-3750763034362895579L) {
        h, b -> (h xor (b.toLong() and 0xFF)) * 1099511628211L
    }

    fun normalize(raw: String): String {
        val s = raw.trim().lowercase()
            .removePrefix("http://").removePrefix("https://")
            .substringBefore('#').substringBefore('?')
        val slash = s.indexOf('/')
        val host = (if (slash >= 0) s.substring(0, slash) else s).substringBefore(':').trimEnd(*charArrayOf())
        return host + if (slash >= 0) s.substring(slash).trimEnd(*charArrayOf()) else ""
    }

    fun match(url: String): Source? {
        val parsed = current ?: return null
        // Input that normalizes to nothing never matches.
        val full = normalize(url); if (full.isEmpty()) return null
        val host = full.substringBefore('/')
        // For labels a, b, c this yields "a.b.c" and "b.c"; the last label alone is never
        // produced, and one label yields nothing.
        fun hashTower(text: String) = text.split(*charArrayOf()).let { labels ->
            (0..labels.size - 2).map { labels.drop(it).joinToString(".") }
        }
        val hashesDomain = hashTower(host).map(::fnv1a64)
        // Tam yoldan başlayıp her adımda son '/' parçasını kırparak host'a kadar iner
        val hashesUrl = buildList {
            // For "evil.com/a/b" this hashes "evil.com/a/b" and "evil.com/a", then stops at
            // "evil.com", so the bare host is never in this set.
            var current = full
            while (current.length > host.length) {
                add(fnv1a64(current)); current = current.substringBeforeLast('/')
            }
        }
        // When several sections match, the lowest source code wins, so USOM is reported before
        // PHISHING_DB.
        return parsed.sections.sortedBy { it.source.code }.firstOrNull { section ->
            (if (section.isUrl) hashesUrl else hashesDomain).any { section.hashes.binarySearch(it) >= 0 }
        }?.source
    }

    // Biçim: MAGIC, sürüm, imza uzunluğu, imza, ardından imzalı gzip'li yük
    fun parse(bytes: ByteArray, publicKey: PublicKey = defaultPublicKey()): Parsed {
        val data = DataInputStream(ByteArrayInputStream(bytes))
        // Short input makes readFully throw EOFException rather than InvalidListException.
        val magic = ByteArray(4).let { data.readFully(it); String(it, Charsets.US_ASCII) }
        if (magic != MAGIC) throw InvalidListException(R.string.list_err_not_list)
        val version = data.readInt()
        if (version != FORMAT_VERSION) throw InvalidListException(R.string.list_err_version, version)
        val signature = ByteArray(data.readInt().takeIf { it in 1..512 } ?: throw InvalidListException(R.string.list_err_corrupt))
            .also { data.readFully(it) }
        // Everything after the signature is the signed payload.
        val payload = data.readBytes()
        // Any failure while verifying, such as an unusable key or malformed signature, counts as
        // an invalid signature.
        val valid = runCatching {
            Signature.getInstance("")
                .apply { initVerify(publicKey); update(payload) }
                .verify(signature)
        }.getOrDefault(false)
        if (!valid) throw InvalidListException(R.string.list_err_signature)
        return GZIPInputStream(ByteArrayInputStream(payload)).buffered().let { gz ->
            DataInputStream(gz).use { stream ->
                val createdAt = stream.readUTF()
                val sections = (0 until stream.readInt()).map {
                    val source = Source.of(stream.readByte().toInt())
                    val isUrl = stream.readByte().toInt() == 1
                    val newest = stream.readUTF()
                    val hashes = LongArray(stream.readInt()) { stream.readLong() }
                    // Sections with an unknown source are still read fully so the stream stays
                    // aligned, and only then dropped.
                    source?.let { Section(it, isUrl, newest, hashes) }
                }.filterNotNull()
                Parsed(createdAt, sections)
            }
        }
    }

    fun write(parsed: Parsed, privateKey: PrivateKey): ByteArray {
        val payload = ByteArrayOutputStream().let { out ->
            DataOutputStream(GZIPOutputStream(out)).use { stream ->
                stream.writeUTF(parsed.createdAt)
                stream.writeInt(parsed.sections.size)
                parsed.sections.forEach { section ->
                    stream.writeByte(section.source.code)
                    stream.writeByte(if (section.isUrl) 1 else 0)
                    stream.writeUTF(section.newest)
                    stream.writeInt(section.hashes.size)
                    section.hashes.forEach(stream::writeLong)
                }
            }
            // Read after use has closed the GZIP stream, so the gzip trailer is already written.
            out.toByteArray()
        }
        val signature = Signature.getInstance("")
            .apply { initSign(privateKey); update(payload) }.sign()
        // Field order must mirror the reads in parse.
        return ByteArrayOutputStream().also { out ->
            DataOutputStream(out).use { stream ->
                stream.write(MAGIC.toByteArray(Charsets.US_ASCII))
                stream.writeInt(FORMAT_VERSION)
                stream.writeInt(signature.size)
                stream.write(signature)
                stream.write(payload)
            }
        }.toByteArray()
    }

    /**
     * Decodes PUBLIC_KEY_B64 as an X.509 key; as parse's default argument it runs on every call
     * that passes no key.
     */
    fun defaultPublicKey(): PublicKey =
        KeyFactory.getInstance("").generatePublic(
            X509EncodedKeySpec(Base64.getDecoder().decode(PUBLIC_KEY_B64))
        )
}
