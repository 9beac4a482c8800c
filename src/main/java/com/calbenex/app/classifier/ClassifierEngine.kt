package com.calbenex.app.classifier

/** Classifies an SMS body from the given sender. */
interface ClassifierEngine {
    fun classify(body: String, sender: String): ClassificationResult
}
