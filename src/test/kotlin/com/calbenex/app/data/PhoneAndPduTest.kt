/*
 * Checks that phone numbers normalize to one +90 key and that group addresses are joined with ';'
 * from those keys. It also checks that an MMS send request built by MmsPduComposer parses back
 * through MmsRetrieveParser with its recipients and parts intact.
 */
package com.calbenex.app.data

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneAndPduTest {

    @Test
    fun numbersInEveryFormFallOnOneKey() {
        // Local, spaced, international, 00-prefixed and bare forms all map to +905551112233.
        for (raw in listOf("0555 111 22 33", "+90 (555) 111-22-33", "905551112233", "00905551112233", "5551112233")) {
            assertEquals(raw, "+905551112233", PhoneNumberNormalizer.normalize(raw))
        }
        // Lettered senders are only trimmed, and a four-digit short code is left as it is.
        assertEquals("AKBANK", PhoneNumberNormalizer.normalize(" AKBANK "))
        assertEquals("4440", PhoneNumberNormalizer.normalize("4440"))
        // another country's number keeps its own code
        assertEquals("+4915112345678", PhoneNumberNormalizer.normalize("+4915112345678"))
        assertTrue(PhoneNumberNormalizer.isSameNumber("05551112233", "+905551112233"))
        assertFalse(PhoneNumberNormalizer.isPhoneNumber("+-"))
        // A ';'-joined group is not a single phone number.
        assertFalse(PhoneNumberNormalizer.isPhoneNumber("05551112233;05552223344"))
    }

    @Test
    fun groupAddressesAreOrderFreeAndSkipOwnNumber() {
        // Members are normalized, deduplicated and sorted before being joined with ';'. The first
        // and third entries are the same number.
        val g = GroupAddress.of(listOf("05552223344", "+905551112233", "5552223344"))
        assertEquals("+905551112233;+905552223344", g)
        // Normalizing a ';' list yields the same key, so member order and spacing do not matter.
        assertEquals(g, PhoneNumberNormalizer.normalize("05552223344 ; 05551112233"))
        // conversationFor takes the sender, the recipients and our own number. It drops our own
        // number and adds the sender, which here leaves two members.
        assertEquals(g, GroupAddress.conversationFor("05551112233", listOf("05559998877", "05552223344"), "05559998877"))
        // When only the sender is left, or our own number is unknown, there is no group.
        assertNull(GroupAddress.conversationFor("05551112233", listOf("05559998877"), "05559998877"))
        assertNull(GroupAddress.conversationFor("05551112233", listOf("05559998877"), null))
        // In a one-to-one message the single recipient is our own number, unless it equals the
        // sender.
        assertEquals("+905559998877", GroupAddress.ownNumberFromOneToOne("05551112233", listOf("05559998877")))
        assertNull(GroupAddress.ownNumberFromOneToOne("05551112233", listOf("05551112233")))
    }

    @Test
    fun composedSendRequestParsesBack() {
        // 300 bytes cover every byte value at least once.
        val image = ByteArray(300) { it.toByte() }
        val pdu = MmsPduComposer.sendReq(
            "+905551112233;+905552223344", "T123",
            listOf(
                MmsPduComposer.OutPart("text/plain", "text_0.txt", "Merhaba çiçek".toByteArray()),
                MmsPduComposer.OutPart("image/jpeg", "image_1.jpg", image),
            )
        )
        val parsed = MmsRetrieveParser.parse(pdu)
        assertEquals(0x80, parsed.messageType)
        assertEquals(listOf("+905551112233", "+905552223344"), parsed.recipients)
        // A SMIL part is placed ahead of the given parts. Content types are compared only up to
        // any ';' parameter.
        assertEquals(listOf("application/smil", "text/plain", "image/jpeg"), parsed.parts.map { it.contentType.substringBefore(';') })
        assertEquals("Merhaba çiçek", parsed.parts[1].textOrNull())
        assertArrayEquals(image, parsed.parts[2].data)
        // The SMIL part refers to the image by its file name.
        assertTrue(String(parsed.parts[0].data).contains("image_1.jpg"))
    }
}
