/*
 * Runs reads and writes against AppDatabase by building a query or update block and passing it to
 * ContactsIcons.getAction with a continuation. val, init and render pass the flags true, false and
 * return whatever getAction returns. The three write methods pass false, true and return either
 * the suspension marker or NoResult.
 */
package unnamed;

import java.util.List;

public final class DataStoreRepository {
    public final AppDatabase db;
    public final Environment2 item;
    public final Environment2 err;

    public DataStoreRepository(AppDatabase database) {
        this.db = database;
        this.item = new Environment2((byte) 3);
        this.err = new Environment2((byte) 4);
    }

    public final Object val(ContinuationFrame frame) {
        // The byte passed to each block selects which query it runs; val and init differ only in
        // that byte.
        QueryBlock queryBlock = new QueryBlock((byte) 11);
        return ContactsIcons.getAction(frame, this.db, true, false, queryBlock);
    }

    public final Object init(ContinuationFrame frame) {
        QueryBlock queryBlock = new QueryBlock((byte) 10);
        return ContactsIcons.getAction(frame, this.db, true, false, queryBlock);
    }

    public final Object render(long j, ContinuationHandle continuation) {
        IdQueryBlock queryBlock = new IdQueryBlock(j, (byte) 6);
        return ContactsIcons.getAction(continuation, this.db, true, false, queryBlock);
    }

    public final Object onItemClick(List list, ContinuationHandle continuation) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        RepositoryBlock block = new RepositoryBlock(this, list);
        Object action = ContactsIcons.getAction(continuation, this.db, false, true, block);
        // The suspension marker is passed through so the caller suspends, and any completed result
        // is replaced by NoResult.
        return action == suspended ? action : NoResult.INSTANCE;
    }

    public final Object getItem(long j, String str, long j2, ContinuationHandle continuation) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        // The arguments reach UpdateBlock in a different order than the method's parameters: str,
        // j2, then j.
        UpdateBlock block = new UpdateBlock(str, j2, j);
        Object action = ContactsIcons.getAction(continuation, this.db, false, true, block);
        return action == suspended ? action : NoResult.INSTANCE;
    }

    public final Object set(ReplyDecision rc, ContinuationHandle continuation) {
        SuspendState suspended = SuspendState.COROUTINE_SUSPENDED;
        RepositoryBlock block = new RepositoryBlock(this, rc, (byte) 1);
        Object action = ContactsIcons.getAction(continuation, this.db, false, true, block);
        return action == suspended ? action : NoResult.INSTANCE;
    }
}
