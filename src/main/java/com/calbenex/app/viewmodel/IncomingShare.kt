package com.calbenex.app.viewmodel

import android.net.Uri

/**
 * Contenu reçu d'un partage. [media] porte les URIs des pièces jointes.
 * [address] = destinataire éventuel ; null quand aucun n'est fourni.
 */
data class IncomingShare(
    val text: String,
    val media: List<Uri>,
    val address: String? = null
)
