/*
 * Suspend function object that looks up each id through the message DAO and skips ids with no
 * message. Variant 0 returns the messages themselves, and any other variant returns summaries
 * labelled by CategoryClassifier.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class RestoreCoroutine(
    private val ids: List<Long>,
    private val viewModel: CalbeNexViewModel,
    private val variant: Byte
) : suspend (CoroutineScope) -> List<Any> {

    override suspend fun invoke(scope: CoroutineScope): List<Any> {
        return when (variant.toInt()) {
            // Only messages whose reason came from a manual user decision
            0 -> ids.mapNotNull { id ->
                viewModel.repository.messageDao.findById(id)?.takeIf {
                    // Exact, case-sensitive comparison: any other reason, or a null one, drops the
                    // message.
                    it.reason == "user_category_override" || it.reason == "manual_spam_registry"
                }
            }
            else -> ids.mapNotNull { id ->
                viewModel.repository.messageDao.findById(id)?.let { message ->
                    MessageSummary(
                        message.id,
                        message.snippet,
                        CategoryClassifier.classify(message.sender, message.body).label
                    )
                }
            }
        }
    }
}
