package com.calbenex.app.classifier

/** Classifies an SMS body from the given sender. */
interface ClassifierEngine {
    /**
     * sender may be null, so implementations must classify from the body alone.
     */
    fun classify(body: String, sender: String?): ClassificationResult
}
